// Stand-in for RxHttp's parsers (package rxhttp.wrapper.parse): Parser turns an OkHttp response into
// a value; SmartParser.wrap(type) parses the body with Gson into any (generic) type, a String as is,
// and OkResponse<X> as just the status. Other non-2xx replies throw an IOException naming the
// status and URL; an empty body throws too.
package rxhttp.wrapper.parse

import com.google.gson.Gson
import okhttp3.Response
import rxhttp.wrapper.entity.OkResponse
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

fun interface Parser<T> {
    @Throws(IOException::class)
    fun onParse(response: Response): T
}

object SmartParser {
    @JvmStatic val gson = Gson()

    @JvmStatic fun <T> wrap(type: Type): Parser<T> = Parser { parse(it, type) }

    @Suppress("UNCHECKED_CAST")
    private fun <T> parse(response: Response, type: Type): T {
        if (type is ParameterizedType && type.rawType == OkResponse::class.java) {
            return OkResponse<Any>(response) as T
        }
        if (!response.isSuccessful) {
            throw IOException("HTTP ${response.code()} ${response.message()} (${response.request().url()})")
        }
        return parseBody<T>(response, type)
            ?: throw IOException("Empty response body (${response.request().url()})")
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> parseBody(response: Response, type: Type): T? {
        val text = response.body()?.string() ?: return null
        val raw = if (type is ParameterizedType) type.rawType else type
        return if (raw == String::class.java) text as T else gson.fromJson<T>(text, type)
    }
}
