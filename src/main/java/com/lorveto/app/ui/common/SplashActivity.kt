/*
 * Runs app startup: a one-time protocol consent gate, then device id, map privacy, crash reporting
 * and an attempt to restore the last login before opening the main page. Control flows initView to
 * getLastSoftwareProtocol, then through either the consent popup or straight into
 * generateDeviceId, which calls initAMapSDK, initCrashReport and tryFastLogin in that order.
 * tryFastLogin chains the login status, user info and user config requests, each started only when
 * the previous one succeeds. Default MMKV keys and UserManager hold the state shared across
 * launches, and the branches of these paths end in routeToMain.
 */
package com.lorveto.app.ui.common

import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.MapsInitializer
import com.amap.apis.utils.core.api.AMapUtilCoreApi
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.lorveto.app.app.UserManager
import com.lorveto.app.databinding.ActivitySplashBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.UserInfo
import com.lorveto.app.http.res.UserSettingConfig
import com.lorveto.baselib.base.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.throwCancellationCause
import rxhttp.wrapper.param.RxHttp

/**
 * 启动页面(欢迎页)
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

  override fun getViewBinding(): ActivitySplashBinding {
    return ActivitySplashBinding.inflate(layoutInflater)
  }

  //-------------------------------------     生命周期      ---------------------------------------

  override fun onCreate(savedInstanceState: Bundle?) {
    //安装启动屏
    installSplashScreen()
    // installSplashScreen is called before super.onCreate, which the androidx splash screen
    // library expects so the splash theme is swapped before the content is set.
    super.onCreate(savedInstanceState)
  }

  //-------------------------------------     初始化方法      -------------------------------------

  override fun initStatusBar() {
    super.initStatusBar()
    // Dark status bar font makes the icons dark, for a light area behind them.
    ImmersionBar.with(this, false)
      .statusBarDarkFont(true)
      .init()
  }

  override fun initView() {
    //获取软件协议
    getLastSoftwareProtocol()
  }

  //------------------------------------     工具方法       -------------------------------------

  /**
   * 生成设备id
   */
  private fun generateDeviceId() {
    //生成设备id
    if (!MMKV.defaultMMKV()
        .contains("zyy_device_id")
    ) {
      // The id is generated only when the key is missing, so it stays the same across launches;
      // initCrashReport reads it back from the same key.
      val did = DeviceUtils.getUniqueDeviceId()
      MMKV.defaultMMKV().putString("zyy_device_id", did)
    }
    //初始化高德sdk隐私设置
    initAMapSDK()
    //初始化 crash 上报
    initCrashReport()
    //尝试快捷登录
    tryFastLogin()
  }

  /**
   * 获取上次的软件协议版本号
   */
  private fun getLastSoftwareProtocol() {
    val lastProtocolVersion = MMKV.defaultMMKV().getInt("software_protocol_version", 0)
    // 0 is the default for an absent key, meaning consent was never given; accepting stores 1, so
    // any later launch skips the popup.
    if (lastProtocolVersion == 0) {
      showSoftProtocol()
      return
    }
    //生成设备id
    generateDeviceId()
  }

  /**
   * 显示软件协议提示框
   */
  private fun showSoftProtocol() {
    // Outside taps and the back key cannot dismiss the popup, so startup waits until the user
    // picks accept or cancel.
    XPopup.Builder(this@SplashActivity)
      .dismissOnTouchOutside(false)
      .dismissOnBackPressed(false)
      .asCustom(ProtocolPopup(this@SplashActivity, object : CommonConfirmCallback {
        override fun onYes() {
          //保存版本号
          MMKV.defaultMMKV().putInt("software_protocol_version", 1)
          //生成设备id
          generateDeviceId()
        }

        override fun onCancel() {
          //退出app
          AppUtils.exitApp()
        }
      }))
      .show()
  }

  /**
   * 初始化高德sdk隐私设置
   */
  private fun initAMapSDK() {
    // This is reached only after consent, so the map SDK privacy flags are set before any map use;
    // info and IP collection are turned off.
    MapsInitializer.updatePrivacyShow(this@SplashActivity, true, true)
    MapsInitializer.updatePrivacyAgree(this@SplashActivity, true)
    AMapUtilCoreApi.setCollectInfoEnable(false)
    AMapUtilCoreApi.setCollectIPEnable(false)
  }

  /**
   * 初始化 crashReport
   */
  private fun initCrashReport() {
    val strategy = CrashReport.UserStrategy(this)
    // The value comes from the key written in generateDeviceId, which always runs first.
    strategy.deviceID = MMKV.defaultMMKV().getString("zyy_device_id", null)
    strategy.deviceModel = DeviceUtils.getModel()
    CrashReport.initCrashReport(this@SplashActivity, "YOUR_BUGLY_APP_ID", false, strategy)
  }

  /**
   * 尝试快速登录
   */
  private fun tryFastLogin() {
    val userToken = UserManager.getLastLoginUserToken()
    // A null or empty saved token skips all network calls and goes straight to the main page.
    if (userToken != null && userToken.isNotEmpty()) {
      lifecycleScope.launch {
        //获取版本号信息
        val versionCode = AppUtils.getAppVersionCode()
        val osVersion = DeviceUtils.getSDKVersionCode()
        // Assembly is disabled, so this request carries only the headers added explicitly below.
        val result = RxHttp.get("api/common/login/status")
          .setAssemblyEnabled(false)
          .addHeader("tokenId", userToken)
          .addHeader("ClientType", "Android")
          .addHeader("AppVersion", versionCode.toString())
          .addHeader("OSVersion", osVersion.toString())
          .addHeader("AppCode", "Lorveto")
          .toAwait<HttpResult<Boolean>>()
          .runCatching {
            await()
          }.onFailure {
            // A failure caused by coroutine cancellation, such as the activity being destroyed, is
            // rethrown so no navigation happens afterwards.
            it.throwCancellationCause(coroutineContext)
          }
        //请求结果
        result.onSuccess {
          // Only an ok response whose data is true continues to getUserInfo; any other response
          // logs out the stored user.
          if (it.isOk && it.data!!) {
            //快速登录接口调用成功
            getUserInfo(userToken)
          } else {
            //快速登录接口调用成功，但是返回结果是未登录状态
            UserManager.instance.logout()
            routeToMain()
          }
        }
        // Unlike getUserInfo, a failed status call also logs the user out before routing.
        if (result.isFailure) {
          //接口调用失败
          UserManager.instance.logout()
          routeToMain()
        }
      }
    } else {
      //未获取到id 或者token
      routeToMain()
    }
  }

  /**
   * 获取用户信息
   */
  fun getUserInfo(token: String?) {
    lifecycleScope.launch {
      //网络请求
      val result = RxHttp.get("api/auth/cust/info")
        .addHeader("tokenId", token)
        .toAwait<HttpResult<UserInfo>>()
        .runCatching {
          await()
        }.onFailure {
          it.throwCancellationCause(coroutineContext)
        }
      //请求结果
      result.onSuccess {
        // On success the user is logged in with the response id, the token and the info, and the
        // config fetch follows.
        if (it.isOk) {
          //保存用户信息
          UserManager.instance.login(it.data!!.id, token, it.data)
          //获取用户配置信息
          getUserConfig(token)
        } else {
          //未获取到用户信息
          routeToMain()
        }
      }
      // A failure here routes on without logging out.
      if (result.isFailure) {
        //接口调用失败
        routeToMain()
      }
    }
  }

  /**
   * 获取用户配置信息
   */
  fun getUserConfig(token: String?) {
    lifecycleScope.launch {
      //网络请求
      val result = RxHttp.get("api/auth/cust/general/config/detail")
        .addHeader("tokenId", token)
        .toAwait<HttpResult<UserSettingConfig>>()
        .runCatching {
          await()
        }.onFailure {
          it.throwCancellationCause(coroutineContext)
        }
      //请求结果
      result.onSuccess {
        if (it.isOk) {
          //更新用户配置
          UserManager.instance.updateUserConfig(it.data)
          routeToMain()
        } else {
          // A non-ok response shows the server message but still routes on.
          showMessage(it.msg)
          routeToMain()
        }
      }
      // A failure here shows a message and then still goes to the main page, as in the earlier
      // steps.
      result.exceptionOrNull()?.let {
        //报错
        val errorMsg = it.getErrorMsg()
        showMessage(errorMsg)
        routeToMain()
      }

    }
  }

  /**
   * 跳转到主页
   */
  fun routeToMain() {
    // finish removes the splash page, so pressing back on the main page does not return here.
    TheRouter.build("zyy/main")
      .navigation(this)
    finish()
  }

}
