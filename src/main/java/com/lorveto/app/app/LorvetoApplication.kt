/*
 * Configures the process-wide libraries once, in onCreate, before any screen runs: utility
 * helpers, MMKV storage, the RxHttp client and its per-request headers, toasts, Fresco, TheRouter,
 * and the default empty, error, loading and pull-to-refresh views. The steps run strictly in
 * sequence, so anything a later step or the first screen reads, such as MMKV through
 * AppCityManager, is ready before it is used.
 */
package com.lorveto.app.app

import android.app.Application
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.drake.brv.PageRefreshLayout
import com.drake.statelayout.StateConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.therouter.setContext
import com.lorveto.app.R
import com.lorveto.app.http.ApiService
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins

/**
 * Sets up what every screen needs before the first one opens. The backend is ApiService.BASE_URL
 * unless the system property lorveto.baseUrl names another one.
 */
class LorvetoApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Has to come before the first request, because the header lambda below calls AppUtils and
        // DeviceUtils each time it runs.
        Utils.init(this)
        // AppCityManager reads MMKV.defaultMMKV() when its instance is first built, so storage
        // must be initialized before that singleton is touched.
        MMKV.initialize(this)
        // The assembly lambda runs for each request rather than once here, so the tokenId header
        // carries whatever UserManager holds at send time, e.g. a token stored after login.
        RxHttpPlugins.init(OkHttpClient())
            .setBaseUrl(System.getProperty("lorveto.baseUrl", ApiService.BASE_URL))
            .setOnParamAssembly {
                // The same headers SplashActivity adds by hand when assembly is off.
                it.addHeader("tokenId", UserManager.instance.token)
                    .addHeader("ClientType", "Android")
                    .addHeader("AppVersion", AppUtils.getAppVersionCode().toString())
                    .addHeader("OSVersion", DeviceUtils.getSDKVersionCode().toString())
                    .addHeader("AppCode", "Lorveto")
            }
        Toaster.init(this)
        // Java memory and transcoding: Fresco's native code is not needed.
        Fresco.initialize(
            this,
            ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .apply { experiment().setNativeCodeDisabled(true) }
                .build(),
            null,
            false
        )
        // TheRouter reads its route map (assets/therouter/routeMap.json) through this context.
        setContext(this)
        TheRouter.init(this)
        // The same three layouts back both StateLayout and PageRefreshLayout, so state pages look
        // alike on every screen that uses either one.
        StateConfig.emptyLayout = R.layout.layout_common_empty
        StateConfig.errorLayout = R.layout.layout_common_error
        StateConfig.loadingLayout = R.layout.layout_common_loading
        PageRefreshLayout.defaultEmptyLayout = R.layout.layout_common_empty
        PageRefreshLayout.defaultErrorLayout = R.layout.layout_common_error
        PageRefreshLayout.defaultLoadingLayout = R.layout.layout_common_loading
        // These static creators apply to refresh layouts built after this point, which is why they
        // are set here before the first activity inflates one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }
}
