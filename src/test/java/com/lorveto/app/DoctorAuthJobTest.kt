/*
 * Fills the doctor certification form under Robolectric and checks what reaches the server. A
 * separate test checks that the image grid keeps its add tile until nine images are held. photo()
 * opens a slot, returns a PNG through the picker's result listener, and waits until the form's
 * reqDoctorRegisterApply holds the upload in the field the caller names. choose() opens a picker
 * and taps the given rows, and type() sets a field's text. After submission, the server's detail
 * reply is searched for the typed values, the chosen codes and the uploaded file URLs, and the
 * reopened form must be read-only under review.
 */
package com.lorveto.app

import android.Manifest
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.lorveto.app.http.req.ReqDoctorRegisterApply
import com.lorveto.app.ui.doctor.DoctorAuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DoctorAuthJobTest : AppTest() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Takes a photo for the slot [id]: the camera hands back a small PNG, which the app uploads. */
    private fun DoctorAuthActivity.photo(id: Int, uploaded: ReqDoctorRegisterApply.() -> String?) {
        idle()
        findViewById<View>(id).performClick()
        tap("相机拍摄")
        // The file is named after the view id, so different slots never share a file, while
        // repeated photos of one slot overwrite it.
        val file = File(cacheDir, "$id.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val media = LocalMedia().apply { path = file.path; realPath = file.path; fileName = file.name; mimeType = "image/png" }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        // Waits on the form's request object rather than a spinner, so the wait ends only once the
        // id is in the expected field.
        waitUntil("the upload") { reqDoctorRegisterApply.uploaded() != null }
    }

    private fun DoctorAuthActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Opens the picker [id] and taps [rows] in it. */
    private fun DoctorAuthActivity.choose(id: Int, vararg rows: String) {
        idle()
        findViewById<View>(id).performClick()
        // With no rows, as for the year picker, it only opens the picker; otherwise it waits until
        // the first row is listed.
        waitUntil("the choices") { rows.isEmpty() || hasText(rows[0]) }
        // Each tap is followed by an idle so a nested list can show its next level before the next
        // row is tapped.
        rows.forEach { tapRow(it); idle() }
    }

    @Test
    fun aFilledApplicationReachesTheServer() {
        val token = server.loginAs("13800000001")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = startWith(token)
        main.tap("我的")
        main.tapRow("医生认证")
        val auth = next(main, DoctorAuthActivity::class.java)
        // The mainland type is selected once the form is ready.
        waitUntil("the empty form") { auth.findViewById<View>(R.id.tv_doctor_type_mainland).isSelected }
        auth.tap("医生类型境外")
        // Choosing the abroad type shows the country field and hides the ID card number field.
        assertTrue(auth.findViewById<View>(R.id.et_country_name).isShown && !auth.findViewById<View>(R.id.et_id_card_number).isShown)
        auth.tap("医生类型大陆")
        // The add tile must be laid out with a height, not only be visible.
        assertTrue(auth.findViewById<View>(R.id.iv_add_image).run { isShown && height > 0 })
        auth.photo(R.id.iv_id_card_1) { idcard_lic.front_img_id }
        auth.photo(R.id.iv_id_card_2) { idcard_lic.back_img_id }
        auth.photo(R.id.iv_doctor_photo) { img_id }
        auth.photo(R.id.iv_doctor_practice_certificate_1) { prac_cert.front_img_id }
        auth.photo(R.id.iv_doctor_practice_certificate_2) { prac_cert.person_info_img_id }
        auth.photo(R.id.iv_doctor_qualification_certificate) { qual_cert.cert_img_id }
        auth.type(R.id.et_doctor_name, "张明")
        auth.type(R.id.et_id_card_number, "110101199001011234")
        auth.type(R.id.et_doctor_personal_desc, "从事种植十年")
        auth.type(R.id.et_doctor_practice_certificate_sn, "P2015001")
        auth.type(R.id.et_doctor_practice_organization, "白牙口腔")
        auth.type(R.id.et_qualification_certificate_sn, "Q2010002")
        auth.choose(R.id.tv_department, "口腔种植科")
        auth.choose(R.id.tv_good_at_diseases, "牙周", "牙周炎", "确定")
        auth.choose(R.id.tv_good_at_project, "修复", "种植牙", "确定")
        auth.choose(R.id.tv_doctor_practice_limit, "执业范围", "口腔专业", "确定")
        auth.tap("执业类型1")
        auth.tap("医生等级2")
        auth.tap("资格证照续期无")
        // Opens the start-year picker with no rows, then sets its year wheel directly to 2015
        // before confirming.
        auth.choose(R.id.tv_doctor_work_start_year)
        auth.findViewById<NumberPicker>(com.lxj.xpopupext.R.id.xpopupext_year).value = 2015
        auth.tap("确定")
        auth.choose(R.id.tv_job_title, "主任医师")
        auth.photo(R.id.iv_job_title_image) { clinical_title.cert_img_id }
        idle()
        auth.tap("提交")
        waitUntil("the application") { serverSays("api/auth/doctor/detail", token).contains("张明") }
        val sent = serverSays("api/auth/doctor/detail", token)
        // Every typed text and chosen code must appear in the raw reply; the codes are matched as
        // they appear in its JSON.
        listOf("110101199001011234", "从事种植十年", "P2015001", "白牙口腔", "Q2010002", "口腔种植科", "牙周炎", "种植牙", "口腔专业",
            "主任医师", "\"practice_type\":2930", "\"level\":2941", "\"is_renew\":0", "\"start_year\":\"2015\"")
            .forEach { assertTrue("$it missing in $sent", sent.contains(it)) }
        // Collects each *_url field whose value contains oss/files. Seven are expected, one per
        // photo() call, and each must be retrievable as an uploaded file.
        Regex("\"(\\w+_url)\":\"([^\"]+)\"").findAll(sent).map { it.groupValues }.filter { "oss/files" in it[2] }.toList().let { urls ->
            assertEquals(sent, 7, urls.size)
            urls.forEach { assertNotNull(it[1], server.uploadedFile(it[2])) }
        }
        val again = launch(DoctorAuthActivity::class.java)
        waitUntil("the application under review") { again.hasText("审核中") }
        // Under review, the type choice, the name field and the photo slot are all disabled.
        assertTrue(listOf(R.id.tv_doctor_type_abroad, R.id.et_doctor_name, R.id.iv_doctor_photo).none { again.findViewById<View>(it).isEnabled })
    }

    @Test
    fun theAddTileStaysUntilTheNinthImage() {
        loggedIn("13800000002")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val auth = launch(DoctorAuthActivity::class.java)
        waitUntil("the empty form") { auth.findViewById<View>(R.id.tv_doctor_type_mainland).isSelected }
        // Each photo waits for img_list to gain index n, so after eight photos the list holds
        // eight images and the add tile must still show.
        repeat(8) { n -> auth.photo(R.id.iv_add_image) { img_list.getOrNull(n) } }
        idle()
        assertTrue(auth.findViewById<View>(R.id.iv_add_image)?.isShown == true)
        auth.photo(R.id.iv_add_image) { img_list.getOrNull(8) }
        // The ninth image is accepted and the list holds exactly nine.
        assertEquals(9, auth.reqDoctorRegisterApply.img_list.size)
    }
}
