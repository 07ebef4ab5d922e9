/*
 * Supplies the three engines PictureSelector uses. The compress engine decodes each picked URI,
 * scales it so its longer side is at most MAX_SIDE, applies the EXIF orientation and writes a JPEG
 * at quality 80 into the cache directory. The sandbox engine copies a path into the app's sandbox.
 * The crop engine starts uCrop at a 1:1 ratio. Each engine reports its result through the callback
 * it is handed, keyed by the source path.
 */
package com.lorveto.baselib.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileOutputStream

/**
 * The engines that PictureSelector is given: compression to JPEG in the cache, copies of picked
 * files into the app's sandbox, and square cropping with uCrop. Callers use both the property and
 * the getter form, so each engine has both.
 */
object PictureSelectorHelper {

    /** Pictures wider or taller than this are scaled down before upload */
    private const val MAX_SIDE = 1920

    @get:JvmName("compressEngine")
    val compressFileEngine = CompressFileEngine { context, source, call ->
        for (uri in source) {
            // The URI string is the key handed back to the callback, whether a compressed file
            // follows or not.
            val path = uri.toString()
            val input = context.contentResolver.openInputStream(uri)
            val bitmap = input?.use { BitmapFactory.decodeStream(it) }
            if (bitmap == null) {
                // Not an image that can be decoded: the original is uploaded.
                call.onCallback(path, null)
                continue
            }
            // Example: a 4000×3000 image gives 1920/4000 = 0.48 and becomes 1920×1440. An 800×600
            // image gives 2.4, which is capped at 1, so it keeps its decoded size.
            val scale = minOf(1f, MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height))
            val scaled = if (scale < 1f) {
                Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
            } else bitmap
            // The stream is opened a second time because decoding used up and closed the first. If
            // it cannot be opened, the orientation counts as normal.
            val orientation = context.contentResolver.openInputStream(uri)?.use {
                ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            } ?: ExifInterface.ORIENTATION_NORMAL
            val matrix = orientationMatrix(orientation)
            // The transform runs on the already scaled bitmap. An identity matrix (normal
            // orientation) skips building a new bitmap.
            val oriented = if (matrix.isIdentity) scaled else {
                Bitmap.createBitmap(scaled, 0, 0, scaled.width, scaled.height, matrix, true)
            }
            // The nanoTime suffix keeps the files of one batch from overwriting each other in the
            // cache.
            val out = File(context.cacheDir, "compress_${System.nanoTime()}.jpg")
            FileOutputStream(out).use { oriented.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            call.onCallback(path, out.absolutePath)
        }
    }

    @get:JvmName("sandboxEngine")
    val sandboxFileEngine = UriToFileTransformEngine { context, srcPath, mineType, call ->
        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
    }

    private val cropEngine = CropFileEngine { fragment, srcUri, destinationUri, _, requestCode ->
        UCrop.of(srcUri, destinationUri)
            .withAspectRatio(1f, 1f)
            .start(fragment.requireContext(), fragment, requestCode)
    }

    fun getCompressFileEngine(): CompressFileEngine = compressFileEngine

    fun getSandboxFileEngine(): UriToFileTransformEngine = sandboxFileEngine

    fun getCropEngine(): CropFileEngine = cropEngine

    /**
     * Orientations not listed, such as NORMAL or UNDEFINED, leave the matrix as identity.
     * TRANSPOSE and TRANSVERSE combine a quarter turn with a horizontal mirror.
     */
    private fun orientationMatrix(orientation: Int): Matrix {
        val m = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> m.setScale(-1f, 1f)
            ExifInterface.ORIENTATION_ROTATE_180 -> m.setRotate(180f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> m.setScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> { m.setRotate(90f); m.postScale(-1f, 1f) }
            ExifInterface.ORIENTATION_ROTATE_90 -> m.setRotate(90f)
            ExifInterface.ORIENTATION_TRANSVERSE -> { m.setRotate(-90f); m.postScale(-1f, 1f) }
            ExifInterface.ORIENTATION_ROTATE_270 -> m.setRotate(-90f)
        }
        return m
    }
}
