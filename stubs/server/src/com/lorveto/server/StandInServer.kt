// Stand-in for the app's backend (every ApiService path), the OSS upload host and the chat
// WebSocket: one loopback server with real state in memory, loaded from stubs/server/seed.json.
package com.lorveto.server

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.sqrt

typealias Rec = MutableMap<String, Any?>

class StandInServer(private val seedFile: File = File(System.getProperty("lorveto.seed", "stubs/server/seed.json"))) {
    private val gson = GsonBuilder().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    private val web = MockWebServer()
    private val lock = Any()
    val port: Int get() = web.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    // ---- state ----
    private lateinit var seed: Map<String, Any?>
    private fun list(key: String): MutableList<Rec> = tables.getOrPut(key) { mutableListOf() }
    private val tables = mutableMapOf<String, MutableList<Rec>>()
    private val tokens = mutableMapOf<String, String>()           // token -> cust id
    private val smsCodes = mutableMapOf<String, String>()         // phone -> code
    private val captchas = mutableMapOf<String, Pair<String, Int>>() // token -> (secretKey, gap x)
    private val passedCaptchas = mutableSetOf<String>()
    private val weChatPhones = mutableMapOf<String, String>()     // WeChat user -> bound phone
    private val usedCarrierTokens = mutableSetOf<String>()
    private val users = mutableMapOf<String, UserState>()
    private val files = mutableMapOf<String, Pair<String, ByteArray>>() // key -> (content type, bytes)
    private val fileUrls = mutableMapOf<String, String>()         // file id -> url
    private val sockets = mutableMapOf<WebSocket, String>()       // socket -> cust id
    private val paidOrders = mutableSetOf<String>()
    private var seq = 10000L
    private var msgSeq = 0L
    private fun nextId() = (++seq).toString()

    class UserState {
        val favP = linkedSetOf<String>(); val favS = linkedSetOf<String>(); val favD = linkedSetOf<String>()
        val likeD = mutableSetOf<String>(); val likeC = mutableSetOf<String>()
        val views = mutableMapOf<String, LinkedHashMap<String, Long>>()
        val searches = mutableListOf<String>(); val hisCities = mutableListOf<String>()
        val settings = linkedMapOf<String, Any?>("allow_saving_browsing_history" to 1, "allow_product_push" to 1, "personalized_recommendations" to 1)
        val cart = mutableListOf<Rec>(); val tmpCart = mutableListOf<Rec>()
        val coupons = mutableListOf<Rec>(); val titles = mutableListOf<Rec>(); val invoices = mutableListOf<Rec>()
        var doctorAuth: Rec? = null; var sellerReg: Rec? = null
    }

    // ---- lifecycle ----
    fun start(port: Int = 0): StandInServer {
        web.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = try {
                synchronized(lock) { route(Req(request)) }
            } catch (e: Exception) {
                e.printStackTrace(); json(mapOf("code" to 500, "msg" to "服务器错误: ${e.message}"))
            }
        })
        quiet.level = java.util.logging.Level.WARNING
        web.start(InetAddress.getByName("127.0.0.1"), port)
        load()
        log("listening on $baseUrl")
        return this
    }

    fun stop() = web.shutdown()

    /** The SMS code last issued to [phone] (also printed to the log). */
    fun lastSmsCode(phone: String): String? = synchronized(lock) { smsCodes[phone] }

    /** Marks an order (or merged order) paid, as the payment provider's callback would. */
    fun markPaid(orderId: String) = synchronized(lock) {
        ordersOf(orderId).filter { it["status"] == 101 }.forEach { o ->
            o["status"] = 102; o["pay_success_time"] = now(); paidOrders += o.s("id")
            itemsOf(o).forEach { it["qr_codes"] = MutableList(it.i("num")) { mutableMapOf<String, Any?>("id" to nextId(), "qr_code" to "QR" + nextId(), "verification_status" to 0) } }
        }
    }

    /** Marks an order's codes used at the clinic (what the clinic's scanner would do). */
    fun markUsed(orderId: String) = synchronized(lock) {
        ordersOf(orderId).filter { it["status"] == 102 }.forEach { o ->
            o["status"] = 103; o["use_time"] = now()
            itemsOf(o).forEach { i -> codes(i).forEach { it["verification_status"] = 1; it["use_time"] = now() } }
        }
    }

    /** Sends [text] from the clinic's (target's) side of a conversation; delivered live. */
    fun sendAsSeller(conversationId: String, text: String): Long = synchronized(lock) {
        val c = conv(conversationId) ?: error("no conversation $conversationId")
        addMessage(c, c.s("target_id"), "text", gson.toJson(mapOf("content" to text)), UUID.randomUUID().toString(), 4)
    }

    /** The clinic's side reads the conversation up to its newest message (a read receipt). */
    fun readAsSeller(conversationId: String) = synchronized(lock) {
        val c = conv(conversationId) ?: return@synchronized
        val last = list("messages").filter { it["conversation_id"] == conversationId }.maxOfOrNull { it.l("msg_id") } ?: return@synchronized
        markRead(c, c.s("target_id"), last)
    }

    /** Messages of a conversation, oldest first (for checks). */
    fun messages(conversationId: String): List<Map<String, Any?>> = synchronized(lock) { list("messages").filter { it["conversation_id"] == conversationId }.map { it.toMap() } }

    /** Orders of a user (for checks). */
    fun orders(custId: String): List<Map<String, Any?>> = synchronized(lock) { list("orders").filter { it["cust_id"] == custId }.map { it.toMap() } }

    /** Refuses a user's clinic application, as the platform's reviewer would. */
    fun refuseSellerReg(custId: String) = synchronized(lock) { (user(custId).sellerReg?.get("baseInfo") as? Rec)?.put("audit_status", 262) }

    /** Raw bytes of an uploaded file, by its key or URL. */
    fun uploadedFile(keyOrUrl: String): ByteArray? = synchronized(lock) { files[keyOrUrl.substringAfter("oss/files/")]?.second }

    fun log(msg: String) = println("[stand-in server] $msg")

    // ---- seed ----
    private fun load() {
        val base = baseUrl
        fun fix(v: Any?): Any? = when (v) {
            is String -> if (v.startsWith("@/")) base + v.substring(2) else v
            is Map<*, *> -> v.entries.associateTo(linkedMapOf<String, Any?>()) { it.key.toString() to fix(it.value) }
            is List<*> -> v.mapTo(mutableListOf()) { fix(it) }
            else -> v
        }
        @Suppress("UNCHECKED_CAST")
        seed = fix(gson.fromJson<Map<String, Any?>>(seedFile.readText(), object : TypeToken<Map<String, Any?>>() {}.type)) as Map<String, Any?>
        seed.forEach { (k, v) -> if (v is List<*> && v.firstOrNull() is Map<*, *>) @Suppress("UNCHECKED_CAST") tables[k] = v as MutableList<Rec> }
        list("members").forEach { user(it.s("id")) }
        (seed["follows"] as List<*>).forEach { p -> val (a, b) = (p as List<*>).map { it.toString() }; list("follow").add(mutableMapOf("from" to a, "to" to b, "time" to now())) }
        list("diaries").forEach { it["audit_status"] = 1; it["update_time"] = it["create_time"] }
    }

    // ---- request plumbing ----
    inner class Req(val r: RecordedRequest) {
        val url = r.requestUrl!!
        val path = url.encodedPath().trimStart('/')
        val isJson = r.getHeader("Content-Type")?.contains("json") == true
        private val bodyText = if (r.bodySize > 0 && isJson) r.body.clone().readUtf8() else ""
        val body: Map<String, Any?> = if (bodyText.isBlank()) emptyMap() else
            (gson.fromJson<Any?>(bodyText, Any::class.java) as? Map<*, *>)?.entries?.associate { it.key.toString() to it.value } ?: emptyMap()
        fun raw(k: String): Any? = body[k] ?: url.queryParameter(k)
        fun s(k: String): String? = raw(k)?.let { if (it is Double && it % 1 == 0.0) it.toLong().toString() else it.toString() }?.takeIf { it.isNotEmpty() && it != "null" }
        fun i(k: String): Int? = s(k)?.toDoubleOrNull()?.toInt()
        fun d(k: String): Double? = s(k)?.toDoubleOrNull()
        fun b(k: String): Boolean = s(k).let { it == "true" || it == "1" }
        fun strs(k: String): List<String> = (raw(k) as? List<*>)?.map { if (it is Double) it.toLong().toString() else it.toString() } ?: emptyList()
        val token: String? get() = r.getHeader("tokenId")
        val uid: String? get() = token?.let { tokens[it] }
    }

    private fun json(o: Any?) = MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(o))
    private fun ok(data: Any? = null) = json(linkedMapOf("code" to 0, "msg" to "成功", "data" to data))
    private fun fail(msg: String, code: Int = 1) = json(mapOf("code" to code, "msg" to msg))
    private fun page(q: Req, items: List<Any?>): Map<String, Any?> {
        val n = (q.i("rows") ?: 10).coerceAtLeast(1); val p = (q.i("page") ?: 1).coerceAtLeast(1)
        return linkedMapOf("total" to items.size, "pageSize" to n, "totalPage" to ceil(items.size / n.toDouble()).toInt(), "pageNum" to p,
            "rows" to items.drop((p - 1) * n).take(n))
    }

    private fun now() = System.currentTimeMillis()
    private fun Map<String, Any?>.s(k: String) = this[k]?.let { if (it is Double && it % 1 == 0.0) it.toLong().toString() else it.toString() } ?: ""
    private fun Map<String, Any?>.i(k: String) = (this[k] as? Number)?.toInt() ?: s(k).toDoubleOrNull()?.toInt() ?: 0
    private fun Map<String, Any?>.l(k: String) = (this[k] as? Number)?.toLong() ?: 0L
    private fun Map<String, Any?>.f(k: String) = (this[k] as? Number)?.toFloat() ?: 0f
    @Suppress("UNCHECKED_CAST") private fun Map<String, Any?>.recs(k: String) = (this[k] as? MutableList<Rec>) ?: mutableListOf()
    private fun find(table: String, id: String?) = list(table).firstOrNull { it.s("id") == id }
    private fun user(id: String) = users.getOrPut(id) { UserState() }
    private fun fmt(n: Int) = if (n >= 10000) String.format("%.1fw", n / 10000.0) else n.toString()
    private fun money(x: Double) = Math.round(x * 100) / 100.0

    // ---- views in the app's shapes ----
    private fun member(id: String?) = find("members", id)
    private fun doctorOfCust(custId: String?) = list("doctors").firstOrNull { it.s("cust_id") == custId && custId != "" }
    private fun sellerName(id: String?) = find("sellers", id)?.s("seller_name") ?: ""
    private fun distance(s: Rec, q: Req): String {
        val lon = q.d("longitude") ?: return ""; val lat = q.d("latitude") ?: return ""
        val dx = (s.f("longitude") - lon) * 85.0; val dy = (s.f("latitude") - lat) * 111.0
        return String.format("%.1fkm", sqrt(dx * dx + dy * dy))
    }

    private fun simpleProduct(p: Rec, viewTime: Long? = null) = linkedMapOf(
        "product_id" to p.s("id"), "seller_id" to p.s("seller_id"), "product_name" to p.s("product_name"), "product_img_url" to p.s("product_img_url"),
        "group_buying_price" to p.f("group_buying_price"), "market_price" to p.f("market_price"), "seller_name" to sellerName(p.s("seller_id")),
        "discount" to money(p.f("group_buying_price") * 10.0 / p.f("market_price")), "status" to 1, "view_time" to viewTime)

    private fun dental(s: Rec, q: Req) = linkedMapOf(
        "id" to s.s("id"), "seller_name" to s.s("seller_name"), "logo_url" to s.s("logo_url"), "province_adcode" to s.s("province_adcode"),
        "city_name" to s.s("city_name"), "city_adcode" to s.s("city_adcode"), "area_name" to s.s("area_name"), "area_adcode" to s.s("area_adcode"),
        "distance" to distance(s, q), "org_type" to s.s("org_type"), "star_level" to s.f("star_level"), "service_times" to s.i("service_times"),
        "evaluate_times" to s.i("evaluate_times"), "products" to list("products").filter { it["seller_id"] == s["id"] }.take(3).map { simpleProduct(it) })

    private fun store(s: Rec, q: Req, uid: String?, viewTime: Long? = null) = linkedMapOf(
        "seller_id" to s.s("id"), "seller_name" to s.s("seller_name"), "distance" to distance(s, q), "address_detail" to s.s("address_detail"),
        "logo_url" to s.s("logo_url"), "merchant_phone" to s["merchant_phone"], "business_status" to s.i("business_status"),
        "business_hours_str" to s["business_hours_str"], "service_times" to s.i("service_times"), "evaluate_times" to s.i("evaluate_times"),
        "star_level" to s.f("star_level"), "longitude" to s["longitude"], "latitude" to s["latitude"],
        "favorite" to (uid != null && s.s("id") in user(uid).favS), "view_time" to viewTime)

    private fun simpleDoctor(d: Rec, viewTime: Long? = null) = linkedMapOf(
        "id" to d.s("id"), "cust_id" to d.s("cust_id"), "avatar_img" to d.s("avatar_img"), "name" to d.s("name"),
        "clinical_title_text" to d.s("clinical_title_text"), "disease_text" to d["disease_text"], "view_time" to viewTime)

    private fun homeDoctor(d: Rec) = LinkedHashMap<String, Any?>(simpleDoctor(d)).apply {
        put("seller_id", d.s("seller_id")); put("seller_name", sellerName(d.s("seller_id")))
        put("products", list("products").filter { d.s("id") in it.recsStr("doctor_ids") }.map { simpleProduct(it) })
    }

    private fun Map<String, Any?>.recsStr(k: String) = (this[k] as? List<*>)?.map { it.toString() } ?: emptyList()
    private fun favCount(d: Rec) = d.i("fav_num") + users.values.count { d.s("id") in it.favD }
    private fun likeCount(d: Rec) = d.i("like_num") + users.values.count { d.s("id") in it.likeD }
    private fun commentsOf(diaryId: String) = list("comments").filter { it.s("diary_id") == diaryId }
    private fun firstImg(d: Rec) = d.recs("img_list").firstOrNull()

    private fun simpleDiary(d: Rec, uid: String?, viewTime: Long? = null): Map<String, Any?> {
        val m = member(d.s("cust_id")); val img = firstImg(d)
        return linkedMapOf("id" to d.s("id"), "avatar_img" to (m?.s("avatar_img") ?: ""), "nick_name" to (m?.s("nick_name") ?: ""),
            "title" to d.s("title").ifEmpty { d.s("content").take(20) }, "ip" to (m?.s("ip") ?: ""), "format_fav_num" to fmt(favCount(d)),
            "diary_main_url" to img?.get("img_url"), "main_url_width" to img?.i("img_width"), "main_url_height" to img?.i("img_height"),
            "diary_type" to d.i("diary_type"), "is_fav" to (uid != null && d.s("id") in user(uid).favD), "view_time" to viewTime)
    }

    private fun diaryComment(d: Rec) = linkedMapOf("id" to d.s("id"), "cust_id" to d.s("cust_id"), "doctor_id" to doctorOfCust(d.s("cust_id"))?.s("id"),
        "avatar_img" to (member(d.s("cust_id"))?.s("avatar_img") ?: ""), "nick_name" to (member(d.s("cust_id"))?.s("nick_name") ?: ""),
        "product_score" to d["product_score"], "is_like" to false, "format_like_num" to fmt(likeCount(d)), "format_fav_num" to fmt(favCount(d)),
        "format_comment_num" to fmt(commentsOf(d.s("id")).size), "content" to d.s("content"), "img_list" to d["img_list"], "create_time" to d.l("create_time"))

    private fun userInfo(u: Rec) = linkedMapOf("id" to u.s("id"), "phone" to u.s("phone"), "avatar_img" to u["avatar_img"], "avatar_img_id" to u["avatar_img_id"],
        "nick_name" to u.s("nick_name"), "private_seller_id" to null, "individual_signature" to u["individual_signature"],
        "format_fans" to fmt(fans(u.s("id")).size), "format_attentions" to fmt(follows(u.s("id")).size),
        "format_diary_num" to fmt(list("diaries").count { it["cust_id"] == u["id"] }),
        "format_like_num" to fmt(list("diaries").filter { it["cust_id"] == u["id"] }.sumOf { likeCount(it) }))

    private fun follows(id: String) = list("follow").filter { it["from"] == id }
    private fun fans(id: String) = list("follow").filter { it["to"] == id }
    private fun isFollowing(a: String?, b: String) = a != null && list("follow").any { it["from"] == a && it["to"] == b }

    private fun recordView(uid: String?, kind: String, id: String) {
        if (uid == null || user(uid).settings["allow_saving_browsing_history"].toString().toDouble().toInt() != 1) return
        user(uid).views.getOrPut(kind) { LinkedHashMap() }.apply { remove(id); put(id, now()) }
    }

    private fun views(uid: String, kind: String) = user(uid).views[kind]?.entries?.reversed() ?: emptyList()

    private fun notify(to: String, from: String, type: Int, content: String, diaryId: String? = null) {
        if (to == from || member(to) == null) return
        list("notifications").add(mutableMapOf("id" to nextId(), "cust_id" to to, "notice_type" to type, "rel_data_type" to if (diaryId != null) 1 else 2,
            "from_cust_id" to from, "notice_content" to content, "diary_id" to diaryId, "create_time" to now()))
        push(to, mapOf("msg_type" to "command", "msg_format" to "new_notice"))
    }

    /** Adds a notification for a user and pushes `new_notice` (for tests). */
    fun addNotification(custId: String, fromCustId: String, type: Int, content: String) = synchronized(lock) { notify(custId, fromCustId, type, content) }

    // ---- routing ----
    private fun route(q: Req): MockResponse {
        val p = q.path
        when {
            p == "im/ws" -> return wsUpgrade(q)
            p == "oss/upload" -> return ossUpload(q)
            p.startsWith("oss/files/") -> return files[p.removePrefix("oss/files/")]?.let { (type, bytes) ->
                MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes)) } ?: MockResponse().setResponseCode(404)
            p.startsWith("img/") -> return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png(p, 64, 64)))
            p.startsWith("pay/") || p == "app/download" -> return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><p>本地替身服务：不提供真实支付与下载。</p></body></html>")
        }
        val uid = q.uid
        if (p.startsWith("api/auth/") && uid == null) return fail("登录已失效，请重新登录", 401)
        return api(p, q, uid) ?: fail("未知接口: $p", 404)
    }

    private fun api(p: String, q: Req, uid: String?): MockResponse? {
        val me = uid?.let { user(it) }
        val u = uid ?: ""
        return when (p) {
            // ---- start, login, account ----
            "api/common/index/version/check" -> {
                val v = seed["version"] as Map<String, Any?>
                ok(if (compareVersions(v.s("version_text"), q.s("version_text") ?: "0") > 0) v else null)
            }
            "api/common/login/status" -> ok(uid != null)
            "api/common/captcha/get" -> {
                val token = UUID.randomUUID().toString().replace("-", ""); val key = UUID.randomUUID().toString().replace("-", "").take(16)
                val x = 60 + (Math.random() * 180).toInt(); captchas[token] = key to x
                json(mapOf("repCode" to "0000", "success" to true, "repMsg" to "成功", "repData" to mapOf("token" to token, "secretKey" to key,
                    "originalImageBase64" to b64(puzzle(x, false)), "jigsawImageBase64" to b64(puzzle(x, true)))))
            }
            "api/common/captcha/check" -> {
                val c = captchas.remove(q.s("token") ?: "")
                val pos = c?.let { runCatching { aes(c.first, q.s("pointJson")!!) }.getOrNull() }
                val x = pos?.let { runCatching { (gson.fromJson(it, Map::class.java)["x"] as Number).toDouble() }.getOrNull() }
                if (c != null && x != null && abs(x - c.second) <= 5) {
                    passedCaptchas += aesEncrypt(c.first, "${q.s("token")}---$pos")
                    json(mapOf("repCode" to "0000", "success" to true, "repMsg" to "成功", "repData" to mapOf("token" to q.s("token"))))
                } else json(mapOf("repCode" to "6111", "success" to false, "repMsg" to "验证失败", "repData" to null))
            }
            "api/common/send/login/sms/code" -> {
                val phone = q.s("mobile") ?: q.s("phone")
                val cv = q.s("captchaVerification")
                when {
                    phone == null || !phone.matches(Regex("1\\d{10}")) -> fail("请输入正确的手机号")
                    cv != null && !passedCaptchas.remove(cv) -> fail("图形验证未通过")
                    else -> { val code = (100000 + (Math.random() * 900000).toInt()).toString(); smsCodes[phone] = code
                        log("SMS code for $phone: $code"); ok(null) }
                }
            }
            "api/common/sms/login", "api/common/wx/bind/cust" -> {
                val phone = q.s("mobile") ?: q.s("phone") ?: ""
                val code = q.s("code") ?: q.s("sms_code") ?: q.s("verify_code") ?: q.s("verifyCode")
                if (code == null || smsCodes[phone] != code) fail("验证码错误") else {
                    smsCodes.remove(phone); q.s("third_user_id")?.let { weChatPhones[it] = phone }; ok(login(phone, q.s("third_user_id"))) }
            }
            // WeChat can't be asked here: the code names the WeChat user; one with no phone bound gets none back.
            "api/common/wx/quick/login" -> q.s("code").let { code ->
                val wx = "wx_$code"
                if (code.isNullOrEmpty()) fail("微信授权失败") else weChatPhones[wx]?.let { ok(login(it, wx)) }
                    ?: ok(mapOf("third_user_id" to wx, "mobile" to null, "tokenId" to null))
            }
            // The carrier stand-in's one-time token carries the number: "<number>:<nonce>".
            "api/common/mobile/login" -> q.s("token").orEmpty().let { t ->
                val phone = Regex("(1\\d{10}):[0-9a-f]{32}").matchEntire(t)?.groupValues?.get(1)
                if (phone == null || !usedCarrierTokens.add(t)) fail("本机号码校验失败，请使用其他方式登录") else ok(login(phone, null))
            }
            "api/auth/cust/info" -> ok(userInfo(member(u)!!))
            "api/auth/cust/general/config/detail" -> ok(me!!.settings)
            "api/auth/cust/general/config" -> { q.body.forEach { (k, v) -> if (k in me!!.settings) me.settings[k] = (v as? Number)?.toInt() ?: v }; ok(me!!.settings) }
            "api/auth/cust/logout" -> { tokens.remove(q.token); ok() }
            "api/auth/cust/unregister" -> { tokens.values.removeAll { it == u }; list("members").find { it["id"] == u }?.let { it["phone"] = "" ; it["nick_name"] = "已注销用户" }; ok() }
            "api/auth/cust/doctor/info" -> ok(mapOf("is_doctor" to (doctorOfCust(u) != null), "doctor_id" to doctorOfCust(u)?.s("id")))
            "api/auth/cust/update/head" -> { member(u)!!.apply { put("avatar_img", q.s("head_img_url")); put("avatar_img_id", q.s("head_img_id")) }; ok() }
            "api/auth/cust/update/base/info" -> { member(u)!!.apply { q.s("nick_name")?.let { put("nick_name", it) }; if (q.raw("individual_signature") != null) put("individual_signature", q.s("individual_signature") ?: "") }; ok() }

            // ---- cities ----
            "api/common/index/regeo" -> {
                val lon = q.d("longitude") ?: 0.0; val lat = q.d("latitude") ?: 0.0
                val c = list("cities").minByOrNull { (it.f("lon") - lon) * (it.f("lon") - lon) + (it.f("lat") - lat) * (it.f("lat") - lat) }!!
                ok(mapOf("city" to c.s("city_name"), "city_adcode" to c.s("city_adcode")))
            }
            "api/common/index/city/list" -> ok(list("cities").groupBy { it.s("letter") }.toSortedMap().map { (k, v) -> mapOf("city_first_letter" to k, "city_list" to v.map { city(it) }) })
            "api/common/index/hot/city/list" -> ok(list("cities").filter { it["hot"] == true }.map { city(it) })
            "api/common/index/city/open/service" -> ok(list("cities").any { it.s("city_adcode") == q.s("city_adcode") && it["open"] == true })
            "api/auth/cust/add/location/city" -> { val c = q.s("city_adcode") ?: ""; if (list("cities").none { it.s("city_adcode") == c }) fail("城市不存在") else { me!!.hisCities.remove(c); me.hisCities.add(0, c); ok() } }
            "api/auth/cust/his/city/list" -> ok(page(q, me!!.hisCities.mapNotNull { c -> list("cities").find { it.s("city_adcode") == c }?.let { city(it) } }))
            "api/common/location/province/list", "api/auth/location/province/list" -> ok(list("provinces"))
            "api/common/location/city/list", "api/auth/location/city/list" -> ok(list("cities").filter { it.s("province_ad_code") == q.s("provinceAdcode") }.map { city(it) })
            "api/auth/location/area/list" -> ok(list("areas").filter { it.s("city_adocde") == q.s("cityAdcode") })

            // ---- home ----
            "api/common/index/sort/list" -> ok(list("sorts"))
            "api/common/index/kb/seller/list" -> ok(page(q, sellersIn(q).sortedByDescending { it.f("star_level") }.map { dental(it, q) }))
            "api/common/index/preferential/product" -> ok(list("products").sortedBy { it.f("group_buying_price") / it.f("market_price") }.take(q.i("rows") ?: 10).map { simpleProduct(it) })
            "api/common/index/expert/doctor" -> ok(list("doctors").take(q.i("rows") ?: 10).map { homeDoctor(it) })
            "api/common/index/sort/seller/list" -> ok(page(q, sellersIn(q).filter { s -> list("products").any { it["seller_id"] == s["id"] && it.s("sort_id") == q.s("third_sort_id") } }.map { dental(it, q) }))
            "api/common/index/ad/list" -> ok(emptyList<Any>())

            // ---- search ----
            "api/common/search/recommend/word" -> ok(seed["recommend_words"])
            "api/common/search/suggest/word" -> {
                val k = q.s("keyword") ?: ""
                ok((list("products").map { it.s("product_name") } + list("sellers").map { it.s("seller_name") } + list("sorts").map { it.s("sort_name") })
                    .filter { k.isNotEmpty() && it.contains(k) }.distinct().take(10))
            }
            "api/auth/search/recent/word" -> ok(page(q, me!!.searches.mapIndexed { i, w -> mapOf("id" to (i + 1).toString(), "search_name" to w) }))
            "api/auth/search/delete/recent/word" -> { me!!.searches.clear(); ok() }
            "api/common/search/product" -> {
                saveSearch(uid, q)
                var r = list("products").filter { p0 -> matches(q, p0.s("product_name"), sellerName(p0.s("seller_id")), p0.s("sort_name")) &&
                    (q.s("city_adcode") == null || find("sellers", p0.s("seller_id"))?.s("city_adcode") == q.s("city_adcode")) &&
                    (q.d("gt_price_range")?.let { p0.f("group_buying_price") >= it } ?: true) && (q.d("lt_price_range")?.let { p0.f("group_buying_price") <= it } ?: true) &&
                    (!q.b("has_diary") || list("diaries").any { it["product_id"] == p0["id"] }) }
                r = when (q.i("sort_type")) {
                    3131 -> r.sortedByDescending { find("sellers", it.s("seller_id"))!!.f("star_level") }
                    3132 -> r.sortedBy { distance(find("sellers", it.s("seller_id"))!!, q).removeSuffix("km").toDoubleOrNull() ?: 0.0 }
                    3133 -> r.sortedByDescending { it.i("sales") }
                    3134 -> r.sortedByDescending { it.f("group_buying_price") }
                    3135 -> r.sortedBy { it.f("group_buying_price") }
                    else -> r
                }
                ok(page(q, r.map { simpleProduct(it) }))
            }
            "api/common/search/seller" -> {
                saveSearch(uid, q)
                var r = list("sellers").filter { s -> matches(q, s.s("seller_name"), s.s("address_detail"), list("products").filter { it["seller_id"] == s["id"] }.joinToString { it.s("product_name") }) &&
                    (q.s("city_adcode") == null || s.s("city_adcode") == q.s("city_adcode")) }
                r = when (q.i("sort_type")) {
                    3131 -> r.sortedByDescending { it.f("star_level") }
                    3132 -> r.sortedBy { distance(it, q).removeSuffix("km").toDoubleOrNull() ?: 0.0 }
                    3133 -> r.sortedByDescending { it.i("service_times") }
                    else -> r
                }
                ok(page(q, r.map { dental(it, q) }))
            }
            "api/common/search/diary" -> { saveSearch(uid, q); ok(page(q, list("diaries").filter { matches(q, it.s("title"), it.s("content")) }.map { simpleDiary(it, uid) })) }
            "api/common/search/doctor" -> { saveSearch(uid, q); ok(page(q, list("doctors").filter { matches(q, it.s("name"), it.s("disease_text"), sellerName(it.s("seller_id"))) }.map { homeDoctor(it) })) }

            // ---- product ----
            "api/common/product/detail" -> {
                val pr = find("products", q.s("productId")) ?: return fail("项目不存在")
                recordView(uid, "product", pr.s("id")); ok(productDetail(pr, uid))
            }
            "api/common/product/diary" -> ok(page(q, list("diaries").filter { it.s("product_id") == q.s("product_id") }.map { d ->
                linkedMapOf<String, Any?>().apply { putAll(diaryComment(d)); remove("is_like"); remove("format_fav_num") } }))
            "api/common/product/applicable/store" -> ok((find("products", q.s("product_id"))?.recsStr("store_ids") ?: emptyList()).mapNotNull { find("sellers", it) }.map { store(it, q, uid) })
            "api/common/product/doctor/list" -> ok((find("products", q.s("product_id"))?.recsStr("doctor_ids") ?: emptyList()).mapNotNull { find("doctors", it) }.map { simpleDoctor(it) })
            "api/auth/product/fav" -> { find("products", q.s("productId")) ?: return fail("项目不存在"); me!!.favP += q.s("productId")!!; ok() }
            "api/auth/product/cancel/fav" -> { me!!.favP -= q.s("productId") ?: ""; ok() }
            "api/common/voucher/receive" -> {
                val pr = find("products", q.s("product_id")); val sid = q.s("seller_id") ?: pr?.s("seller_id")
                if (uid == null) return fail("请先登录", 401)
                val got = list("coupons").filter { c -> (c.i("coupon_type") == 2742 && c.s("product_id") == pr?.s("id")) || (c.i("coupon_type") == 2741 && c.s("seller_id") == sid) || c.i("coupon_type") == 2740 }
                    .filter { c -> me!!.coupons.none { it["voucher_id"] == c["voucher_id"] && it.i("use_status") == 2420 } }
                    .map { c -> mutableMapOf<String, Any?>().apply { putAll(c); put("id", nextId()); put("use_status", 2420); put("receive_time", now()) }.also { me!!.coupons += it } }
                if (got.isEmpty()) fail("已领取过了") else ok(got.map { coupon(it, null, true) })
            }
            "api/auth/voucher/list" -> ok(page(q, me!!.coupons.filter { it.i("use_status") == (q.i("status") ?: 2420) }.map { coupon(it, null, null) }))

            // ---- cart ----
            "api/auth/cart/getCartProductNum" -> ok(me!!.cart.filter { q.s("sellerId") == null || it["sellerId"] == q.s("sellerId") }.sumOf { it.i("productNum") })
            "api/auth/cart/addCart" -> {
                val pr = find("products", q.s("productId")) ?: return fail("项目不存在")
                val num = q.i("productNum") ?: 1; val tmp = q.b("isTmpCart")
                val cart = if (tmp) me!!.tmpCart.apply { clear() } else me!!.cart
                val line = cart.find { it["productId"] == pr["id"] }
                if (line != null) line["productNum"] = line.i("productNum") + num
                else cart += mutableMapOf("productCartId" to nextId(), "productId" to pr.s("id"), "sellerId" to pr.s("seller_id"), "productNum" to num, "selected" to true)
                ok(null)
            }
            "api/auth/cart/getCart" -> ok(cartResult(me!!.cart, q.s("sellerId")))
            "api/auth/cart/changeCart" -> {
                val cart = if (q.b("isTmpCart")) me!!.tmpCart else me!!.cart
                val line = cart.find { it["productCartId"] == q.s("productCartId") } ?: return fail("购物车中没有该项目")
                val num = q.i("num") ?: 1; if (num < 1) return fail("数量不能小于1")
                line["productNum"] = num; ok(cartResult(cart, q.s("sellerId")))
            }
            "api/auth/cart/removeCart" -> { val ids = q.strs("productCartIds"); me!!.cart.removeAll { it["productCartId"] in ids }; ok(cartResult(me.cart, q.s("sellerId"))) }
            "api/auth/cart/select" -> {
                val ids = q.strs("productCartIds"); val sel = q.b("isSelect")
                me!!.cart.filter { it["productCartId"] in ids }.forEach { it["selected"] = sel }; ok(cartResult(me.cart, q.s("sellerId")))
            }
            "api/auth/cart/selectToFav" -> {
                val sel = me!!.cart.filter { it["selected"] == true }
                if (sel.isEmpty()) return fail("请选择项目")
                sel.forEach { me.favP += it.s("productId") }; me.cart.removeAll(sel); ok(cartResult(me.cart, null))
            }
            "api/auth/cart/emptyCart" -> { me!!.cart.removeAll { q.s("sellerId") == null || it["sellerId"] == q.s("sellerId") }; ok(cartResult(me.cart, q.s("sellerId"))) }

            // ---- orders and pay ----
            "api/auth/order/settle" -> settle(q, me!!, u)?.let { ok(it.first) } ?: fail("请选择要结算的项目")
            "api/auth/order/buy/again" -> {
                val o = find("orders", q.s("order_id"))?.takeIf { it["cust_id"] == u } ?: return fail("订单不存在")
                me!!.tmpCart.clear(); itemsOf(o).forEach { me.tmpCart += mutableMapOf("productCartId" to nextId(), "productId" to it.s("product_id"), "sellerId" to o.s("seller_id"), "productNum" to it.i("num"), "selected" to true) }
                ok(settle(mapOf("buy_now" to 1, "seller_id" to o.s("seller_id")), me, u)!!.first)
            }
            "api/auth/order/commit" -> commit(q, me!!, u)
            "api/auth/order/list" -> {
                val st = q.i("status") ?: 0; val k = q.s("search_text")
                ok(page(q, list("orders").filter { it["cust_id"] == u && it["deleted"] != true && (st == 0 || it.i("status") == st) &&
                    (k == null || it.s("seller_name").contains(k) || itemsOf(it).any { i -> i.s("product_name").contains(k) } || it.s("order_code").contains(k)) }
                    .sortedByDescending { it.l("create_time") }.map { order(it) }))
            }
            "api/auth/order/detail" -> find("orders", q.s("order_id"))?.takeIf { it["cust_id"] == u }?.let { ok(order(it)) } ?: fail("订单不存在")
            "api/auth/order/seller" -> find("orders", q.s("orderId"))?.let { o -> ok(store(find("sellers", o.s("seller_id"))!!, q, uid)) } ?: fail("订单不存在")
            "api/auth/order/cancel" -> {
                val o = find("orders", q.s("order_id"))?.takeIf { it["cust_id"] == u } ?: return fail("订单不存在")
                if (o.i("status") != 101) return fail("当前订单不可取消")
                o["status"] = 100; o["cancel_time"] = now(); restoreCoupons(o, me!!); ok()
            }
            "api/auth/order/delete" -> {
                val o = find("orders", q.s("order_id"))?.takeIf { it["cust_id"] == u } ?: return fail("订单不存在")
                if (o.i("status") in listOf(101, 102)) return fail("当前订单不可删除")
                o["deleted"] = true; ok()
            }
            "api/auth/pay/cash" -> {
                val os = ordersOf(q.s("order_id") ?: "").ifEmpty { return fail("订单不存在") }
                val left = (os.minOf { it.l("create_time") } + 30 * 60_000 - now()) / 1000
                ok(mapOf("order_id" to q.s("order_id"), "order_code" to os.first().s("order_code"), "merge_order" to (os.size > 1).toString(),
                    "settle_amount" to money(os.sumOf { it.f("settle_amount").toDouble() }), "pay_status" to if (os.all { it.i("status") == 101 }) 0 else 1,
                    "left_pay_time" to left.coerceAtLeast(0)))
            }
            "api/auth/pay/yop/scan/ali" -> ok(baseUrl + "pay/alipay?order_id=" + q.s("order_id"))
            "api/auth/pay/check/status" -> ok(ordersOf(q.s("order_id") ?: "").let { os -> os.isNotEmpty() && os.all { it.s("id") in paidOrders } })
            "api/auth/order/code/use/detail" -> {
                val code = list("orders").flatMap { itemsOf(it).flatMap { i -> codes(i).map { c -> Triple(it, i, c) } } }.find { it.third["qr_code"] == q.s("qr_code") } ?: return fail("核销码不存在")
                ok(mapOf("use_time" to code.third.l("use_time"), "seller_name" to code.first.s("seller_name")))
            }
            "api/auth/order/refund/reason/list" -> ok(list("refund_reasons"))
            "api/auth/order/refund/detail" -> refundPreview(q, u)?.let { ok(it) } ?: fail("订单不可退款")
            "api/auth/order/refund" -> refund(q, u)
            "api/auth/order/code/refund/detail" -> find("refunds", q.s("refund_id"))?.let { ok(it) } ?: fail("退款记录不存在")
            "api/auth/order/comment/product/list" -> {
                val o = find("orders", q.s("order_id"))?.takeIf { it["cust_id"] == u } ?: return fail("订单不存在")
                ok(itemsOf(o).flatMap { i -> codes(i).filter { it.i("verification_status") == 1 }.map { c -> mapOf("id" to c.s("id"), "product_id" to i.s("product_id"),
                    "product_name" to i.s("product_name"), "product_main_img" to i.s("product_main_img"), "seller_name" to o.s("seller_name"),
                    "use_time" to c.l("use_time"), "can_comment" to list("diaries").none { it["order_item_qrcode_id"] == c["id"] }) } })
            }

            // ---- diaries ----
            "api/common/diary/recommend/list" -> ok(page(q, list("diaries").filter { it.i("audit_status") == 1 }.sortedByDescending { likeCount(it) }.map { simpleDiary(it, uid) }))
            "api/auth/diary/attention/list" -> ok(page(q, list("diaries").filter { isFollowing(u, it.s("cust_id")) }.sortedByDescending { it.l("create_time") }.map { simpleDiary(it, uid) }))
            "api/auth/diary/list" -> ok(page(q, list("diaries").filter { it["cust_id"] == u }.sortedByDescending { it.l("create_time") }.map { simpleDiary(it, uid) }))
            "api/auth/diary/involved/list" -> ok(page(q, involved(u)))
            "api/common/diary/detail" -> {
                val d = find("diaries", q.s("id")) ?: return fail("日记不存在或已删除")
                recordView(uid, "diary", d.s("id")); ok(diaryDetail(d, uid))
            }
            "api/auth/diary/delete" -> {
                val d = find("diaries", q.s("id"))?.takeIf { it["cust_id"] == u } ?: return fail("只能删除自己的日记")
                list("diaries").remove(d); list("comments").removeAll { it["diary_id"] == d["id"] }; ok()
            }
            "api/auth/diary/like", "api/auth/diary/cancel/like", "api/auth/diary/fav", "api/auth/diary/cancel/fav" -> {
                val d = find("diaries", q.s("id")) ?: return fail("日记不存在或已删除")
                val set = if (p.endsWith("like")) me!!.likeD else me!!.favD
                if (p.contains("cancel")) set -= d.s("id") else if (set.add(d.s("id")))
                    notify(d.s("cust_id"), u, if (p.endsWith("like")) 3350 else 3351, if (p.endsWith("like")) "赞了你的日记" else "收藏了你的日记", d.s("id"))
                ok()
            }
            "api/common/diary/comment/detail" -> ok(page(q, commentsOf(q.s("diary_id") ?: "").filter { it["comment_pid"] == null }.map { comment(it, uid) }))
            "api/auth/diary/comment" -> {
                val d = find("diaries", q.s("diary_id")) ?: return fail("日记不存在或已删除")
                val content = q.s("content")?.trim() ?: return fail("请输入评论内容")
                val pid = q.s("comment_pid"); val parent = pid?.let { id -> list("comments").find { it.s("id") == id } }
                val c = mutableMapOf<String, Any?>("id" to nextId(), "diary_id" to d.s("id"), "cust_id" to u, "content" to content,
                    "comment_pid" to (parent?.get("comment_pid") ?: pid), "reply_target_id" to (q.s("reply_target_id") ?: parent?.s("cust_id")), "create_time" to now())
                list("comments") += c
                notify(if (parent != null) parent.s("cust_id") else d.s("cust_id"), u, 3352, "评论了你：$content", d.s("id"))
                val m = member(u)!!; val t = member(c["reply_target_id"] as String?)
                ok(linkedMapOf("id" to c["id"], "audit_status" to 1, "avatar_img" to m.s("avatar_img"), "nick_name" to m.s("nick_name"), "cust_id" to u,
                    "diary_id" to d.s("id"), "content" to content, "create_time" to c["create_time"], "location_area" to m.s("ip"), "comment_pid" to c["comment_pid"],
                    "reply_target_id" to c["reply_target_id"], "reply_avatar_img" to t?.s("avatar_img"), "reply_nick_name" to t?.s("nick_name"), "is_like" to false, "format_like_num" to "0"))
            }
            "api/auth/diary/comment/like", "api/auth/diary/comment/cancel/like" -> {
                list("comments").find { it.s("id") == q.s("id") } ?: return fail("评论不存在")
                if (p.contains("cancel")) me!!.likeC -= q.s("id")!! else me!!.likeC += q.s("id")!!; ok()
            }
            "api/auth/diary/delete/comment" -> {
                val c = list("comments").find { it.s("id") == q.s("id") } ?: return fail("评论不存在")
                if (c["cust_id"] != u && find("diaries", c.s("diary_id"))?.get("cust_id") != u) return fail("无权删除该评论")
                list("comments").removeAll { it == c || it["comment_pid"] == c["id"] }; ok()
            }
            "api/auth/diary/add", "api/auth/diary/update" -> writeDiary(q, u, p.endsWith("add"))
            "api/auth/diary/doctor/list" -> {
                val hit = list("orders").firstNotNullOfOrNull { o -> itemsOf(o).find { i -> codes(i).any { it["id"] == q.s("order_item_qrcode_id") } } }
                ok(list("doctors").filter { d -> hit == null || d.s("id") in (find("products", hit.s("product_id"))?.recsStr("doctor_ids") ?: emptyList()) }.map { simpleDoctor(it) })
            }
            "api/auth/report/reason/key" -> ok(list("report_reasons"))
            "api/auth/report/reason/add" -> {
                if (q.s("report_id") == null) return fail("举报对象不能为空")
                list("reports") += mutableMapOf("id" to nextId(), "cust_id" to u, "report_type" to q.s("report_type"), "report_id" to q.s("report_id"),
                    "report_code" to q.s("report_code"), "report_content" to q.s("report_content"), "create_time" to now()); ok()
            }

            // ---- members, doctors, follows ----
            "api/common/cust/info/id" -> {
                val m = member(q.s("cust_id")) ?: return fail("用户不存在")
                ok(LinkedHashMap<String, Any?>(userInfo(m)).apply { remove("avatar_img_id"); put("individual_signature", m.s("individual_signature")); put("avatar_img", m.s("avatar_img")); put("is_attention", isFollowing(uid, m.s("id"))) })
            }
            "api/common/cust/diary/list" -> ok(page(q, list("diaries").filter { it.s("cust_id") == q.s("cust_id") }.map { simpleDiary(it, uid) }))
            "api/auth/cust/attention", "api/auth/cust/cancel/attention" -> {
                val t = q.s("cust_id") ?: ""; if (member(t) == null) return fail("用户不存在"); if (t == u) return fail("不能关注自己")
                if (p.endsWith("cancel/attention")) list("follow").removeAll { it["from"] == u && it["to"] == t }
                else if (!isFollowing(u, t)) { list("follow") += mutableMapOf("from" to u, "to" to t, "time" to now()); notify(t, u, 3353, "关注了你") }
                ok()
            }
            "api/auth/cust/attention/list", "api/common/cust/attention/list" -> ok(page(q, follows(q.s("cust_id") ?: u).map { f ->
                val m = member(f.s("to"))!!
                mapOf("attention_cust_id" to m.s("id"), "attention_avatar_img" to m.s("avatar_img"), "attention_nick_name" to m.s("nick_name"), "attention_time" to f.l("time"),
                    "private_seller_id" to "", "doctor_id" to doctorOfCust(m.s("id"))?.s("id"), "is_fan" to isFollowing(m.s("id"), q.s("cust_id") ?: u), "is_attention" to isFollowing(uid, m.s("id")))
            }))
            "api/auth/cust/fan/list", "api/common/cust/fan/list" -> {
                val all = fans(q.s("cust_id") ?: u).sortedByDescending { it.l("time") }
                val from = q.s("cursor_id")?.toIntOrNull() ?: 0; val rows = all.drop(from).take(20)
                ok(mapOf("has_more" to (from + rows.size < all.size), "cursor_id" to (from + rows.size).toString(), "rows" to rows.map { f ->
                    val m = member(f.s("from"))!!
                    mapOf("fan_cust_id" to m.s("id"), "fan_avatar_img" to m.s("avatar_img"), "fan_nick_name" to m.s("nick_name"), "attention_time" to f.l("time"),
                        "private_seller_id" to "", "is_attention" to isFollowing(uid, m.s("id")), "doctor_id" to doctorOfCust(m.s("id"))?.s("id"))
                }))
            }
            "api/common/doctor/index/detail" -> {
                val d = find("doctors", q.s("id")) ?: return fail("医生不存在")
                recordView(uid, "doctor", d.s("id"))
                ok(mapOf("id" to d.s("id"), "cust_id" to d.s("cust_id"), "is_self" to (d.s("cust_id") == u), "is_attention" to isFollowing(uid, d.s("cust_id")),
                    "name" to d.s("name"), "avatar_img" to d.s("avatar_img"), "disease_text" to d["disease_text"], "clinical_title_text" to d["clinical_title_text"],
                    "format_fans" to fmt(fans(d.s("cust_id")).size), "format_attentions" to fmt(follows(d.s("cust_id")).size), "personal_profile" to d.s("personal_profile")))
            }
            "api/common/doctor/product/list" -> ok(page(q, list("products").filter { q.s("doctor_id") in it.recsStr("doctor_ids") }.map { simpleProduct(it) }))
            "api/common/doctor/dynamic/list" -> ok(page(q, list("diaries").filter { it.s("cust_id") == find("doctors", q.s("doctor_id"))?.s("cust_id") }.map { simpleDiary(it, uid) }))
            "api/common/doctor/product/diary/list" -> ok(page(q, list("diaries").filter { it.s("doctor_id") == q.s("doctor_id") }.map { d ->
                linkedMapOf<String, Any?>().apply { putAll(diaryComment(d)); remove("doctor_id"); put("is_like", uid != null && d.s("id") in user(uid).likeD) } }))

            // ---- sellers and brands ----
            "api/common/seller/info" -> { val s = find("sellers", q.s("seller_id")) ?: return fail("机构不存在"); recordView(uid, "seller", s.s("id")); ok(store(s, q, uid)) }
            "api/common/seller/pic" -> ok(find("sellers", q.s("seller_id"))?.recs("album")?.filter { q.i("type") == null || q.i("type") == 0 || it.i("type") == q.i("type") }
                ?.map { mapOf("type" to it.i("type"), "file_type" to it.i("file_type"), "file_url" to it.s("file_url"), "video_snapshot_img" to it["video_snapshot_img"]) } ?: emptyList<Any>())
            "api/common/seller/pic/sort" -> ok(find("sellers", q.s("seller_id"))?.recs("album_types") ?: emptyList<Any>())
            "api/common/seller/lic/pic" -> ok(find("sellers", q.s("seller_id"))?.recs("certs")?.filter { q.i("type") == null || it.i("type") == q.i("type") }?.map { mapOf("img_url" to it.s("img_url")) } ?: emptyList<Any>())
            "api/common/seller/brand/introduce" -> find("brands", find("sellers", q.s("seller_id"))?.s("brand_id"))?.let { b ->
                ok(mapOf("id" to b.s("id"), "seller_id" to q.s("seller_id"), "brand_name" to b.s("brand_name"), "brand_img_url" to b.s("brand_img_url"), "tags" to b["tags"])) } ?: ok(null)
            "api/common/seller/brand/detail" -> find("brands", q.s("id"))?.let { ok(it) } ?: fail("品牌不存在")
            "api/common/seller/brand/store" -> {
                val brand = find("sellers", q.s("seller_id"))?.s("brand_id")
                ok(page(q, list("sellers").filter { it.s("brand_id") == brand && (!q.b("local_store") || it.s("city_adcode") == q.s("city_adcode")) }.map { store(it, q, uid) }))
            }
            "api/common/seller/brand/product" -> {
                val brand = find("sellers", q.s("seller_id"))?.s("brand_id")
                ok(page(q, list("products").filter { find("sellers", it.s("seller_id"))?.s("brand_id") == brand }.map { simpleProduct(it) }))
            }
            "api/common/seller/product/list" -> ok(page(q, list("products").filter { it.s("seller_id") == q.s("seller_id") && (q.s("third_sort_id") == null || it.s("sort_id") == q.s("third_sort_id")) }.map { simpleProduct(it) }))
            "api/common/seller/product/sort" -> ok(listOf(mapOf("third_sort_id" to null, "third_sort_name" to "全部")) +
                list("products").filter { it.s("seller_id") == q.s("seller_id") }.distinctBy { it.s("sort_id") }.map { mapOf("third_sort_id" to it.s("sort_id"), "third_sort_name" to it.s("sort_name")) })
            "api/common/seller/diary" -> ok(page(q, list("diaries").filter { it.s("seller_id") == q.s("seller_id") }.map { d ->
                val m = member(d.s("cust_id"))
                mapOf("id" to d.s("id"), "nick_name" to (m?.s("nick_name") ?: ""), "avatar_img" to (m?.s("avatar_img") ?: ""), "product_score" to d["product_score"],
                    "content" to d.s("content"), "format_like_num" to fmt(likeCount(d)), "format_comment_num" to fmt(commentsOf(d.s("id")).size), "img_list" to d["img_list"], "create_time" to d.l("create_time")) }))
            "api/common/seller/doctor/list" -> ok(list("doctors").filter { it.s("seller_id") == q.s("seller_id") }.map { simpleDoctor(it) })
            "api/auth/seller/fav" -> { find("sellers", q.s("seller_id")) ?: return fail("机构不存在"); me!!.favS += q.s("seller_id")!!; ok() }
            "api/auth/seller/cancel/fav" -> { me!!.favS -= q.s("seller_id") ?: ""; ok() }

            // ---- favourites and footprints ----
            "api/auth/cust/fav/product/list" -> ok(page(q, me!!.favP.reversed().mapNotNull { find("products", it) }.map { simpleProduct(it) }))
            "api/auth/cust/fav/seller/list" -> ok(page(q, me!!.favS.reversed().mapNotNull { find("sellers", it) }.map { store(it, q, uid) }))
            "api/auth/cust/fav/diary/list" -> ok(page(q, me!!.favD.reversed().mapNotNull { find("diaries", it) }.map { simpleDiary(it, uid) }))
            "api/auth/cust/view/product/list" -> ok(page(q, views(u, "product").mapNotNull { (id, t) -> find("products", id)?.let { simpleProduct(it, t) } }))
            "api/auth/cust/view/seller/list" -> ok(page(q, views(u, "seller").mapNotNull { (id, t) -> find("sellers", id)?.let { store(it, q, uid, t) } }))
            "api/auth/cust/view/diary/list" -> ok(page(q, views(u, "diary").mapNotNull { (id, t) -> find("diaries", id)?.let { simpleDiary(it, uid, t) } }))
            "api/auth/cust/view/doctor/list" -> ok(page(q, views(u, "doctor").mapNotNull { (id, t) -> find("doctors", id)?.let { simpleDoctor(it, t) } }))

            // ---- notifications ----
            "api/auth/cust/notice/list" -> ok(list("notifications").filter { it["cust_id"] == u }.groupBy { it.i("notice_type") }.map { (t, ns) ->
                val last = ns.maxBy { it.l("create_time") }
                mapOf("id" to last.s("id"), "notice_type" to t, "notice_content" to "${member(last.s("from_cust_id"))?.s("nick_name") ?: ""}${last.s("notice_content")}",
                    "unread_count" to ns.count { it["read"] != true }, "create_time" to last.l("create_time"))
            }.sortedBy { it["notice_type"] as Int })
            "api/auth/cust/notice/detail/list" -> ok(page(q, list("notifications").filter { it["cust_id"] == u && it.i("notice_type") == q.i("notice_type") }.sortedByDescending { it.l("create_time") }.map { n ->
                val f = member(n.s("from_cust_id")); val d = find("diaries", n["diary_id"] as String?); val img = d?.let { firstImg(it) }
                mapOf("id" to n.s("id"), "avatar_img" to (f?.s("avatar_img") ?: ""), "nick_name" to (f?.s("nick_name") ?: ""), "notice_type" to n.i("notice_type"),
                    "rel_data_type" to n.i("rel_data_type"), "notice_content" to n.s("notice_content"), "create_time" to n.l("create_time"),
                    "rel_data_id" to (n["diary_id"] ?: n.s("from_cust_id")), "diary_id" to n["diary_id"], "diary_main_url" to img?.get("img_url"),
                    "main_url_width" to img?.i("img_width"), "main_url_height" to img?.i("img_height"), "fan_cust_id" to f?.s("id"), "fan_avatar_img" to f?.s("avatar_img"),
                    "fan_nick_name" to f?.s("nick_name"), "attention_time" to n.l("create_time").toString(), "private_seller_id" to null, "is_attention" to isFollowing(u, n.s("from_cust_id")))
            }))
            "api/auth/cust/notice/update/read" -> {
                val max = q.s("max_read_id")?.toLongOrNull() ?: Long.MAX_VALUE
                list("notifications").filter { it["cust_id"] == u && it.i("notice_type") == q.i("notice_type") && it.s("id").toLong() <= max }.forEach { it["read"] = true }; ok()
            }

            // ---- chat ----
            "api/auth/im/ws/session" -> ok(mapOf("ws_url" to "ws://127.0.0.1:$port/im/ws?token=${q.token}&platform=${q.s("platform") ?: ""}"))
            "api/auth/im/create/conversation" -> {
                val type = q.i("conversation_type") ?: 51
                val target = when (type) {
                    51 -> q.s("seller_id")?.takeIf { find("sellers", it) != null }?.let { "S$it" } ?: return fail("机构不存在")
                    52 -> "CS"
                    else -> q.s("target_id")?.takeIf { member(it) != null && it != u } ?: return fail("不能和该用户聊天")
                }
                val c = list("conversations").find { (it["from_id"] == u && it["target_id"] == target) || (it["from_id"] == target && it["target_id"] == u) }
                    ?: mutableMapOf<String, Any?>("id" to nextId(), "conversation_type" to type, "from_id" to u, "target_id" to target, "create_time" to now()).also { list("conversations") += it }
                ok(conversation(c, u))
            }
            "api/auth/im/conversation/list" -> ok(page(q, list("conversations").filter { it["from_id"] == u || it["target_id"] == u }
                .map { conversation(it, u) }.sortedByDescending { it["last_update_time"] as Long }))
            "api/auth/im/chat/list" -> {
                val c = conv(q.s("conversation_id"))?.takeIf { it["from_id"] == u || it["target_id"] == u } ?: return fail("会话不存在")
                val max = q.s("max_message_id")?.toLongOrNull()?.takeIf { it > 0 } ?: Long.MAX_VALUE; val rows = q.i("rows") ?: 20
                val all = list("messages").filter { it["conversation_id"] == c["id"] && it.l("msg_id") < max }.sortedByDescending { it.l("msg_id") }
                val other = other(c, u)
                ok(mapOf("from_id" to u, "from_name" to party(u)["name"], "from_avatar_img" to party(u)["avatar"], "from_cust_type" to 60, "target_cust_type" to party(other)["type"],
                    "target_id" to other, "target_name" to party(other)["name"], "target_avatar_img" to party(other)["avatar"], "has_more" to (all.size > rows),
                    "messages" to all.take(rows).map { chatMessage(it) }))
            }
            "api/auth/im/cust/info" -> {
                val id = q.s("cust_id") ?: ""
                ok(mapOf("id" to id, "doctor_id" to (doctorOfCust(id)?.s("id") ?: "")))
            }
            "api/auth/im/product/info" -> find("products", q.s("product_id"))?.let { ok(simpleProduct(it)) } ?: fail("项目不存在")
            "api/auth/im/sync/info" -> ok(mapOf("newest_msg_id" to list("messages").filter { inConv(it, u) }.maxOfOrNull { it.l("msg_id") },
                "newest_read_msg_id" to list("reads").filter { inConv(it, u) && it["reader"] != u }.maxOfOrNull { it.l("msg_id") }))

            // ---- uploads ----
            "api/auth/erp/file/gen/signature" -> {
                val id = nextId(); val name = q.s("file_name") ?: "file"; val key = "${q.s("scene") ?: "FILE"}/$id/${name.replace(Regex("[^\\w.-]"), "_")}"
                val url = baseUrl + "oss/files/" + key; fileUrls[id] = url
                ok(mapOf("ossAccessKeyId" to "local", "url" to url, "host" to baseUrl + "oss/upload", "policy" to b64(gson.toJson(mapOf("key" to key)).toByteArray()),
                    "signature" to UUID.randomUUID().toString(), "key" to key, "fileId" to id, "callback" to "", "zyycustid" to u, "zyyfilename" to name))
            }
            // OCR finds the document in a stored upload but reads no text: every field comes back empty, to be typed
            "api/auth/ocr/busi/lic" -> ok(mapOf("license" to scanned(q), "addressGeo" to null))
            "api/auth/ocr/id/card" -> ok(mapOf("face" to scanned(q), "back" to scanned(q)))

            // ---- certification ----
            "api/auth/bank/select/list" -> ok(page(q, list("banks").filter { q.s("name") == null || it.s("name").contains(q.s("name")!!) }))
            "api/auth/seller/reg/detail" -> ok(me!!.sellerReg)
            "api/auth/seller/reg", "api/auth/seller/reg/update" -> {
                val b = q.body
                if ((b["baseInfo"] as? Map<*, *>)?.get("seller_name") == null) return fail("请填写机构名称")
                if (p.endsWith("update") && me!!.sellerReg == null) return fail("尚未提交入驻申请")
                val id = me!!.sellerReg?.let { (it["baseInfo"] as Map<*, *>)["id"] } ?: nextId()
                me.sellerReg = linkedMapOf("baseInfo" to withUrls(b["baseInfo"]).apply { put("id", id); put("apply_id", id); put("audit_status", 260) },
                    "busiLicDetailRes" to withUrls(b["busiLicAddReq"]), "idcardLicDetailRes" to withUrls(b["idcardLicAddReq"]),
                    "bankInfoDetailRes" to withUrls(b["bankInfoAddReq"]).apply { put("bank_name", find("banks", s("bank_id"))?.s("name")) }, "medLicDetailRes" to withUrls(b["medLicAddReq"]))
                ok()
            }
            "api/auth/doctor/detail" -> ok(me!!.doctorAuth)
            "api/auth/doctor/department/list" -> ok(page(q, list("departments")))
            "api/auth/doctor/disease" -> ok(list("diseases"))
            "api/auth/doctor/project" -> ok(list("projects").filter { it.i("type") == q.i("type") })
            "api/auth/doctor/clinical/title/list" -> ok(list("job_titles"))
            "api/auth/doctor/add", "api/auth/doctor/update" -> doctorAuth(q, me!!, p.endsWith("update"))

            // ---- invoices ----
            "api/auth/invoice/title/add", "api/auth/invoice/title/update" -> {
                val name = q.s("invoice_name") ?: return fail("请填写抬头名称")
                val t = if (p.endsWith("update")) me!!.titles.find { it["id"] == q.s("id") } ?: return fail("抬头不存在")
                    else mutableMapOf<String, Any?>("id" to nextId(), "cust_id" to u).also { me!!.titles += it }
                val def = q.b("set_default") || q.i("is_default") == 1
                if (def) me!!.titles.forEach { it["is_default"] = 0 }
                t.putAll(mapOf("invoice_name" to name, "header_type" to (q.i("header_type") ?: 1), "tax_code" to q.s("tax_code"), "addr" to q.s("addr"),
                    "tel" to q.s("tel"), "bank" to q.s("bank"), "bank_account" to q.s("bank_account"), "is_default" to if (def) 1 else (t["is_default"] ?: 0)))
                ok()
            }
            "api/auth/invoice/title/list" -> ok(page(q, me!!.titles.sortedByDescending { it.i("is_default") }))
            "api/auth/invoice/title/detail" -> me!!.titles.find { it["id"] == q.s("id") }?.let { ok(it) } ?: fail("抬头不存在")
            "api/auth/invoice/title/select/default" -> ok(me!!.titles.find { it.i("is_default") == 1 } ?: me.titles.firstOrNull())
            "api/auth/invoice/order/list" -> ok(page(q, list("orders").filter { o -> o["cust_id"] == u && o.i("status") == 103 && me!!.invoices.none { it["order_id"] == o["id"] } }.map { o ->
                mapOf("id" to o.s("id"), "use_time" to o.l("use_time"), "seller_name" to o.s("seller_name"), "invoice_balance" to o.f("settle_amount"),
                    "settle_amount" to o.f("settle_amount"), "invoice_content" to "医疗服务", "order_code" to o.s("order_code"), "items" to order(o)["items"]) }))
            "api/auth/invoice/commit" -> {
                val o = find("orders", q.s("order_id"))?.takeIf { it["cust_id"] == u && it.i("status") == 103 } ?: return fail("该订单不可开票")
                val t = me!!.titles.find { it["id"] == q.s("invoice_id") } ?: return fail("请选择发票抬头")
                if (me.invoices.any { it["order_id"] == o["id"] }) return fail("该订单已申请开票")
                me.invoices += mutableMapOf("id" to nextId(), "order_id" to o.s("id"), "invoice_amount" to o.f("settle_amount"), "seller_id" to o.s("seller_id"),
                    "seller_name" to o.s("seller_name"), "apply_time" to now(), "is_invoice" to 0, "invoice_header" to t.s("invoice_name"), "tax_number" to t["tax_code"],
                    "invoice_content" to "医疗服务", "invoice_number" to null, "invoice_date" to null, "file_url" to null)
                ok()
            }
            "api/auth/invoice/record/list" -> ok(page(q, me!!.invoices.reversed()))
            "api/auth/invoice/record/detail" -> me!!.invoices.find { it["id"] == q.s("id") }?.let { ok(it) } ?: fail("开票记录不存在")
            else -> null
        }
    }

    // ---- helpers for the handlers above ----
    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }; val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) { val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 }); if (c != 0) return c }
        return 0
    }

    private fun login(phone: String, thirdUserId: String?): Map<String, Any?> {
        val m = list("members").find { it["phone"] == phone } ?: mutableMapOf<String, Any?>("id" to nextId(), "phone" to phone,
            "nick_name" to "用户" + phone.takeLast(4), "avatar_img" to baseUrl + "img/avatar_default.png", "individual_signature" to "", "ip" to "本地").also { list("members") += it }
        val token = UUID.randomUUID().toString().replace("-", ""); tokens[token] = m.s("id"); user(m.s("id"))
        return mapOf("cust_id" to m.s("id"), "username" to m.s("nick_name"), "mobile" to phone, "tokenId" to token, "third_user_id" to thirdUserId)
    }

    /** Issues a token for [phone] directly (tests that skip the login screens). */
    fun loginAs(phone: String): String = synchronized(lock) { login(phone, null)["tokenId"] as String }

    private fun city(c: Rec) = mapOf("id" to c.s("id"), "city_name" to c.s("city_name"), "city_adcode" to c.s("city_adcode"), "province_ad_code" to c.s("province_ad_code"))
    private fun sellersIn(q: Req) = list("sellers").filter { q.s("city_adcode") == null || it.s("city_adcode") == q.s("city_adcode") }
    private fun matches(q: Req, vararg texts: String) = q.s("keyword").let { k -> k == null || texts.any { it.contains(k, ignoreCase = true) } }
    private fun saveSearch(uid: String?, q: Req) {
        val k = q.s("keyword") ?: return; val me = uid?.let { user(it) } ?: return
        me.searches.remove(k); me.searches.add(0, k)
    }

    private fun productDetail(p: Rec, uid: String?): Map<String, Any?> {
        val r = p["rules"] as? Map<String, Any?> ?: emptyMap()
        fun items(k: String) = p.recs(k).map { mapOf("project_name" to it.s("project_name"), "description" to it["description"], "num" to it.i("num"), "price" to it.f("price"),
            "project_content" to it["project_content"], "service_type" to it["service_type"], "teeth_num" to it["teeth_num"], "treatment_methods" to it["treatment_methods"],
            "material_series" to it["material_series"], "accuracy" to it["accuracy"], "inspection_method" to it["inspection_method"], "proposals_num" to it["proposals_num"]) }
        return linkedMapOf("product_id" to p.s("id"), "seller_id" to p.s("seller_id"), "product_name" to p.s("product_name"), "product_img_url" to p.s("product_img_url"),
            "pictures" to listOf(mapOf("img_url" to p.s("product_img_url"), "type" to 2610)), "market_price" to p.f("market_price"), "group_buying_price" to p.f("group_buying_price"),
            "discount" to simpleProduct(p)["discount"], "favorite" to (uid != null && p.s("id") in user(uid).favP), "note" to p["note"],
            "applicable_store_desc" to "${p.recsStr("store_ids").size}家门店可用", "single_purchase_limit" to r["limit"],
            "model" to mapOf("model_contents" to listOf(mapOf("key" to "项目分类", "value" to p.s("sort_name")), mapOf("key" to "适用门店", "value" to p.recsStr("store_ids").joinToString("、") { sellerName(it) })),
                "template_type" to 1, "prefabrication_template_type" to 1),
            "implant_dentists" to null, "service_items" to items("service_items"), "bundled_items" to items("bundled_items"), "premium_items" to items("premium_items"),
            "quality_assurance_service" to "正品保障", "supplementary_information" to null, "purchase_notice_effective_time_desc" to r["effective"],
            "purchase_notice_usable_time_desc" to r["usable"], "purchase_notice_exclusion_time_desc" to "法定节假日除外", "need_reservation" to 1,
            "reservation_desc" to r["reservation"], "phone_reservation_desc" to find("sellers", p.s("seller_id"))?.s("merchant_phone"), "for_the_crowd_desc" to r["crowd"],
            "taboo_people_desc" to r["taboo"], "enjoy_discounts_together" to 1, "enjoy_discounts_together_desc" to "可与优惠券同享", "user_limit_desc" to r["limit"],
            "purchase_limit_num_desc" to r["limit"], "precautions" to "到店请出示核销码")
    }

    private fun cartLine(l: Rec): Map<String, Any?> {
        val p = find("products", l.s("productId"))!!
        return linkedMapOf("productCartId" to l.s("productCartId"), "productId" to p.s("id"), "productName" to p.s("product_name"), "productImgUrl" to p.s("product_img_url"),
            "productNum" to l.i("productNum"), "sellerId" to p.s("seller_id"), "settlePrice" to p.f("group_buying_price"), "selected" to (l["selected"] == true), "status" to 1)
    }

    private fun cartResult(cart: List<Rec>, sellerId: String?): Map<String, Any?> {
        val lines = cart.filter { sellerId == null || it["sellerId"] == sellerId }.map { cartLine(it) }
        fun sums(ls: List<Map<String, Any?>>) = listOf(ls.sumOf { it["productNum"] as Int }, ls.filter { it["selected"] == true }.sumOf { it["productNum"] as Int },
            money(ls.sumOf { (it["productNum"] as Int) * (it["settlePrice"] as Float).toDouble() }), money(ls.filter { it["selected"] == true }.sumOf { (it["productNum"] as Int) * (it["settlePrice"] as Float).toDouble() }))
        val t = sums(lines)
        return linkedMapOf("totalNum" to t[0], "selectedTotalNum" to t[1], "totalMoney" to t[2], "selectedTotalMoney" to t[3], "empty" to lines.isEmpty(),
            "sellerCarts" to lines.groupBy { it["sellerId"] as String }.map { (sid, ls) -> val s = find("sellers", sid)!!; val x = sums(ls)
                linkedMapOf("sellerId" to sid, "sellerName" to s.s("seller_name"), "sellerLogoUrl" to s.s("logo_url"), "cartId" to sid, "totalNum" to x[0], "totalMoney" to x[2],
                    "selectedTotalNum" to x[1], "selectedTotalMoney" to x[3], "products" to ls) }, "products" to lines)
    }

    private fun coupon(c: Rec, selected: Boolean?, canSelect: Boolean?): Map<String, Any?> {
        val th = c.i("is_usage_threshold") == 1
        return linkedMapOf("id" to c.s("id"), "voucher_id" to c.s("voucher_id"), "seller_id" to c["seller_id"], "coupon_type" to c.i("coupon_type"),
            "voucher_type_text" to c["voucher_type_text"], "voucher_money" to c.f("voucher_money"), "value_text" to "￥${c.i("voucher_money")}",
            "is_usage_threshold" to c.i("is_usage_threshold"), "usage_threshold_price" to c.f("usage_threshold_price"),
            "usage_threshold_text" to if (th) "满${c.i("usage_threshold_price")}可用" else "无门槛", "use_time_text" to "领取后30天内有效",
            "instructions" to c.s("instructions"), "is_selected" to selected, "is_can_select" to canSelect, "use_status" to c.i("use_status"))
    }

    /** Prices the buy-now cart or the selected cart lines (of one seller when given) with the chosen coupons. */
    private fun settle(q: Any, me: UserState, uid: String): Pair<Map<String, Any?>, List<Triple<String, List<Rec>, List<Rec>>>>? {
        val get: (String) -> Any? = { k -> if (q is Req) q.raw(k) else (q as Map<*, *>)[k] }
        val buyNow = get("buy_now")?.toString()?.toDoubleOrNull()?.toInt() == 1
        val sellerId = get("seller_id")?.toString()?.takeIf { it.isNotEmpty() }
        val chosen = (get("select_voucher_ids") as? List<*>)?.map { it.toString() }?.toSet() ?: emptySet()
        val lines = (if (buyNow) me.tmpCart else me.cart.filter { it["selected"] == true }).filter { sellerId == null || it["sellerId"] == sellerId }
        if (lines.isEmpty()) return null
        val free = me.coupons.filter { it.i("use_status") == 2420 }
        var platformUsed = false
        val plan = mutableListOf<Triple<String, List<Rec>, List<Rec>>>()
        val sellers = lines.groupBy { it.s("sellerId") }.map { (sid, ls) ->
            val s = find("sellers", sid)!!; val products = ls.map { cartLine(it) }
            val total = money(products.sumOf { (it["productNum"] as Int) * (it["settlePrice"] as Float).toDouble() })
            val used = mutableListOf<Rec>()
            fun pick(type: Int, ok: (Rec) -> Boolean): Pair<List<Map<String, Any?>>, Double> {
                var money = 0.0
                val cs = free.filter { it.i("coupon_type") == type && ok(it) }.map { c ->
                    val can = total - used.sumOf { it.f("voucher_money").toDouble() } >= c.f("usage_threshold_price") && !(type == 2740 && platformUsed)
                    val sel = can && c.s("id") in chosen && money == 0.0
                    if (sel) { money = c.f("voucher_money").toDouble(); used += c; if (type == 2740) platformUsed = true }
                    coupon(c, sel, can)
                }
                return cs to money
            }
            val (pc, pm) = pick(2742) { c -> products.any { it["productId"] == c.s("product_id") } }
            val (sc, sm) = pick(2741) { it.s("seller_id") == sid }
            val (tc, tm) = pick(2740) { true }
            val discount = money(minOf(total, pm + sm + tm))
            plan += Triple(sid, ls, used)
            linkedMapOf("sellerId" to sid, "sellerName" to s.s("seller_name"), "sellerLogoUrl" to s.s("logo_url"), "total_num" to ls.sumOf { it.i("productNum") },
                "total_money" to total, "total_discount_money" to discount, "settle_money" to money(total - discount), "products" to products,
                "product_vouchers" to pc, "product_voucher_money" to pm, "seller_vouchers" to sc, "seller_voucher_money" to sm, "platform_vouchers" to tc, "platform_voucher_money" to tm)
        }
        return linkedMapOf("total_money" to money(sellers.sumOf { it["total_money"] as Double }), "total_discount_money" to money(sellers.sumOf { it["total_discount_money"] as Double }),
            "total_settle_money" to money(sellers.sumOf { it["settle_money"] as Double }), "total_num" to sellers.sumOf { it["total_num"] as Int },
            "mobile" to (member(uid)?.s("phone") ?: ""), "order_settle_infos" to sellers) to plan
    }

    private fun commit(q: Req, me: UserState, uid: String): MockResponse {
        val (preview, plan) = settle(q, me, uid) ?: return fail("请选择要结算的项目")
        val infos = preview["order_settle_infos"] as List<Map<String, Any?>>
        val orders = plan.mapIndexed { i, (sid, lines, used) ->
            val s = find("sellers", sid)!!; val info = infos[i]
            used.forEach { it["use_status"] = 2421 }
            mutableMapOf<String, Any?>("id" to nextId(), "order_code" to "ZY" + now() + i, "cust_id" to uid, "status" to 101, "phone" to preview["mobile"], "channel" to "APP",
                "seller_id" to sid, "seller_name" to s.s("seller_name"), "seller_logo_url" to s.s("logo_url"), "settle_amount" to info["settle_money"],
                "voucher_amount" to info["total_discount_money"], "coupon_ids" to used.map { it.s("id") }, "create_time" to now(),
                "items" to lines.map { l -> val p = find("products", l.s("productId"))!!
                    mutableMapOf<String, Any?>("id" to nextId(), "product_id" to p.s("id"), "product_name" to p.s("product_name"), "product_main_img" to p.s("product_img_url"),
                        "num" to l.i("productNum"), "price" to p.f("group_buying_price")) }.toMutableList())
        }
        list("orders").addAll(orders)
        if (q.b("buy_now")) me.tmpCart.clear() else me.cart.removeAll { l -> plan.any { l in it.second } }
        val merged = if (orders.size > 1) ("M" + nextId()).also { id -> list("merges") += mutableMapOf("id" to id, "orders" to orders.map { it.s("id") }) } else orders[0].s("id")
        return ok(mapOf("order_id" to merged, "order_code" to orders[0].s("order_code"), "merge_order" to (orders.size > 1),
            "settle_amount" to preview["total_settle_money"], "pay_status" to 0, "left_pay_time" to 1800))
    }

    private fun ordersOf(id: String) = find("merges", id)?.recsStr("orders")?.mapNotNull { find("orders", it) } ?: listOfNotNull(find("orders", id))
    private fun itemsOf(o: Rec) = o.recs("items")
    private fun codes(i: Rec) = i.recs("qr_codes")
    private fun restoreCoupons(o: Rec, me: UserState) = me.coupons.filter { it.s("id") in o.recsStr("coupon_ids") }.forEach { it["use_status"] = 2420 }

    private fun order(o: Rec): Map<String, Any?> {
        val refund = find("refunds", o["refund_id"] as String?)
        return linkedMapOf("id" to o.s("id"), "order_code" to o.s("order_code"), "status" to o.i("status"), "phone" to o["phone"], "channel" to o["channel"],
            "seller_id" to o.s("seller_id"), "seller_name" to o.s("seller_name"), "seller_logo_url" to o.s("seller_logo_url"), "settle_amount" to o.f("settle_amount"),
            "voucher_amount" to o.f("voucher_amount"), "merge_order" to false, "items" to itemsOf(o).map { i ->
                linkedMapOf("id" to i.s("id"), "product_id" to i.s("product_id"), "product_name" to i.s("product_name"), "product_main_img" to i.s("product_main_img"),
                    "product_num" to i.i("num"), "qrcode_url" to baseUrl + "img/qr_${i.s("id")}.png", "settle_price" to i.f("price"),
                    "settle_subtotal" to money(i.f("price").toDouble() * i.i("num")), "qr_codes" to if (i["qr_codes"] == null) null else codes(i).map { c ->
                        mapOf("id" to c.s("id"), "qr_code" to c.s("qr_code"), "product_num" to 1, "verification_status" to c.i("verification_status"),
                            "refund_status" to c["refund_status"], "refund_id" to c["refund_id"]) }) },
            "create_time" to o["create_time"], "pay_success_time" to o["pay_success_time"], "cancel_time" to o["cancel_time"], "use_time" to o["use_time"],
            "refund_time" to o["refund_time"], "whole_refund" to (o.i("status") == 104), "refund_id" to o["refund_id"], "refund_status" to refund?.let { 1 })
    }

    /** Refundable units: paid and unused codes not yet refunded. */
    private fun refundable(i: Rec) = codes(i).filter { it.i("verification_status") == 0 && it["refund_id"] == null }

    private fun refundPreview(q: Req, uid: String): Map<String, Any?>? {
        val o = find("orders", q.s("order_id"))?.takeIf { it["cust_id"] == uid && it.i("status") == 102 } ?: return null
        val asked = (q.raw("items") as? List<*>)?.mapNotNull { it as? Map<*, *> }?.associate { it["order_item_id"].toString() to ((it["num"] as? Number)?.toInt() ?: 0) }
        val items = itemsOf(o).map { i ->
            val max = refundable(i).size; val cur = (asked?.get(i.s("id")) ?: max).coerceIn(0, max); val price = i.f("price").toDouble()
            linkedMapOf("id" to i.s("id"), "product_id" to i.s("product_id"), "product_num" to i.i("num"), "product_name" to i.s("product_name"),
                "product_main_img" to i.s("product_main_img"), "settle_price" to price, "settle_subtotal" to money(price * i.i("num")),
                "refund_num" to i.i("num") - max, "refund_amount" to money(price * (i.i("num") - max)), "max_refund_num" to max, "max_refund_amount" to money(price * max),
                "cur_refund_num" to cur, "cur_refund_amount" to money(price * cur))
        }
        val gross = itemsOf(o).sumOf { it.f("price").toDouble() * it.i("num") }
        val ratio = if (gross > 0) o.f("settle_amount") / gross else 1.0
        return linkedMapOf("id" to o.s("id"), "refund_amount" to money(items.sumOf { it["cur_refund_amount"] as Double } * ratio),
            "seller_name" to o.s("seller_name"), "seller_logo_url" to o.s("seller_logo_url"), "items" to items)
    }

    private fun refund(q: Req, uid: String): MockResponse {
        val pv = refundPreview(q, uid) ?: return fail("订单不可退款")
        if (q.i("reason_code") == null) return fail("请选择退款原因")
        val o = find("orders", q.s("order_id"))!!
        val items = (pv["items"] as List<Map<String, Any?>>).filter { (it["cur_refund_num"] as Int) > 0 }
        if (items.isEmpty()) return fail("请选择退款项目")
        val id = nextId(); val t = now()
        items.forEach { it2 -> refundable(itemsOf(o).find { it.s("id") == it2["id"] }!!).take(it2["cur_refund_num"] as Int).forEach { it["refund_id"] = id; it["refund_status"] = 1 } }
        list("refunds") += mutableMapOf("id" to id, "refund_name" to items.joinToString("、") { it["product_name"] as String }, "refund_code" to "TK$t",
            "refund_amount" to pv["refund_amount"], "settle_subtotal" to o.f("settle_amount"), "settle_time" to (o["pay_success_time"] ?: t), "order_code" to o.s("order_code"),
            "channel" to "原路退回", "status_text" to "退款成功", "reason" to (q.s("reason") ?: ""), "remark" to q.s("remark"),
            "records" to listOf(mapOf("node" to 1, "status_text" to "提交申请", "create_time" to t, "text" to (q.s("reason") ?: "")),
                mapOf("node" to 2, "status_text" to "退款成功", "create_time" to t, "text" to "￥${pv["refund_amount"]}已原路退回")))
        o["refund_id"] = id
        if (itemsOf(o).all { i -> codes(i).all { it["refund_id"] != null } }) { o["status"] = 104; o["refund_time"] = t }
        return ok()
    }

    private fun diaryDetail(d: Rec, uid: String?): Map<String, Any?> {
        val m = member(d.s("cust_id")); val doc = doctorOfCust(d.s("cust_id")); val p = find("products", d["product_id"] as String?)
        return linkedMapOf("id" to d.s("id"), "cust_id" to d.s("cust_id"), "cust_doctor_id" to doc?.s("id"), "cust_doctor_seller_id" to doc?.s("seller_id"),
            "avatar_img" to (m?.s("avatar_img") ?: ""), "nick_name" to (m?.s("nick_name") ?: ""), "ip" to (m?.s("ip") ?: ""),
            "diary_num" to list("diaries").count { it["cust_id"] == d["cust_id"] }, "is_attention" to isFollowing(uid, d.s("cust_id")), "is_self" to (uid == d.s("cust_id")),
            "format_like_num" to fmt(likeCount(d)), "format_fav_num" to fmt(favCount(d)), "format_comment_num" to fmt(commentsOf(d.s("id")).size),
            "is_like" to (uid != null && d.s("id") in user(uid).likeD), "is_fav" to (uid != null && d.s("id") in user(uid).favD), "content" to d.s("content"),
            "audit_status" to d.i("audit_status"), "diary_type" to d.i("diary_type"), "create_time" to d.l("create_time"), "update_time" to d.l("update_time"),
            "img_list" to d["img_list"], "order_item_qrcode_id" to d["order_item_qrcode_id"], "product_id" to d["product_id"], "product_name" to p?.s("product_name"),
            "product_main_img" to p?.s("product_img_url"), "product_score" to d["product_score"], "seller_id" to d["seller_id"], "seller_name" to (d["seller_id"] as String?)?.let { sellerName(it) },
            "doctor_id" to d["doctor_id"], "doctor_name" to find("doctors", d["doctor_id"] as String?)?.s("name"))
    }

    private fun comment(c: Rec, uid: String?): Map<String, Any?> {
        val m = member(c.s("cust_id"))
        fun likes(x: Rec) = users.values.count { x.s("id") in it.likeC }
        return linkedMapOf("id" to c.s("id"), "doc_id" to doctorOfCust(c.s("cust_id"))?.s("id"), "avatar_img" to (m?.s("avatar_img") ?: ""), "nick_name" to (m?.s("nick_name") ?: ""),
            "cust_id" to c.s("cust_id"), "diary_id" to c.s("diary_id"), "comment_pid" to null, "content" to c.s("content"), "create_time" to c.l("create_time"),
            "location_area" to (m?.s("ip") ?: ""), "is_like" to (uid != null && c.s("id") in user(uid).likeC), "is_self" to (uid == c.s("cust_id")),
            "format_like_num" to fmt(likes(c)), "reply_type" to 1, "reply_type_target" to 1,
            "children_comment" to list("comments").filter { it["comment_pid"] == c["id"] }.map { r -> val rm = member(r.s("cust_id")); val t = member(r["reply_target_id"] as String?)
                linkedMapOf("id" to r.s("id"), "diary_id" to r.s("diary_id"), "comment_pid" to c.s("id"), "cust_id" to r.s("cust_id"), "doc_id" to doctorOfCust(r.s("cust_id"))?.s("id"),
                    "avatar_img" to (rm?.s("avatar_img") ?: ""), "nick_name" to (rm?.s("nick_name") ?: ""), "is_self" to (uid == r.s("cust_id")), "content" to r.s("content"),
                    "create_time" to r.l("create_time"), "location_area" to (rm?.s("ip") ?: ""), "reply_type" to 2, "reply_type_target" to 1, "reply_target_id" to t?.s("id"),
                    "reply_avatar_img" to t?.s("avatar_img"), "reply_nick_name" to t?.s("nick_name"), "is_like" to (uid != null && r.s("id") in user(uid).likeC), "format_like_num" to fmt(likes(r))) })
    }

    private fun involved(uid: String): List<Map<String, Any?>> {
        val touched = mutableMapOf<String, Long>()
        list("comments").filter { it["cust_id"] == uid }.forEach { touched.merge(it.s("diary_id"), it.l("create_time"), ::maxOf) }
        user(uid).likeD.forEach { touched.putIfAbsent(it, 0L) }
        return touched.entries.sortedByDescending { it.value }.mapNotNull { (id, t) -> find("diaries", id)?.let { d -> val m = member(d.s("cust_id"))
            linkedMapOf("id" to d.s("id"), "nick_name" to (m?.s("nick_name") ?: ""), "avatar_img" to (m?.s("avatar_img") ?: ""), "diary_type" to d.i("diary_type"),
                "content" to d.s("content"), "format_like_num" to fmt(likeCount(d)), "format_fav_num" to fmt(favCount(d)), "format_comment_num" to fmt(commentsOf(id).size),
                "img_list" to d["img_list"], "involved_time" to t, "product_score" to d["product_score"]) } }
    }

    private fun writeDiary(q: Req, uid: String, create: Boolean): MockResponse {
        val content = q.s("content")?.trim().orEmpty()
        if (content.isEmpty()) return fail("请输入日记内容")
        val imgs = q.strs("img_urls").map { u -> mapOf("img_id" to (fileUrls.entries.find { it.value == u }?.key ?: u), "img_url" to (fileUrls[u] ?: u), "img_width" to 600, "img_height" to 800) }
        val d = if (create) mutableMapOf<String, Any?>("id" to nextId(), "cust_id" to uid, "create_time" to now(), "audit_status" to 1).also { list("diaries") += it }
            else find("diaries", q.s("id"))?.takeIf { it["cust_id"] == uid } ?: return fail("只能编辑自己的日记")
        val code = q.s("order_item_qrcode_id") ?: d["order_item_qrcode_id"] as String?
        val hit = code?.let { c -> list("orders").firstNotNullOfOrNull { o -> itemsOf(o).find { i -> codes(i).any { it["id"] == c } }?.let { o to it } } }
        if (code != null && (hit == null || hit.first["cust_id"] != uid)) return fail("核销码不存在")
        d.putAll(mapOf("content" to content, "title" to content.take(20), "img_list" to imgs, "update_time" to now(), "diary_type" to (q.i("diary_type") ?: if (hit != null) 2950 else 2951),
            "order_item_qrcode_id" to code, "product_score" to q.d("product_score"), "doctor_id" to (q.s("doctor_id") ?: d["doctor_id"])))
        hit?.let { (o, i) -> d["product_id"] = i.s("product_id"); d["seller_id"] = o.s("seller_id") }
        return ok(if (create) d.s("id") else null)
    }

    private fun scanned(q: Req) = if (files.containsKey(q.s("url")?.substringAfter("oss/files/"))) mapOf<String, Any?>() else null

    private fun withUrls(v: Any?): MutableMap<String, Any?> {
        val m = linkedMapOf<String, Any?>(); (v as? Map<*, *>)?.forEach { (k, x) -> m[k.toString()] = if (x is Double && x % 1 == 0.0) x.toLong() else x }
        m.keys.filter { it.endsWith("img_id") || it.endsWith("_id") && fileUrls.containsKey(m.s(it)) }.forEach { k -> fileUrls[m.s(k)]?.let { m[k.removeSuffix("id") + "url"] = it } }
        return m
    }

    private fun doctorAuth(q: Req, me: UserState, update: Boolean): MockResponse {
        if (q.s("name") == null) return fail("请填写姓名")
        if (update && me.doctorAuth == null) return fail("尚未提交认证")
        val b = q.body; val dep = find("departments", q.s("department"))
        val dis = list("diseases").flatMap { it.recs("values") }; val pro = list("projects").flatMap { it.recs("dicValues") }
        val title = withUrls(b["clinical_title"]); val code = title.i("clinical_title")
        title["id"] = nextId(); title["clinical_title_text"] = list("job_titles").find { it.i("code") == code }?.s("name") ?: ""
        me.doctorAuth = linkedMapOf("audit_status" to 260, "id" to (me.doctorAuth?.get("id") ?: nextId()), "name" to q.s("name"), "identity_type" to (q.i("identity_type") ?: 1),
            "cert_img_id" to q.s("cert_img_id"), "cert_img_url" to fileUrls[q.s("cert_img_id") ?: ""], "nationality_name" to q.s("nationality_name"),
            "img_id" to (q.s("img_id") ?: ""), "img_url" to (fileUrls[q.s("img_id") ?: ""] ?: ""), "department" to (q.s("department") ?: ""), "department_name" to (dep?.s("name") ?: ""),
            "personal_profile" to (q.s("personal_profile") ?: ""), "idcard_lic" to withUrls(b["idcard_lic"]).apply { put("name", q.s("name")) },
            "img_list" to q.strs("img_list").map { mapOf("id" to it, "url" to (fileUrls[it] ?: "")) },
            "disease_list" to q.strs("disease_list").map { id -> mapOf("dic_value_id" to id, "name" to (dis.find { it["id"] == id }?.s("value") ?: "")) },
            "project_list" to q.strs("project_list").map { id -> mapOf("dic_value_id" to id, "name" to (pro.find { it["id"] == id }?.s("value") ?: "")) },
            "clinical_title" to title, "prac_cert" to withUrls(b["prac_cert"]).apply { put("id", nextId()); putIfAbsent("practice_scope_value", pro.find { it["id"] == s("practice_scope") }?.s("value") ?: "") },
            "qual_cert" to withUrls(b["qual_cert"]).apply { put("id", nextId()) })
        return ok()
    }

    // ---- chat ----
    private fun conv(id: String?) = list("conversations").find { it.s("id") == id }
    private fun other(c: Rec, uid: String) = if (c["from_id"] == uid) c.s("target_id") else c.s("from_id")
    private fun inConv(m: Rec, uid: String) = conv(m.s("conversation_id"))?.let { it["from_id"] == uid || it["target_id"] == uid } == true
    private fun party(id: String): Map<String, Any?> = when {
        id == "CS" -> mapOf("name" to "平台客服", "avatar" to baseUrl + "img/service.png", "type" to 62)
        id.startsWith("S") -> find("sellers", id.drop(1)).let { mapOf("name" to (it?.s("seller_name") ?: ""), "avatar" to it?.s("logo_url"), "type" to 61) }
        else -> member(id).let { mapOf("name" to (it?.s("nick_name") ?: ""), "avatar" to it?.s("avatar_img"), "type" to 60) }
    }

    private fun conversation(c: Rec, uid: String): Map<String, Any?> {
        val other = other(c, uid); val msgs = list("messages").filter { it["conversation_id"] == c["id"] }; val last = msgs.lastOrNull()
        val readTo = list("reads").filter { it["conversation_id"] == c["id"] && it["reader"] == uid }.maxOfOrNull { it.l("msg_id") } ?: 0L
        return linkedMapOf("id" to c.s("id"), "conversation_type" to c.i("conversation_type"), "from_id" to uid, "from_name" to party(uid)["name"],
            "from_avatar_img" to party(uid)["avatar"], "target_id" to other, "target_name" to party(other)["name"], "target_avatar_img" to party(other)["avatar"],
            "last_update_time" to (last?.l("send_time") ?: c.l("create_time")), "last_msg_text" to last?.get("msg_text"), "last_msg_format" to last?.get("msg_format"),
            "last_msg_type" to last?.get("msg_type"), "create_time" to c.l("create_time").toString(), "unread" to msgs.count { it["from_id"] != uid && it.l("msg_id") > readTo })
    }

    private fun chatMessage(m: Rec) = linkedMapOf("id" to m.l("msg_id"), "from_id" to m.s("from_id"), "target_id" to m.s("target_id"), "uuid" to m.s("uuid"),
        "from_platform" to m.i("from_platform"), "msg_type" to "p2p", "msg_format" to m.s("msg_format"), "send_time" to m.l("send_time"), "msg_text" to m.s("msg_text"),
        "is_read" to m.i("is_read"))

    private fun pulled(m: Rec) = LinkedHashMap<String, Any?>(chatMessage(m)).apply {
        remove("id"); put("msg_id", m.l("msg_id")); put("conversation_id", m.s("conversation_id"))
        put("from_name", party(m.s("from_id"))["name"]); put("from_avatar_img", party(m.s("from_id"))["avatar"])
    }

    private fun addMessage(c: Rec, from: String, format: String, text: String, uuid: String, platform: Int): Long {
        val id = ++msgSeq
        list("messages") += mutableMapOf("msg_id" to id, "conversation_id" to c.s("id"), "from_id" to from, "target_id" to other(c, from), "uuid" to uuid,
            "from_platform" to platform, "msg_format" to format, "send_time" to now(), "msg_text" to text, "is_read" to 0)
        log("message $id in ${c["id"]} from $from: $text")
        push(other(c, from), mapOf("msg_type" to "command", "msg_format" to "server_new_msg", "ack_id" to id.toString()))
        return id
    }

    private fun markRead(c: Rec, reader: String, upTo: Long) {
        list("messages").filter { it["conversation_id"] == c["id"] && it["from_id"] != reader && it.l("msg_id") <= upTo }.forEach { it["is_read"] = 1 }
        list("reads") += mutableMapOf("conversation_id" to c.s("id"), "reader" to reader, "msg_id" to upTo)
        push(other(c, reader), mapOf("msg_type" to "command", "msg_format" to "server_new_msg", "ack_id" to "r$upTo"))
    }

    private fun push(to: String, frame: Any) {
        val text = gson.toJson(frame)
        sockets.filterValues { it == to }.keys.forEach { it.send(text) }
    }

    private fun wsUpgrade(q: Req): MockResponse {
        val uid = tokens[q.url.queryParameter("token") ?: ""] ?: return MockResponse().setResponseCode(401)
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) { synchronized(lock) { sockets[webSocket] = uid }; log("socket open for $uid") }
            override fun onMessage(webSocket: WebSocket, text: String) { synchronized(lock) { onFrame(webSocket, uid, text) } }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { synchronized(lock) { sockets.remove(webSocket) }; webSocket.close(1000, null) }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { synchronized(lock) { sockets.remove(webSocket) } }
        })
    }

    private fun onFrame(ws: WebSocket, uid: String, text: String) {
        val m = runCatching { gson.fromJson(text, Map::class.java) as Map<String, Any?> }.getOrNull() ?: return
        fun send(o: Any) = ws.send(gson.toJson(o))
        when ("${m["msg_type"]}/${m["msg_format"]}") {
            "command/heart_beat" -> send(mapOf("msg_type" to "command", "msg_format" to "heart_beat", "message" to "pong"))
            "p2p/text", "p2p/image", "p2p/goods_link" -> {
                val uuid = m.s("uuid"); val c = conv(m.s("conversation_id"))?.takeIf { it["from_id"] == uid || it["target_id"] == uid }
                val body = m["message"] as? Map<*, *>
                val error = when {
                    c == null -> 2000001 to "会话不存在"
                    body == null || (m["msg_format"] == "text" && body["content"]?.toString().isNullOrBlank()) -> 2000001 to "消息格式不正确"
                    m["msg_format"] == "text" && Regex("违禁").containsMatchIn(body["content"].toString()) -> 2000000 to "存在违禁词"
                    else -> null
                }
                if (error != null) send(mapOf("msg_type" to "command", "msg_format" to "ack", "code" to error.first, "msg_id" to null, "uuid" to uuid, "message" to error.second))
                else {
                    val id = addMessage(c!!, uid, m.s("msg_format"), gson.toJson(body), uuid, 3)
                    send(mapOf("msg_type" to "command", "msg_format" to "ack", "code" to 0, "msg_id" to id, "uuid" to uuid, "message" to "成功"))
                }
            }
            "command/get_new_msg" -> {
                val after = m.l("newest_msg_id"); val readAfter = m.l("newest_read_msg_id")
                val msgs = list("messages").filter { inConv(it, uid) && it["from_id"] != uid && it.l("msg_id") > after }.sortedBy { it.l("msg_id") }
                val reads = list("reads").filter { inConv(it, uid) && it["reader"] != uid && it.l("msg_id") > readAfter }
                    .map { mapOf("msg_id" to it.l("msg_id"), "msg_type" to "command", "msg_format" to "update_read_msg", "conversation_id" to it.s("conversation_id"),
                        "from_id" to it.s("reader"), "target_id" to uid, "uuid" to "", "from_platform" to 4, "send_time" to now(), "msg_text" to "", "is_read" to 1,
                        "from_name" to party(it.s("reader"))["name"], "from_avatar_img" to party(it.s("reader"))["avatar"]) }
                val batch = msgs.take(50)
                send(mapOf("msg_type" to "p2p", "msg_format" to "new_msg", "messages" to batch.map { pulled(it) } + reads, "has_more_msg" to (msgs.size > batch.size)))
            }
            "command/update_read_msg" -> conv(m.s("conversation_id"))?.takeIf { it["from_id"] == uid || it["target_id"] == uid }?.let { markRead(it, uid, m.l("last_read_msg_id")) }
            "command/ack" -> {}
        }
    }

    // ---- uploads ----
    private fun ossUpload(q: Req): MockResponse {
        val boundary = q.r.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"') ?: ""
        if (boundary.isEmpty()) return MockResponse().setResponseCode(400).setBody("multipart form expected")
        val fields = mutableMapOf<String, String>(); var file: Pair<String, ByteArray>? = null
        val data = q.r.body.clone().readByteArray(); val delim = "--$boundary".toByteArray()
        fun indexOf(from: Int, pat: ByteArray, end: Int = data.size) = (from..end - pat.size).firstOrNull { i -> pat.indices.all { data[i + it] == pat[it] } } ?: -1
        var at = indexOf(0, delim)
        while (at >= 0 && at + delim.size + 2 <= data.size && data[at + delim.size] != '-'.code.toByte()) {
            val start = at + delim.size + 2; val next = indexOf(start, delim); if (next < 0) break
            val split = indexOf(start, "\r\n\r\n".toByteArray(), next)
            val headers = String(data, start, split - start, Charsets.UTF_8); val content = data.copyOfRange(split + 4, next - 2)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: ""
            if (headers.contains("filename=")) file = (Regex("(?i)content-type:\\s*(\\S+)").find(headers)?.groupValues?.get(1) ?: "application/octet-stream") to content
            else fields[name] = String(content, Charsets.UTF_8)
            at = next
        }
        val key = fields["key"] ?: return MockResponse().setResponseCode(400).setBody("key missing")
        val f = file ?: return MockResponse().setResponseCode(400).setBody("file missing")
        files[key] = f; log("stored upload $key (${f.second.size} bytes)")
        return json(mapOf("Status" to "OK", "url" to baseUrl + "oss/files/" + key, "fileId" to fields["x:zyyfileid"]))
    }

    // ---- images and captcha crypto ----
    private fun png(seedText: String, w: Int, h: Int, draw: (BufferedImage) -> Unit = {}): ByteArray {
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        val g = img.createGraphics(); g.color = Color(Color.HSBtoRGB((seedText.hashCode() % 360) / 360f, 0.35f, 0.9f)); g.fillRect(0, 0, w, h); g.dispose()
        draw(img)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    private fun puzzle(x: Int, piece: Boolean): ByteArray =
        if (piece) png("piece", 47, 155) { img -> for (i in 0 until 47) for (j in 0 until 155) if (j !in 54..100) img.setRGB(i, j, 0) else if (i == 0 || i == 46) img.setRGB(i, j, -1) }
        else png("background", 310, 155) { img -> for (i in x until x + 47) for (j in 54..100) img.setRGB(i, j, Color(60, 60, 60).rgb) }

    private fun b64(b: ByteArray) = Base64.getEncoder().encodeToString(b)
    private fun aes(key: String, b64Text: String) = String(Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES")) }
        .doFinal(Base64.getMimeDecoder().decode(b64Text)))
    private fun aesEncrypt(key: String, text: String) = b64(Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES")) }
        .doFinal(text.toByteArray()))

    companion object {
        private val quiet = java.util.logging.Logger.getLogger(MockWebServer::class.java.name)

        /** Runs the stand-in standalone: `[port] [seed file]` (port 0 picks a free one). */
        @JvmStatic
        fun main(args: Array<String>) {
            val s = StandInServer(File(args.getOrNull(1) ?: System.getProperty("lorveto.seed", "stubs/server/seed.json"))).start(args.getOrNull(0)?.toInt() ?: 8080)
            println("Stand-in backend at ${s.baseUrl}  (run the app with -Dlorveto.baseUrl=${s.baseUrl})")
            Thread.currentThread().join()
        }
    }
}
