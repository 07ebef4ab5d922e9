/*
 * Walks from the 我的 tab to the invoice center, which starts with no titles, then through the title
 * list to the edit screen. There it saves a company title with its tax code. The test then waits
 * until both the title list and the invoice center, still open beneath, show the new title and tax
 * code.
 */
package com.lorveto.app

import android.widget.EditText
import com.lorveto.app.ui.common.MainActivity
import com.lorveto.app.ui.me.invoice.InvoiceCenterActivity
import com.lorveto.app.ui.me.invoice.InvoiceTitleActivity
import com.lorveto.app.ui.me.invoice.InvoiceTitleEditActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InvoiceJobTest : AppTest() {

    @Test
    fun createAnInvoiceTitleAndSeeItListed() {
        loggedIn()
        val main = launch(MainActivity::class.java)
        main.tap("我的")
        main.tapRow("发票中心")
        val center = next(main, InvoiceCenterActivity::class.java)
        waitUntil("the empty invoice center") { center.hasText("暂无发票抬头") }
        center.tap("设置抬头")
        val titles = next(center, InvoiceTitleActivity::class.java)
        titles.tap("添加抬头")
        val edit = next(titles, InvoiceTitleEditActivity::class.java)
        edit.findViewById<EditText>(R.id.et_company_name).setText("深圳齿科科技有限公司")
        edit.findViewById<EditText>(R.id.et_company_tax_code).setText("91440300MA5ABCDE1X")
        edit.tap("保存")
        // Both earlier screens stay open beneath the editor, so each must refresh itself after the
        // save. The center shows the tax code after a 税号 label.
        waitUntil("the title in the list and the center") {
            titles.hasText("深圳齿科科技有限公司") && center.hasText("深圳齿科科技有限公司") && center.hasText("税号:  91440300MA5ABCDE1X")
        }
    }
}
