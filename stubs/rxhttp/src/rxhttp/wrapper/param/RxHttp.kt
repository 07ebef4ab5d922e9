// Stand-in for RxHttp's request builder (rxhttp.wrapper.param.RxHttp), over the served OkHttp 3 and
// Gson. get: add/addQuery go to the query string; postJson: add builds a JSON object; postForm: add
// builds a form, multipart after setMultiForm/addPart; postBody: setBody(obj) is sent as JSON.
// Relative paths are joined to RxHttpPlugins.baseUrl, http(s) URLs are used as they are; unless
// setAssemblyEnabled(false), RxHttpPlugins.onParamAssembly runs on each request when it is sent.
// toObservable runs on Schedulers.io and parses the body into the requested (generic) type.
package rxhttp.wrapper.param

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.lorveto.app.http.HttpResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RxHttp private constructor(private val method: String, private val path: String, private val kind: Int) {
    private val query = ArrayList<Triple<String, String, Boolean>>()
    private val params = LinkedHashMap<String, Any?>()
    private val parts = ArrayList<Triple<Context, String, Uri>>()
    private val headers = Headers.Builder()
    private var assembling: Headers.Builder? = null
    private var assemblyEnabled = true
    private var multiForm = false
    private var body: Any? = null

    fun add(key: String, value: Any?) = apply { if (kind == GET) addQuery(key, value) else params[key] = value }

    fun addQuery(key: String, value: Any?) = apply { if (value != null) query += Triple(key, value.toString(), false) }

    /** The value is already URL-encoded and is not encoded again. */
    fun addEncodedQuery(key: String, value: Any?) = apply { if (value != null) query += Triple(key, value.toString(), true) }

    fun addHeader(key: String, value: String?) = apply { if (value != null) (assembling ?: headers).add(key, value) }

    fun setAssemblyEnabled(enabled: Boolean) = apply { assemblyEnabled = enabled }

    fun setMultiForm() = apply { multiForm = true }

    /** A multipart file part read from [uri] (content:, file: or a plain path) when the request is sent. */
    fun addPart(context: Context, name: String, uri: Uri) = apply { parts += Triple(context.applicationContext, name, uri) }

    fun setBody(value: Any) = apply { body = value }

    fun <T : Any> toObservable(parser: Parser<T>): Observable<T> = Observable.create<T> { emitter ->
        try {
            val call = newCall()
            emitter.setCancellable { call.cancel() }
            emitter.onNext(call.execute().use { parser.onParse(it) })
            emitter.onComplete()
        } catch (e: Throwable) {
            emitter.tryOnError(e) // dropped once disposed (e.g. the call cancelled on destroy)
        }
    }.subscribeOn(Schedulers.io())

    fun <T : Any> toObservable(type: Type): Observable<T> = toObservable(SmartParser.wrap<T>(type))

    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T : Any> toObservable(): Observable<T> = toObservable(typeOf<T>().javaType)

    /** The reply parsed as the app's HttpResult<T>; its code is left to the caller. */
    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T> toObservableResult(): Observable<HttpResult<T>> = toObservable(typeOf<HttpResult<T>>().javaType)

    /** Builds the OkHttp call; runs the global parameter assembly, so call it off the main thread. */
    fun newCall(): Call = RxHttpPlugins.okHttpClient.newCall(buildRequest())

    private fun buildRequest(): Request {
        val url = if (path.startsWith("http://", true) || path.startsWith("https://", true)) path else {
            val base = RxHttpPlugins.baseUrl
            check(base.isNotEmpty()) { "No base URL for \"$path\": call RxHttpPlugins.setBaseUrl at app start" }
            base.trimEnd('/') + "/" + path.trimStart('/')
        }
        val urlBuilder = HttpUrl.get(url).newBuilder()
        for ((k, v, encoded) in query) {
            if (encoded) urlBuilder.addEncodedQueryParameter(k, v) else urlBuilder.addQueryParameter(k, v)
        }
        val allHeaders = Headers.Builder()
        val assembly = RxHttpPlugins.onParamAssembly
        if (assemblyEnabled && assembly != null) {
            assembling = allHeaders
            try { assembly.accept(this) } finally { assembling = null }
        }
        val own = headers.build()
        for (i in 0 until own.size()) allHeaders.set(own.name(i), own.value(i))
        val requestBody = when (kind) {
            GET -> null
            JSON -> RequestBody.create(JSON_TYPE, SmartParser.gson.toJson(params))
            BODY -> RequestBody.create(JSON_TYPE, SmartParser.gson.toJson(body ?: Any()))
            else -> if (multiForm || parts.isNotEmpty()) {
                val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
                params.forEach { (k, v) -> if (v != null) multipart.addFormDataPart(k, v.toString()) }
                parts.forEach { (context, name, uri) -> addFilePart(multipart, context, name, uri) }
                multipart.build()
            } else {
                val form = FormBody.Builder()
                params.forEach { (k, v) -> if (v != null) form.add(k, v.toString()) }
                form.build()
            }
        }
        return Request.Builder().url(urlBuilder.build()).headers(allHeaders.build()).method(method, requestBody).build()
    }

    private fun addFilePart(multipart: MultipartBody.Builder, context: Context, name: String, uri: Uri) {
        val resolver = context.contentResolver
        val file = if (uri.scheme == null || uri.scheme == "file") File(uri.path ?: uri.toString()) else null
        val fileName = file?.name
            ?: resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: uri.lastPathSegment ?: name
        val input = if (file != null) file.inputStream() else resolver.openInputStream(uri)
        val bytes = (input ?: throw IOException("Cannot open $uri")).use { it.readBytes() }
        val mime = (if (file == null) resolver.getType(uri) else null)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.', "").lowercase())
            ?: "application/octet-stream"
        multipart.addFormDataPart(name, fileName, RequestBody.create(MediaType.get(mime), bytes))
    }

    companion object {
        private const val GET = 0
        private const val JSON = 1
        private const val FORM = 2
        private const val BODY = 3
        private val JSON_TYPE = MediaType.get("application/json; charset=utf-8")

        @JvmStatic fun get(url: String) = RxHttp("GET", url, GET)

        @JvmStatic fun postJson(url: String) = RxHttp("POST", url, JSON)

        @JvmStatic fun postForm(url: String) = RxHttp("POST", url, FORM)

        @JvmStatic fun postBody(url: String) = RxHttp("POST", url, BODY)
    }
}

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
inline fun <reified T : Any> RxHttp.toObservable(): Observable<T> = toObservable<T>()
