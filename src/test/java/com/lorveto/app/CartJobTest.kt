package com.lorveto.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.lorveto.app.app.UserManager
import com.lorveto.app.http.res.UserInfo
import com.lorveto.app.ui.common.MainActivity
import com.lorveto.app.ui.order.OrderSubmitActivity
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A logged-in shopper: the stand-in called as the app would, and list rows tapped. */
abstract class ShopTest : AppTest() {

    /** Calls the stand-in as the app would with [token]; the answer's data as JSON text. */
    fun api(token: String, path: String, vararg body: Pair<String, Any>): String =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + path).header("tokenId", token)
            .post(RequestBody.create(MediaType.parse("application/json"), JSONObject(body.toMap()).toString())).build())
            .execute().body()!!.string().let { JSONObject(it).optString("data") }

    /** Logs [phone]'s user in as a real login leaves the app; the user's token. */
    fun loggedIn(phone: String = "13800000001"): String = server.loginAs(phone).also { token ->
        val info = GsonUtils.fromJson(api(token, "api/auth/cust/info"), UserInfo::class.java)
        UserManager.instance.login(info.id, token, info)
    }

    /** Taps the list row (the clickable parent) showing [text]. */
    fun Activity.tapRow(text: String) {
        var view = ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .first { (it as TextView).text.toString() == text }
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

@RunWith(RobolectricTestRunner::class)
class CartJobTest : ShopTest() {

    @Test
    fun changeCountAndSelectionThenCheckOut() {
        val token = loggedIn()
        api(token, "api/auth/cart/addCart", "productId" to "503")
        api(token, "api/auth/cart/addCart", "productId" to "505")
        val main = launch(MainActivity::class.java)
        main.tap("购物车")
        waitUntil("the cart") { main.hasText("超声波洗牙+抛光") && main.hasText("￥1708") }
        val rows = main.findViewById<RecyclerView>(R.id.rv_cart)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_count).performClick()
        main.findViewById<EditText>(R.id.et_count).setText("3")
        main.tap("确定")
        waitUntil("the new total") { main.hasText("￥1964") && main.hasText("共4件") }
        rows.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.iv_product_check).performClick()
        waitUntil("the total without the unselected item") { main.hasText("￥384") && main.hasText("共3件") }
        main.tap("结算")
        val submit = next(main, OrderSubmitActivity::class.java)
        waitUntil("the order preview") { submit.hasText("超声波洗牙+抛光") && !submit.hasText("冷光美白一次") }
    }
}
