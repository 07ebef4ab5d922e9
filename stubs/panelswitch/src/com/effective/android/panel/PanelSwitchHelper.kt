// Stand-in for PanelSwitchHelper (com.effective.android.panel): switches the bottom of a screen
// between the keyboard, its panels and nothing. Built on the activity's content view: it finds the
// PanelContainer and the EditText in it; clicking a panel's trigger (its android:labelFor view)
// opens that panel in place of the keyboard, or the keyboard when the panel is already open. The
// keyboard's state comes from the window insets. The panel sits below the content in the layout,
// so the content is resized rather than scrolled.
package com.effective.android.panel

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.effective.android.panel.view.panel.PanelContainer
import com.effective.android.panel.view.panel.PanelView

class PanelSwitchHelper private constructor(activity: Activity, private val builder: Builder) {

    private val root: ViewGroup = activity.findViewById(android.R.id.content)
    private val container = root.find(PanelContainer::class.java)
    private val editText = root.find(EditText::class.java)
    private val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    private var keyboardVisible = false

    init {
        if (container != null || builder.focus.isNotEmpty()) {
            editText?.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) hidePanels()
                builder.focus.forEach { it.focus?.invoke(v, hasFocus) }
            }
        }
        container?.panels?.forEach { panel ->
            root.findViewById<View>(panel.labelFor)?.setOnClickListener { v ->
                builder.clicks.forEach { it.before?.invoke(v) }
                if (panel.isShown) showKeyboard() else showPanel(panel)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val insets = ViewCompat.getRootWindowInsets(root) ?: return@addOnGlobalLayoutListener
            val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
            if (visible != keyboardVisible) {
                keyboardVisible = visible
                if (visible) hidePanels()
                val height = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                builder.keyboard.forEach { it.change?.invoke(visible, height) }
            }
        }
    }

    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    private fun showPanel(panel: PanelView) {
        imm.hideSoftInputFromWindow(root.windowToken, 0)
        container?.panels?.forEach { it.visibility = if (it === panel) View.VISIBLE else View.GONE }
        container?.visibility = View.VISIBLE
        builder.panels.forEach { it.panel?.invoke(panel) }
    }

    private fun showKeyboard() {
        hidePanels()
        editText?.let {
            it.requestFocus()
            imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun hidePanels() {
        container?.visibility = View.GONE
    }

    /** Closes the open panel, else the keyboard; false when neither was open. */
    fun hookSystemBackByPanelSwitcher(): Boolean {
        if (container?.visibility == View.VISIBLE) {
            hidePanels()
            return true
        }
        if (keyboardVisible) {
            imm.hideSoftInputFromWindow(root.windowToken, 0)
            return true
        }
        return false
    }

    class EditFocusListener {
        internal var focus: ((View?, Boolean) -> Unit)? = null
        fun onFocusChange(block: (view: View?, hasFocus: Boolean) -> Unit) { focus = block }
    }

    class PanelChangeListener {
        internal var panel: ((PanelView?) -> Unit)? = null
        fun onPanel(block: (panel: PanelView?) -> Unit) { panel = block }
    }

    class ViewClickListener {
        internal var before: ((View?) -> Unit)? = null
        fun onClickBefore(block: (view: View?) -> Unit) { before = block }
    }

    class KeyboardStateListener {
        internal var change: ((Boolean, Int) -> Unit)? = null
        fun onKeyboardChange(block: (visible: Boolean, height: Int) -> Unit) { change = block }
    }

    /** Taken for the caller's sake: with the panel below the content, nothing needs scrolling. */
    class ContentScrollMeasurer {
        fun getScrollDistance(block: (defaultDistance: Int) -> Int) {}
        fun getScrollViewId(block: () -> Int) {}
    }

    class Builder(private val activity: Activity) {
        internal val focus = mutableListOf<EditFocusListener>()
        internal val panels = mutableListOf<PanelChangeListener>()
        internal val clicks = mutableListOf<ViewClickListener>()
        internal val keyboard = mutableListOf<KeyboardStateListener>()

        fun addEditTextFocusChangeListener(block: EditFocusListener.() -> Unit) = apply { focus += EditFocusListener().apply(block) }
        fun addPanelChangeListener(block: PanelChangeListener.() -> Unit) = apply { panels += PanelChangeListener().apply(block) }
        fun addViewClickListener(block: ViewClickListener.() -> Unit) = apply { clicks += ViewClickListener().apply(block) }
        fun addKeyboardStateListener(block: KeyboardStateListener.() -> Unit) = apply { keyboard += KeyboardStateListener().apply(block) }
        fun addContentScrollMeasurer(block: ContentScrollMeasurer.() -> Unit) = apply { ContentScrollMeasurer().block() }

        fun build() = PanelSwitchHelper(activity, this)
    }
}
