package com.lorveto.app

import android.content.ComponentName
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.lorveto.app.app.UserManager
import com.lorveto.app.http.res.UserInfo
import com.lorveto.app.service.WebSocketMessageService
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Calls the stand-in as the app would with [token]; the answer's data as JSON text. */
fun api(token: String, path: String, vararg body: Pair<String, Any>): String =
    OkHttpClient().newCall(Request.Builder().url(AppTest.server.baseUrl + path).header("tokenId", token)
        .post(RequestBody.create(MediaType.parse("application/json"), JSONObject(body.toMap()).toString())).build())
        .execute().body()!!.string().let { JSONObject(it).optString("data") }

/** Logs [phone]'s user in as a real login leaves the app, its chat service bindable as on a device; the token. */
fun loggedIn(phone: String = "13800000001"): String = AppTest.server.loginAs(phone).also { token ->
    val info = GsonUtils.fromJson(api(token, "api/auth/cust/info"), UserInfo::class.java)
    UserManager.instance.login(info.id, token, info)
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketMessageService::class.java),
        Robolectric.buildService(WebSocketMessageService::class.java).create().get().onBind(null))
}

@RunWith(RobolectricTestRunner::class)
class CartJobTest : AppTest() {

    @Test
    fun changeCountAndSelectionThenCheckOut() {
        val token = loggedIn()
        api(token, "api/auth/cart/addCart", "productId" to "503")
        api(token, "api/auth/cart/addCart", "productId" to "505")
        val main = launch(MainActivity::class.java)
        main.tap("购物车")
        waitUntil("the cart") { main.hasText("超声波洗牙+抛光") && main.hasText("￥1708") }
        val rows = main.findViewById<RecyclerView>(R.id.rv_cart)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.tv_count).performClick()
        main.findViewById<EditText>(R.id.et_count).setText("3")
        main.tap("确定")
        waitUntil("the new total") { main.hasText("￥1964") && main.hasText("共4件") }
        rows.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<android.view.View>(R.id.iv_product_check).performClick()
        waitUntil("the total without the unselected item") { main.hasText("￥384") && main.hasText("共3件") }
        main.tap("结算")
        val submit = next(main, OrderSubmitActivity::class.java)
        waitUntil("the order preview") { submit.hasText("超声波洗牙+抛光") && !submit.hasText("冷光美白一次") }
    }
}
