/*
 * Shows the device's images in a four-column grid and lets the user tick up to maxSelect of them.
 * The ticked items go back to the caller as a Parcelable list under "result" when the title bar's
 * right button is pressed. Each item's selection lives in its LocalMedia customData string, where
 * only "true" counts as selected; the click handler writes it and the bind and payload callbacks
 * read it. initView sets up the list, then checkPermission picks the banner state and loadImages
 * fills the grid, and both run again after a permission grant.
 */
package com.lorveto.app.ui.common

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.DeviceUtils
import com.bumptech.glide.Glide
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.bar.TitleBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.itxca.spannablex.utils.dp
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.therouter.router.Autowired
import com.lorveto.app.R
import com.lorveto.app.databinding.ActivityMediaPartialAccessBinding
import com.lorveto.app.databinding.ItemPartialAccessMediaBinding
import com.lorveto.baselib.base.BaseActivity

/**
 * 部分照片访问页面
 */
class MediaPartialAccessActivity : BaseActivity<ActivityMediaPartialAccessBinding>() {
    /**
     * Caps the number of ticked items: the click handler only selects when the current count is
     * strictly below this value, so with 3 a fourth tap is refused.
     */
    @Autowired(name = "maxSelect", required = true, description = "最大选择数量")
    @JvmField
    var maxSelect = 1

    override fun getViewBinding() = ActivityMediaPartialAccessBinding.inflate(layoutInflater)

    override fun onRightClick(titleBar: TitleBar) {
        // Only items whose customData is "true" are returned; if the model list is null or nothing
        // is ticked, a message is shown and the activity stays open.
        binding.rvMedia.models
            ?.filterIsInstance<LocalMedia>()
            ?.filter { it.customData == "true" }
            ?.toCollection(ArrayList())
            .run {
                if (!isNullOrEmpty()) {
                    // The cast relies on LocalMedia being Parcelable so the list can travel in the
                    // Intent; inside apply, this refers to the Intent.
                    Intent().putParcelableArrayListExtra(
                        "result",
                        this as java.util.ArrayList<out Parcelable?>?
                    ).apply {
                        setResult(RESULT_OK, this)
                        finish()
                    }
                } else {
                    showMessage("未选择任何照片")
                }
            }
    }

    @SuppressLint("NotifyDataSetChanged", "CheckResult")
    override fun initView() {
        // Debouncing keeps rapid taps from starting several permission requests at once.
        ClickUtils.applySingleDebouncing(binding.tvSelect) { requestPermission() }
        binding.rvMedia.grid(4).dividerSpace(10.dp, DividerOrientation.GRID).setup {
            addType<LocalMedia>(R.layout.item_partial_access_media)
            onClick(R.id.iv_image) {
                getModel<LocalMedia>().apply {
                    if (customData == "true") {
                        customData = "false"
                        // The "selected" payload makes onPayload redraw only the check overlay
                        // rather than running onBind, which would reload the thumbnail through
                        // Glide.
                        notifyItemChanged(modelPosition, "selected")
                    } else {
                        // The count is taken over all models at tap time. For example, with
                        // maxSelect 1 and one item already ticked, 1 < 1 is false, so the tap
                        // shows the limit message; a null model list also ends up there.
                        val selectedCount = models?.count { (it as? LocalMedia)?.customData == "true" }
                        if (selectedCount != null && selectedCount < maxSelect) {
                            customData = "true"
                            notifyItemChanged(modelPosition, "selected")
                        } else {
                            showMessage("最多只能选择${maxSelect}张照片")
                        }
                    }
                }
            }

            onBind {
                val binding = getBinding<ItemPartialAccessMediaBinding>()
                val model = getModel<LocalMedia>()
                // Glide is tied to this activity's lifecycle, and override decodes at 100dp so
                // grid thumbnails are not loaded at full size.
                Glide.with(this@MediaPartialAccessActivity)
                    .load(model.path)
                    .centerCrop()
                    .override(100.dp, 100.dp)
                    .into(binding.ivImage)

                if (model.customData == "true") {
                    binding.vSelected.visibility = View.VISIBLE
                    binding.ivSelected.setImageResource(R.drawable.icon_checked)
                } else {
                    // INVISIBLE rather than GONE keeps the overlay's space in the layout, so items
                    // do not shift when toggled.
                    binding.vSelected.visibility = View.INVISIBLE
                    binding.ivSelected.setImageResource(R.drawable.icon_unchecked)
                }
            }

            onPayload {
                // Only the first payload is checked; any other value, or an empty list where
                // firstOrNull gives null, leaves the item unchanged.
                when (it.firstOrNull()) {
                    "selected" -> {
                        val binding = getBinding<ItemPartialAccessMediaBinding>()
                        if (getModel<LocalMedia>().customData == "true") {
                            binding.vSelected.visibility = View.VISIBLE
                            binding.ivSelected.setImageResource(R.drawable.icon_checked)
                        } else {
                            binding.vSelected.visibility = View.INVISIBLE
                            binding.ivSelected.setImageResource(R.drawable.icon_unchecked)
                        }
                    }

                    else -> {}
                }
            }
        }

        checkPermission()
        loadImages()
    }

    /**
     * Branch order matters: a full image grant on SDK 33+ hides the banner before the
     * partial-access branch is tested, so the "manage" state appears only when full access is
     * missing.
     */
    private fun checkPermission() {
        when {
            DeviceUtils.getSDKVersionCode() >= 33 && XXPermissions.isGrantedPermission(
                this,
                PermissionLists.getReadMediaImagesPermission()
            ) -> {
                binding.clTop.visibility = View.GONE
            }

            DeviceUtils.getSDKVersionCode() >= 34 && XXPermissions.isGrantedPermission(
                this,
                PermissionLists.getReadMediaVisualUserSelectedPermission()
            ) -> {
                binding.clTop.visibility = View.VISIBLE
                binding.tvTips.text = "你已授权访问部分相册的照片和视频"
                binding.tvSelect.text = "管理"
            }

            XXPermissions.isGrantedPermission(
                this,
                PermissionLists.getReadExternalStoragePermission()
            ) -> {
                binding.clTop.visibility = View.GONE
            }

            else -> {
                binding.clTop.visibility = View.VISIBLE
                binding.tvTips.text = "你还未授权访问相册的照片和视频"
                binding.tvSelect.text = "授权"
            }
        }
    }

    private fun requestPermission() {
        // On SDK 34+ the partial-access permission is requested alongside the images permission;
        // below 34 only the images permission is requested.
        val permissions = if (DeviceUtils.getSDKVersionCode() >= 34) {
            listOf(
                PermissionLists.getReadMediaImagesPermission(),
                PermissionLists.getReadMediaVisualUserSelectedPermission()
            )
        } else {
            listOf(PermissionLists.getReadMediaImagesPermission())
        }
        // The same text is passed to the request and reused by permissionDenied after a permanent
        // denial.
        val permissionDesc = "${AppUtils.getAppName()}需要访问相册权限以便选择上传图片"

        requestPermission(permissions, permissionDesc, object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<out IPermission>, allGranted: Boolean) {
                // The banner and list are refreshed whenever any requested permission is
                // granted, so a partial grant also shows the photos the user allowed.
                if (allGranted || permissions.isNotEmpty()) {
                    checkPermission()
                    loadImages()
                }
            }

            override fun onDenied(permissions: MutableList<out IPermission>, doNotAskAgain: Boolean) {
                // A plain denial leaves the screen as it is; only a denial with doNotAskAgain
                // calls permissionDenied.
                if (doNotAskAgain) {
                    permissionDenied(permissionDesc)
                }
            }
        })
    }

    private fun loadImages() {
        // Loads still images only, without GIFs and without paging, so the whole query arrives in
        // one callback; files above the size limit are filtered out.
        PictureSelector.create(this)
            .dataSource(SelectMimeType.ofImage())
            .isGif(false)
            .isPageStrategy(false)
            .setFilterMaxFileSize(10240L)
            .obtainMediaData { result ->
                if (result.isNullOrEmpty()) {
                    // A null or empty result shows the empty state; otherwise the grid's models
                    // are replaced with the query result.
                    binding.stateLayout.showEmpty()
                } else {
                    binding.stateLayout.showContent()
                    binding.rvMedia.models = result
                }
            }
    }
}
