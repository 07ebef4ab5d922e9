/*
 * Full-screen popup using popup_splash_ad whose constructor starts loading the given image into
 * Fresco's caches, so the download begins as soon as the popup object exists, before it is shown.
 */
package com.lorveto.app.ui.common

import android.content.Context
import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lorveto.app.R
import com.lorveto.app.databinding.PopupSplashAdBinding

class SplashADPopup(context: Context, private val imageUrl: String) : FullScreenPopupView(context) {

    private val binding: PopupSplashAdBinding by lazy {
        PopupSplashAdBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.popup_splash_ad

    /**
     * FULL_FETCH allows the request to go to the network when the image is not cached; the same
     * request is prefetched into both the bitmap cache and the disk cache.
     */
    init {
        ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
            .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
            .build().run {
                Fresco.getImagePipeline().prefetchToBitmapCache(this, context)
                Fresco.getImagePipeline().prefetchToDiskCache(this, context)
            }
    }

    override fun onCreate() {

    }

}
