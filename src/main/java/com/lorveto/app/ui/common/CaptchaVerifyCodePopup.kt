/*
 * Shows a slider puzzle captcha in a centered popup. It fetches a background image and a piece
 * image from the server, scales both to the container width, and moves the piece as the user drags
 * the seek bar. When the drag ends, the piece offset is converted back to image pixels, encrypted
 * with the server's secret key and sent for checking along with the token. On success the popup
 * shows the elapsed time, dismisses after one second and passes an encrypted verification string
 * to the callback; on failure it fetches a new puzzle. Every check depends on the token and secret
 * key from the latest fetch.
 */
package com.lorveto.app.ui.common

import android.animation.ValueAnimator
import android.content.Context
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.rxjava.rxlife.RxLife
import com.lorveto.app.R
import com.lorveto.app.databinding.PopupCaptchaVerifyCodeBinding
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.ImageVerifyCodeResult
import com.lorveto.app.http.res.PuzzleVerifyCode
import com.lorveto.app.http.res.PuzzleVerifyCodeCheck
import rxhttp.wrapper.param.RxHttp

class CaptchaVerifyCodePopup(context: Context, private val callback: OnVerifyCallback) :
    CenterPopupView(context), View.OnClickListener,
    SeekBar.OnSeekBarChangeListener {
    /**
     * Time in milliseconds when the current drag began; it is read when the drag ends to compute
     * timeUse in seconds.
     */
    private var timeTemp: Long = 0
    private var timeUse: Float = 0F
    /**
     * Only a successful fetch sets token and secretKey. If a drag ends while either is null or
     * empty, the slider resets instead of sending a check.
     */
    private var token: String? = null
    private var secretKey: String? = null
    /**
     * View pixels per original image pixel. drawImage replaces this value, so 3.0 applies only
     * until the first puzzle is drawn.
     */
    private var scaleRatio: Float = 3.0f
    private val binding by lazy { PopupCaptchaVerifyCodeBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_captcha_verify_code
    }

    override fun onCreate() {
        ClickUtils.applySingleDebouncing(binding.ivClose, this)
        ClickUtils.applySingleDebouncing(binding.ivReload, this)
        binding.seekBar.setOnSeekBarChangeListener(this)

        // Loads the first puzzle as soon as the popup is created.
        getVerifyCode()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.iv_reload -> {
                getVerifyCode()
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val coverWidth = binding.ivCover.width
        val blockWidth = binding.ivBlock.width
        binding.ivBlock.apply {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Integer math maps progress onto the free track. With a cover 300 wide and a
                // block 60 wide, progress 50 gives a start margin of 120, and progress 100 puts
                // the block against the right edge.
                marginStart = (coverWidth - blockWidth) * progress / 100

            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        setSeekBarThumb(R.drawable.icon_drag_btn_running)
        binding.tvDragTips.isInvisible = true

        timeTemp = TimeUtils.getNowMills()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Converts milliseconds to seconds, so 2350 ms becomes 2.35.
        timeUse = (TimeUtils.getNowMills() - timeTemp).div(1000.0f)
        val marginStart =
            (binding.ivBlock.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        // Dividing by scaleRatio gives the offset in original image pixels: a margin of 290 with a
        // ratio of 2.9 gives x = 100.
        val x = marginStart / scaleRatio
        if (secretKey.isNullOrEmpty() || token.isNullOrEmpty()) {
            Toaster.showShort("请先获取验证图形")
            reset()
        } else {
            checkVerifyCode(x.toDouble())
        }

    }

    /**
     * Copies the old thumb's bounds onto the new drawable so the thumb keeps its size and
     * position.
     */
    private fun setSeekBarThumb(@DrawableRes res: Int) {
        val drawable = AppCompatResources.getDrawable(context, res)
        drawable?.bounds = binding.seekBar.thumb.bounds
        binding.seekBar.thumb = drawable
        binding.seekBar.thumbOffset = 0
    }

    private fun getVerifyCode() {
        RxHttp.postJson("api/common/captcha/get")
            .add("captchaType", "blockPuzzle")
            .toObservable<ImageVerifyCodeResult<PuzzleVerifyCode>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // A repCode of "0000" counts as success. The keys are stored before drawing so
                // that a later drag can be checked.
                if (it.repCode == "0000") {
                    token = it.repData.token
                    secretKey = it.repData.secretKey
                    drawImage(it.repData)
                } else {
                    Toaster.showShort(it.repMsg)
                }
            }, {
                Toaster.showShort(it.getErrorMsg())
            })
    }

    private fun checkVerifyCode(x: Double) {
        // Only x comes from the drag; y is always sent as 5.0.
        val posData = """{"x":$x,"y":5.0}"""
        // Encrypts with AES/ECB using the secret key bytes, then encodes as Base64 with line
        // breaks removed so the value stays on one line.
        val pointJson =
            Base64.encode(
                EncryptUtils.encryptAES(
                    posData.toByteArray(),
                    secretKey?.toByteArray(),
                    "AES/ECB/PKCS7Padding",
                    null
                ),
                Base64.DEFAULT
            )
                .toString(Charsets.UTF_8)
                .replace("\n", "")
        RxHttp.postJson("api/common/captcha/check")
            .add("captchaType", "blockPuzzle")
            .add("pointJson", pointJson)
            .add("token", token)
            .toObservable<ImageVerifyCodeResult<PuzzleVerifyCodeCheck>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.repCode == "0000") {
                    ok()

                    // The success state shows first. After the one-second dismiss delay, the
                    // verification string is built by joining the token and the same position JSON
                    // with "---" and encrypting the result the same way as pointJson.
                    delayDismissWith(1000L) {
                        val captchaVerification =
                            Base64.encode(
                                EncryptUtils.encryptAES(
                                    "$token---$posData".toByteArray(),
                                    secretKey?.toByteArray(),
                                    "AES/ECB/PKCS7Padding",
                                    null
                                ),
                                Base64.DEFAULT
                            )
                                .toString(Charsets.UTF_8)
                                .replace("\n", "")
                        callback.onOk(captchaVerification)
                    }
                } else {
                    fail()
                }
            }, {
                // A request error only shows a toast and leaves the slider where it is.
                Toaster.showShort(it.getErrorMsg())
            })
    }

    private fun drawImage(puzzleVerifyCode: PuzzleVerifyCode) {
        //坐标验算的比例
        val screenWidth = binding.flContainer.width
        val bgBitmap =
            ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(puzzleVerifyCode.originalImageBase64))
        val tmpBitmap =
            ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(puzzleVerifyCode.jigsawImageBase64))
        // For example, a container 900 wide and a background 310 wide give a ratio of about 2.9.
        // Both bitmaps use this one ratio, so the piece lines up with its gap.
        scaleRatio = (screenWidth * 1.0f) / bgBitmap.width
        val bg =
            ImageUtils.scale(
                bgBitmap,
                (bgBitmap.width * scaleRatio).toInt(),
                (bgBitmap.height * scaleRatio).toInt()
            )
        binding.ivCover.setImageBitmap(bg)
        val tmp =
            ImageUtils.scale(
                tmpBitmap,
                (tmpBitmap.width * scaleRatio).toInt(),
                (tmpBitmap.height * scaleRatio).toInt()
            )
        // The block view takes the scaled piece's size, so the travel range in onProgressChanged
        // uses its real width.
        binding.ivBlock.layoutParams.apply {
            width = tmp.width
            height = tmp.height
        }
        binding.ivBlock.setImageBitmap(tmp)

        // Returns the slider to the start for the new puzzle.
        reset()
    }

    /**
     * Animates progress from its current value down to 0 over 300 ms. Each step fires
     * onProgressChanged, so the block slides back with it. Then the seek bar is re-enabled, the
     * tips are restored and the thumb returns to normal.
     */
    private fun reset() {
        val progress = binding.seekBar.progress
        if (progress != 0) {
            val progressAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
            progressAnimator.duration = 300
            progressAnimator.addUpdateListener {
                binding.seekBar.progress = (progress * (it.animatedValue as Float)).toInt()
            }
            progressAnimator.start()
        }
        binding.seekBar.isEnabled = true
        binding.tvTips.isInvisible = true
        binding.tvDragTips.isVisible = true
        setSeekBarThumb(R.drawable.icon_drag_btn_normal)
    }

    private fun ok() {
        var percentage = 99
        if (timeUse > 1) {
            // Loses one point per 0.1 s past the first second: 1.5 s gives 94, and 12 s gives -11,
            // which is raised to 1 below. One second or less keeps 99.
            percentage = (99 - (timeUse - 1) / 0.1f).toInt()
        }
        if (percentage < 1) {
            percentage = 1
        }
        binding.tvTips.isVisible = true
        binding.tvTips.text = "拼图成功：耗时${timeUse}秒，打败了$percentage%的用户"
        setSeekBarThumb(R.drawable.icon_drag_btn_success)
    }

    private fun fail() {
        binding.tvTips.isVisible = true
        binding.tvTips.text = "拼图失败：请重新拖拽滑块到正确的位置"
        setSeekBarThumb(R.drawable.icon_drag_btn_error)
        // After one second, fetches a new puzzle; its drawImage call then resets the slider.
        ThreadUtils.runOnUiThreadDelayed({
            getVerifyCode()
        }, 1000)
    }

    /**
     * Receives the encrypted verification string once the server accepts the drag.
     */
    interface OnVerifyCallback {
        fun onOk(captchaVerification: String)
    }
}
