/*
 * Drives an about screen whose rows open web pages or run a version check. initView wires eleven
 * rows to onClick through one debounced listener and builds a clickable filing-number line.
 * onClick sends the version row to checkVersion and maps every other row, through a fixed
 * id-to-page table, to the in-app web route. checkVersion posts the current version name inside
 * lifecycleScope and, when the server returns data, hands it to showUpdate. The popup's callbacks
 * open either an app store or the returned download link, and each startActivity call first checks
 * that some activity can handle the intent.
 */
package com.lorveto.app.ui.me

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.IntentUtils
import com.drake.spannable.movement.ClickableMovementMethod
import com.itxca.spannablex.spannable
import com.itxca.spannablex.interfaces.OnSpanClickListener
import com.lxj.xpopup.XPopup
import com.therouter.TheRouter
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityAboutUsBinding
import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.res.VersionInfo
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.ui.common.CommonConfirmCallback
import com.lorveto.app.ui.common.CommonConfirmPopup
import com.lorveto.app.utils.AppStoreUtils
import com.lorveto.baselib.base.BaseActivity

import kotlinx.coroutines.launch

import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>(), View.OnClickListener {
    override fun getViewBinding(): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // One listener handles all eleven rows and dispatches by view id in onClick. Debouncing
        // stops a double tap from opening a page or starting a version check twice.
        ClickUtils.applySingleDebouncing(
            listOf(
                binding.clLicence,
                binding.clPermissionDesc,
                binding.clUserProtocol,
                binding.clPrivacyPolicy,
                binding.clPersonalInfoCollect,
                binding.clDestroyAccountProtocol,
                binding.clManagement,
                binding.clBusinessCert,
                binding.clProperty,
                binding.clPersonalRight,
                binding.clVersion,
            ).toTypedArray(), this
        )

        binding.tvCurrentVersion.text = "当前版本" + AppUtils.getAppVersionName()

        // The movement method must be set, or taps on the clickable span below never reach its
        // listener.
        binding.tvRecord.movementMethod = ClickableMovementMethod.getInstance();
        binding.tvRecord.text = spannable(this) {
            clickable(
                text = "湘ICP备2024088694号-3A",
                color = ColorUtils.getColor(R.color.cec7a8a),
                clickListener = object : OnSpanClickListener {
                    override fun onClick(widget: View?, clickedString: String?) {
                        recordQuery()
                    }
                }
            )
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.cl_version) {
            checkVersion()
        } else {
            // The ten document rows each map to their own page. A null view or an unmatched id
            // falls back to the site's root page, so some page always opens.
            val url = when (v?.id) {
                R.id.cl_licence -> {
                    "https://www.portal.example/pages/h5/license.html"
                }

                R.id.cl_permission_desc -> {
                    "https://www.portal.example/pages/h5/permission.html"
                }

                R.id.cl_user_protocol -> {
                    "https://www.portal.example/pages/h5/appProtocol.html"
                }

                R.id.cl_privacy_policy -> {
                    "https://www.portal.example/pages/h5/appPrivacy.html"
                }

                R.id.cl_personal_info_collect -> {
                    "https://www.portal.example/pages/h5/collect.html"
                }

                R.id.cl_destroy_account_protocol -> {
                    "https://www.portal.example/pages/h5/logoutPrivacy.html"
                }

                R.id.cl_management -> {
                    "https://www.portal.example/pages/h5/management.html"
                }

                R.id.cl_business_cert -> {
                    "https://www.portal.example/pages/h5/license2.html"
                }

                R.id.cl_property -> {
                    "https://www.portal.example/pages/h5/property.html"
                }

                R.id.cl_personal_right -> {
                    "https://www.portal.example/pages/h5/personalRights.html"
                }

                else -> "https://www.portal.example/"
            }
            // Every non-version row ends up in the shared in-app web screen, which gets the chosen
            // address as its url extra.
            TheRouter.build("zyy/web")
                .withString("url", url)
                .navigation(this)
        }
    }

    // Opens the public ICP filing lookup page in an external browser
    fun recordQuery() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://beian.miit.gov.cn/#/Integrated/index")
        // The new-task flag lets the browser open as its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // If no app can handle the view intent, the tap silently does nothing.
        if (IntentUtils.isIntentAvailable(intent)) {
            startActivity(intent)
        }
    }

    private fun checkVersion() {
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed before
        // it completes.
        lifecycleScope.launch {
            RxHttp.postJson("api/common/index/version/check")
                .add("version_type", 3)
                .add("version_text", AppUtils.getAppVersionName())
                .toAwait<HttpResult<VersionInfo?>>()
                .awaitResult()
                .onSuccess { result ->
                    if (result.isOk) {
                        // A successful response with data means an update exists. Null data means
                        // the app is current, and the user is told so.
                        result.data?.let { showUpdate(it) }
                            ?: run {
                                showMessage("已是最新版本")
                            }
                    } else {
                        // The server replied but with a non-ok status, so its own message is shown
                        // as is.
                        showMessage(result.msg)
                    }
                }
                .onFailure {
                    // Network or parse errors are turned into readable text by getErrorMsg.
                    showMessage(it.getErrorMsg())
                }
        }
    }

    private fun showUpdate(versionInfo: VersionInfo) {
        // Only the value 1 means forced. Any other value, such as 0, lets the popup be dismissed
        // normally.
        val force = versionInfo.is_force == 1
        // For a forced update, both back-press and outside-tap dismissal are turned off, so the
        // user must use one of the popup's buttons.
        XPopup.Builder(this)
            .dismissOnBackPressed(!force)
            .dismissOnTouchOutside(!force)
            .asCustom(
                CommonConfirmPopup(
                    this,
                    title = "发现新版本",
                    content = versionInfo.version_content,
                    leftText = "手动升级",
                    rightText = "抢先体验",
                    callback = object : CommonConfirmCallback {
                        // Sends the user to an app store intent. If no store can handle it, a
                        // message is shown instead.
                        override fun onYes() {
                            val intent = AppStoreUtils.getAppStoreIntent()
                            if (IntentUtils.isIntentAvailable(intent)) {
                                startActivity(intent)
                            } else {
                                showMessage("无可用的应用商店")
                            }
                        }

                        override fun onCancel() {
                            // A null or empty update_url skips the launch and reports a bad link.
                            // A non-empty one is opened only if a browser-like handler exists.
                            if (!versionInfo.update_url.isNullOrEmpty()) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse(versionInfo.update_url)
                                if (IntentUtils.isIntentAvailable(intent)) {
                                    startActivity(intent)
                                } else {
                                    showMessage("无可用的浏览器选择")
                                }
                            } else {
                                showMessage("下载链接错误")
                            }
                        }
                    }
                )
            )
            .show()
    }
}
