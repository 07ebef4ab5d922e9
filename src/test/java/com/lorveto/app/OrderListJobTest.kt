package com.lorveto.app

import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lorveto.app.app.UserManager
import com.lorveto.app.http.res.UserInfo
import com.lorveto.app.ui.common.MainActivity
import com.lorveto.app.ui.order.OrderListActivity
import com.lorveto.app.ui.order.OrderListFragment
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderListJobTest : AppTest() {

    private val token by lazy { server.loginAs("13900000010") }

    /** Calls the stand-in as the logged-in user and gives the reply's data. */
    private fun call(path: String, body: String? = null): JsonObject {
        val req = Request.Builder().url(server.baseUrl + path).header("tokenId", token)
        if (body != null) req.post(RequestBody.create(MediaType.parse("application/json"), body))
        val json = Gson().fromJson(OkHttpClient().newCall(req.build()).execute().body()!!.string(), JsonObject::class.java)
        return json.getAsJsonObject("data") ?: JsonObject()
    }

    private fun order(productId: String): String {
        call("api/auth/cart/addCart", """{"productId":"$productId","productNum":1}""")
        return call("api/auth/order/commit", "{}")["order_id"].asString
    }

    /** The products the order list's current tab shows. */
    private fun OrderListActivity.shown(): Set<String> {
        val page = supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().first { it.isResumed }
        return scrolledTexts(page.binding.rvOrder).filter { it.startsWith("韩国") || it.startsWith("隐形") || it.startsWith("进口") }.toSet()
    }

    @Test
    fun meTabOpensTheOrderTabOfItsTypeAndSearches() {
        val info = Gson().fromJson(call("api/auth/cust/info"), UserInfo::class.java)
        UserManager.instance.login(info.id, token, info)
        server.markPaid(order("501"))
        order("502")
        order("506")
        val main = launch(MainActivity::class.java)
        main.tap("我的")
        main.findViewById<View>(R.id.cl_unused).performClick()
        val unused = next(main, OrderListActivity::class.java)
        waitUntil("the paid order") { unused.shown().isNotEmpty() }
        assertEquals(setOf("韩国进口种植牙单颗"), unused.shown())
        main.findViewById<View>(R.id.cl_wait_pay).performClick()
        val waitPay = next(main, OrderListActivity::class.java)
        waitUntil("the unpaid orders") { waitPay.shown().size == 2 }
        waitPay.binding.etSearchKey.setText("矫正")
        waitPay.binding.etSearchKey.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the search result") { waitPay.shown() == setOf("隐形矫正全疗程") }
    }
}
