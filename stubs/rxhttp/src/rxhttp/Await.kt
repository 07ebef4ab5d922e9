// Stand-in for RxHttp's coroutine API (package rxhttp): toAwait turns a request into an Await whose
// await() runs it on Dispatchers.IO (cancelling the coroutine cancels the call), plus awaitResult,
// tryAwait, async, throwCancellationCause, and the toObservable extension form.
package rxhttp

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resumeWithException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

interface Await<T> {
    suspend fun await(): T
}

fun <T> RxHttp.toAwait(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) {
        val call = newCall()
        suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)
                override fun onResponse(call: Call, response: Response) =
                    cont.resumeWith(runCatching { response.use { parser.onParse(it) } })
            })
        }
    }
}

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> RxHttp.toAwait(): Await<T> = toAwait(SmartParser.wrap<T>(typeOf<T>().javaType))

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
inline fun <reified T : Any> RxHttp.toObservable(): Observable<T> = toObservable<T>()

/** Success or failure of the request; a cancelled caller is rethrown, not returned. */
suspend fun <T> Await<T>.awaitResult(): Result<T> = try {
    Result.success(await())
} catch (e: Throwable) {
    e.throwCancellationCause(coroutineContext)
    Result.failure(e)
}

suspend inline fun <T> Await<T>.awaitResult(onSuccess: (T) -> Unit): Result<T> = awaitResult().onSuccess(onSuccess)

/** The value, or null after handing the error to onCatch. */
suspend fun <T> Await<T>.tryAwait(onCatch: ((Throwable) -> Unit)? = null): T? = awaitResult().getOrElse {
    onCatch?.invoke(it)
    null
}

fun <T> Await<T>.async(scope: CoroutineScope): Deferred<T> = scope.async { await() }

/** Rethrows when this error is, or came with, the cancellation of the coroutine of [context]. */
fun Throwable.throwCancellationCause(context: CoroutineContext) {
    if (this is CancellationException) throw this
    context.ensureActive()
}
