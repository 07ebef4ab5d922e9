/*
 * Sends an uploaded image URL to the ID-card OCR endpoint and routes the result back into the
 * activity. The loading indicator is hidden first on both success and failure. Only a face result
 * for the first ID-card image type reaches handleIdCardFront, and every other combination shows
 * the same fixed error message.
 */
package com.lorveto.app.ui.doctor

import com.lorveto.app.http.HttpResult
import com.lorveto.app.http.getErrorMsg
import com.lorveto.app.http.res.OcrIdCardResult
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

suspend fun ocrIdCardCoroutine(fileUrl: String, activity: DoctorAuthActivity, fileType: Int, fileId: String) = with(activity) {
    RxHttp.get("api/auth/ocr/id/card")
        .addEncodedQuery("url", fileUrl)
        .toAwait<HttpResult<OcrIdCardResult?>>()
        .awaitResult()
        .onSuccess { res ->
            hideLoading()
            if (res.isOk) {
                val data = res.data
                if (data == null) {
                    showMessage("身份证识别错误")
                } else {
                    // Any file type other than IMG_TYPE_DOCTOR_ID_CARD_1 falls through to the
                    // error message, even when the OCR returned data.
                    if (fileType == DoctorAuthActivity.IMG_TYPE_DOCTOR_ID_CARD_1) {
                        if (data.face != null) {
                            handleIdCardFront(fileUrl, fileId, data.face)
                        } else {
                            showMessage("身份证识别错误")
                        }
                    } else {
                        showMessage("身份证识别错误")
                    }
                }
            } else {
                showMessage(res.msg)
            }
        }
        .onFailure { e ->
            hideLoading()
            showMessage(e.getErrorMsg())
        }
}
