/*
 * Follows a logged-in user into a Beijing clinic's page: its address, product types, products and
 * doctors, a filter by one type, a favourite kept on the server, and its album and certificates.
 * The clinic is tapped through its cl_root ancestor on the main screen. Each later screen is
 * opened from the intent that the one before it started.
 */
package com.lorveto.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveto.app.app.AppCityManager
import com.lorveto.app.model.AppCity
import com.lorveto.app.ui.common.MainActivity
import com.lorveto.app.ui.store.StoreAlbumActivity
import com.lorveto.app.ui.store.StoreCertActivity
import com.lorveto.app.ui.store.StorePageActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreJobTest : AppTest() {

    @After
    fun defaultCity() = AppCityManager.instance.updateAppCity(AppCity("深圳市", "440300"))

    @Test
    fun aClinicShowsItsInfoProductsByTypeAndDoctorsAndIsFavoured() {
        val token = loggedIn()
        AppCityManager.instance.updateAppCity(AppCity("北京市", "110100"))
        val main = launch(MainActivity::class.java)
        waitUntil("the clinics of Beijing") { main.hasText("微笑口腔(朝阳店)") }
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "微笑口腔(朝阳店)") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        generateSequence(find(main.window.decorView)) { it.parent as? View }.first { it.id == R.id.cl_root }.performClick()
        val store = next(main, StorePageActivity::class.java)
        waitUntil("the clinic's info, product types and photos") { store.hasText("北京市朝阳区建国路88号2层") && store.hasText("牙齿矫正") && store.hasText("1/2") }
        val page = store.findViewById<RecyclerView>(R.id.rv_store)
        // The page recycles rows, so whole() jumps to the top, idles the main looper so the jump
        // is laid out, and gathers the texts of a full scroll pass.
        fun whole() = page.scrollToPosition(0).let { shadowOf(Looper.getMainLooper()).idle(); scrolledTexts(page) }
        waitUntil("its products and doctors") { whole().containsAll(listOf("韩国进口种植牙单颗", "隐形矫正全疗程", "王建国", "张明")) }
        // whole() leaves the list scrolled down, where the 牙齿矫正 view is off the list; tap finds
        // only views attached and visible.
        page.scrollToPosition(0).also { waitUntil("the top of the page") { store.hasText("牙齿矫正") } }
        store.tap("牙齿矫正")
        waitUntil("the products of one type") { whole().let { "隐形矫正全疗程" in it && "韩国进口种植牙单颗" !in it } }
        store.findViewById<View>(R.id.cl_favorite).performClick()
        // The favourite is read back from the server's seller info for seller 101, not from the
        // screen.
        waitUntil("the favourite on the server") { JSONObject(api(token, "api/common/seller/info?seller_id=101")).getBoolean("favorite") }
        page.scrollToPosition(0).also { waitUntil("the top of the page") { store.hasText("1/2") } }
        store.findViewById<View>(R.id.ll_album).performClick()
        val album = next(store, StoreAlbumActivity::class.java)
        val media = album.findViewById<RecyclerView>(R.id.rv_media)
        waitUntil("the clinic's photos") { media.childCount == 2 }
        media.getChildAt(0).findViewById<View>(R.id.fl_root).performClick()
        // Drains every intent the album started: the photo tap must start none with a component,
        // while intents for the system, which have no component, are skipped.
        assertNull("a photo opens no video player", generateSequence { shadowOf(album).nextStartedActivity }.firstOrNull { it.component != null })
        store.findViewById<View>(R.id.ll_medical_cert).performClick()
        val cert = next(store, StoreCertActivity::class.java)
        waitUntil("the clinic's certificates") { cert.findViewById<RecyclerView>(R.id.rv_cert).childCount == 1 }
    }
}
