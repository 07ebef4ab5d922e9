// Stand-in for RxHttp's global settings (package rxhttp): the OkHttpClient, the base URL that
// relative request paths are joined to, and the parameter assembly run on every request that did
// not call setAssemblyEnabled(false). Set once at app start:
//   RxHttpPlugins.init(client).setBaseUrl(ApiService.BASE_URL).setOnParamAssembly { p -> p.addHeader(...) }
package rxhttp

import io.reactivex.rxjava3.functions.Consumer
import okhttp3.OkHttpClient
import rxhttp.wrapper.param.RxHttp

object RxHttpPlugins {
    @Volatile @JvmStatic var okHttpClient: OkHttpClient = OkHttpClient()
        private set
    @Volatile @JvmStatic var baseUrl: String = ""
        private set
    @Volatile @JvmStatic var onParamAssembly: Consumer<RxHttp>? = null
        private set

    @JvmStatic fun init(client: OkHttpClient) = apply { okHttpClient = client }

    @JvmStatic fun setBaseUrl(url: String) = apply { baseUrl = url }

    /** Runs on the request's worker thread each time a request is sent; headers it adds give way to the request's own. */
    @JvmStatic fun setOnParamAssembly(assembly: Consumer<RxHttp>?) = apply { onParamAssembly = assembly }
}
