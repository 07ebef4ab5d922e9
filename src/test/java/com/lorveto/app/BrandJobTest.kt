/*
 * One test that follows a clinic from the home feed to its store page, and from there to its
 * brand's page. Each step waits until the loaded data shows before tapping.
 */
package com.lorveto.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveto.app.ui.brand.BrandInfoActivity
import com.lorveto.app.ui.common.MainActivity
import com.lorveto.app.ui.store.StorePageActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrandJobTest : AppTest() {

    /** Clicks the nearest view that handles clicks around the shown [text]. */
    private fun Activity.tapOn(text: String) {
        // Depth-first search for the first shown TextView whose whole text equals the given text;
        // null when none matches.
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Walks up from the text to the first ancestor with a click listener, since a row usually
        // handles the click rather than its label. If no view matches, or none up the chain has a
        // listener, first() throws.
        generateSequence(find(window.decorView)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    @Test
    fun aClinicsBrandShowsItsPage() {
        val main = launch(MainActivity::class.java)
        waitUntil("the home feed") { main.hasText("南山贝齿口腔") }
        main.tapOn("南山贝齿口腔")
        val store = next(main, StorePageActivity::class.java)
        val page = store.findViewById<RecyclerView>(R.id.rv_store)
        // The brand is looked for among the texts of the store page's list rather than only those
        // on screen.
        waitUntil("the clinic's brand") { "海岸齿科" in scrolledTexts(page) }
        store.tapOn("海岸齿科")
        val brand = next(store, BrandInfoActivity::class.java)
        waitUntil("the brand's info and its local clinic") { brand.hasText("海岸齿科") && brand.hasText("专业、温暖、透明") && brand.hasText("南山贝齿口腔") }
    }
}
