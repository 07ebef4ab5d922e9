/*
 * Drives the clinic registration form end to end under Robolectric. A logged-in user opens the
 * form from the 我的 tab, fills its three steps (text fields, camera photos, address and map
 * pickers, date pickers and a bank list) and submits it. The test then reads the held application
 * from the server and compares it field by field, including the bytes of every uploaded photo.
 * Later, the server refuses the application, the form reopens with its values filled in, and an
 * edited copy is sent again. A second test sets a licence end year directly on the picker's year
 * wheel.
 */
package com.lorveto.app

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.google.gson.JsonParser
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.lorveto.app.ui.common.SelectLocationActivity
import com.lorveto.app.ui.me.organization.OrganizationAuthActivity
import com.lorveto.app.ui.me.organization.SelectBankActivity
import com.lxj.xpopup.impl.LoadingPopupView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ClinicAuthJobTest : AppTest() {

    /**
     * Bytes of each photo given to the app, in the order taken. Index i must line up with the i-th
     * entry of the files list checked after submission.
     */
    private val photos = mutableListOf<ByteArray>()

    /**
     * Runs every task posted to the main looper within the next simulated second, so clicks,
     * popups and delayed UI work settle before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Searches the view tree depth first and is true as soon as any view is a LoadingPopupView. It
     * is used to wait until an upload or form load no longer shows its spinner.
     */
    private fun busy(v: View): Boolean = v is LoadingPopupView || v is ViewGroup && v.children.any(::busy)

    /** Taps [slot], takes a photo with the camera (handed back as the device would) and waits for its upload. */
    private fun Activity.photo(slot: View) {
        // The result listener that existed before the tap. A different listener appears only once
        // the picker has opened for this slot, which separates this photo from the previous one.
        val before = SelectorProviders.getInstance().selectorConfig?.onResultCallListener
        idle(); slot.performClick(); tap("相机拍摄")
        // Waits until the selector config holds a listener other than the one seen before, meaning
        // the picker's camera path is ready to take a result.
        waitUntil("the camera") { SelectorProviders.getInstance().selectorConfig?.onResultCallListener.let { it != null && it !== before } }
        val f = File(cacheDir, "photo${photos.size}.png")
        // Each photo is a PNG one pixel wider than the last (4x4, then 5x4, and so on), so every
        // upload has distinct bytes. A mix-up between slots then fails the byte comparison.
        f.outputStream().use { Bitmap.createBitmap(4 + photos.size, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        photos += f.readBytes()
        // Hands the file back through the picker's result listener, with path, real path, name and
        // MIME type filled in.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(
            arrayListOf(LocalMedia().apply { path = f.path; realPath = f.path; fileName = f.name; mimeType = "image/png" }))
        waitUntil("the upload") { !busy(window.decorView) }
        // Pops every activity start still queued, so the next navigation check sees only
        // activities started after this photo.
        while (shadowOf(this).nextStartedActivity != null) Unit // the camera screen itself
    }

    /** Opens the date picker of [field] and keeps the date it offers. */
    private fun Activity.date(field: View) { idle(); field.performClick(); tap("确定") }

    /**
     * Idles before and after the tap so the button's handlers, and any page change they post, have
     * run before the caller continues.
     */
    private fun Activity.next(text: String) { idle(); tap(text); idle() }

    /**
     * Opens the form from the main screen's row and waits until its loading popup is gone, so any
     * data loaded into the fields is in place before the test reads or writes them.
     */
    private fun open(main: Activity): OrganizationAuthActivity {
        idle(); main.tapRow("机构入驻")
        return next(main, OrganizationAuthActivity::class.java).also { a -> waitUntil("the form") { !busy(a.window.decorView) } }
    }

    @Test
    fun aClinicApplicationIsHeldWithItsFilesAndReopensFilledAfterARefusal() {
        // Grants CAMERA to the application so that photo() can use the picker's camera option.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val token = server.loginAs("13800000001")
        val main = startWith(token)
        main.tap("我的")
        val auth = open(main)

        val s1 = auth.step1.viewBinding
        s1.etSellerName.setText("白牙口腔")
        // After tapping tvSingle and then tvCompany, the main and branch seller options must be
        // hidden.
        s1.tvSingle.performClick(); s1.tvCompany.performClick()
        assertFalse(s1.tvMainSeller.isShown || s1.tvBranchSeller.isShown)
        auth.photo(s1.ivBusinessCert)
        s1.etOrganizationName.setText("白牙口腔有限公司"); s1.etCreditCode.setText("91440300MA5G00001X"); s1.etLegalPerson.setText("王白牙")
        s1.tvBusinessAddress.performClick()
        // Picks province, city and district in turn, waiting for each level's list to show its
        // entry before tapping it.
        for (place in listOf("广东省", "深圳市", "南山区")) { waitUntil(place) { auth.hasText(place) }; idle(); auth.tapRow(place) }
        auth.findViewById<View>(R.id.tv_yes).performClick()
        s1.etBusinessDetailAddress.setText("深南大道9037号")
        idle(); s1.tvLocation.performClick()
        val map = next(auth, SelectLocationActivity::class.java)
        map.findViewById<android.widget.EditText>(R.id.et_search_key).setText("世界")
        map.tap("搜索")
        waitUntil("the place found") { map.hasText("世界之窗") }
        map.tapRow("世界之窗")
        // Idles on each poll; the check passes once the bottom panel of the map screen is visible.
        waitUntil("the address of the map's centre") { idle(); map.findViewById<View>(R.id.ll_bottom).visibility == View.VISIBLE }
        map.findViewById<View>(R.id.tv_yes).performClick()
        // The map screen's result is delivered to the form by hand, because Robolectric does not
        // pass a finished activity's setResult back to its caller.
        shadowOf(auth).receiveResult(map.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        auth.date(s1.tvBusinessCertStartDate)
        auth.photo(s1.ivIdCard1); auth.photo(s1.ivIdCard2)
        s1.etName.setText("王白牙"); s1.etIdCardNumber.setText("440305199001011234")
        auth.date(s1.tvIdCardStartDate); s1.checkIdCardLong.isChecked = true
        auth.next("下一步")

        val s2 = auth.step2.viewBinding
        s2.tvCompanyAccount.performClick()
        s2.etBankAccountName.setText("白牙口腔有限公司"); s2.etBankAccountNumber.setText("6222000011112222")
        idle(); s2.clBank.performClick()
        val banks = next(auth, SelectBankActivity::class.java)
        waitUntil("the banks") { banks.hasText("招商银行") }
        banks.tapRow("招商银行")
        shadowOf(auth).receiveResult(banks.intent, shadowOf(banks).resultCode, shadowOf(banks).resultIntent)
        auth.photo(s2.ivBankAccountCert)
        auth.next("下一步")

        val s3 = auth.step3.viewBinding
        s3.tvDentalRegistrationCertificate.performClick()
        auth.photo(s3.ivCert)
        s3.etSellerName.setText("白牙口腔门诊部"); s3.etSellerAddress.setText("深圳市南山区深南大道9037号")
        s3.etLegalPerson.setText("王白牙"); s3.etMainer.setText("李医生"); s3.etCertNumber.setText("PDY00001")
        auth.date(s3.tvStartDate) // a registration certificate has no end date
        auth.next("提交审核")

        // Parses the detail reply afresh on each call and returns its data object, so each call
        // sees the server's current state.
        fun held() = JsonParser.parseString(serverSays("api/auth/seller/reg/detail", token)).asJsonObject["data"].asJsonObject
        // Polls the detail endpoint until the application carries audit_status 260, the value the
        // status check after resubmission also expects.
        waitUntil("the application on the server") { serverSays("api/auth/seller/reg/detail", token).contains("\"audit_status\":260") }
        waitUntil("the held application's status on the form") { auth.hasText("审核中") }
        val reg = held()
        // Reads a string field from one section of the application as it was held just after the
        // first submission.
        fun at(part: String, key: String) = reg[part].asJsonObject[key].asString
        // Each assertion pairs expected values with the keys of one section, position by position.
        // The values typed or chosen on the form must come back in the matching section.
        assertEquals(listOf("白牙口腔", "2052", "2120"), listOf("seller_name", "run_model", "seller_type").map { at("baseInfo", it) })
        assertEquals(listOf("白牙口腔有限公司", "91440300MA5G00001X", "王白牙", "南山区", "深南大道9037号", "1"),
            listOf("name", "uscc", "legal", "area_name", "address", "never_expire").map { at("busiLicDetailRes", it) })
        assertEquals(listOf("王白牙", "440305199001011234"), listOf("name", "idcard").map { at("idcardLicDetailRes", it) })
        assertEquals(listOf("2100", "白牙口腔有限公司", "6222000011112222", "招商银行"), listOf("type", "name", "account", "bank_name").map { at("bankInfoDetailRes", it) })
        assertEquals(listOf("2111", "白牙口腔门诊部", "李医生", "PDY00001"), listOf("cert_type", "name", "mainer", "record_no").map { at("medLicDetailRes", it) })
        // The longitude of the place chosen on the map, compared to within 1e-6.
        assertEquals(113.973556, reg["baseInfo"].asJsonObject["longitude"].asDouble, 1e-6)
        // Upload slots in the order photo() was called: business licence, both ID card sides, bank
        // account licence, registration certificate. Entry i therefore matches photos[i].
        val files = listOf("busiLicDetailRes" to "img_url", "idcardLicDetailRes" to "front_img_url", "idcardLicDetailRes" to "back_img_url",
            "bankInfoDetailRes" to "account_license_img_url", "medLicDetailRes" to "img_url")
        // Fetches each stored file by its URL and requires it to equal, byte for byte, the photo
        // taken for that slot.
        files.forEachIndexed { i, (part, key) -> assertArrayEquals(photos[i], server.uploadedFile(at(part, key))) }

        // The server marks the application as refused. Reopening the form must then show the
        // refusal and the previously held values.
        server.refuseSellerReg("2001")
        auth.finish()
        val again = open(main)
        waitUntil("the refusal") { again.hasText("审核不通过") }
        val e1 = again.step1.viewBinding
        // The reopened form shows the held values, with the address shown as province, city and
        // district joined together.
        assertEquals(listOf("白牙口腔", "王白牙", "广东省深圳市南山区"), listOf(e1.etSellerName.text, e1.etLegalPerson.text, e1.tvBusinessAddress.text).map { it.toString() })
        assertEquals("招商银行", again.step2.viewBinding.tvBankName.text.toString())
        e1.etSellerName.setText("白牙口腔南山店")
        // Only the shop name is changed; the three steps are passed through unchanged to
        // submission.
        again.next("下一步"); again.next("下一步"); again.next("提交审核")
        waitUntil("the edited application") { held()["baseInfo"].asJsonObject["seller_name"].asString == "白牙口腔南山店" }
        // Resubmission edits the same application: the baseInfo id is unchanged and its status is
        // back at 260.
        assertEquals(reg["baseInfo"].asJsonObject["id"], held()["baseInfo"].asJsonObject["id"])
        assertEquals(260, held()["baseInfo"].asJsonObject["audit_status"].asInt)
    }

    @Test
    fun aLicenceValidBeyond2030CanBeEntered() {
        val main = startWith(server.loginAs("13900000301"))
        main.tap("我的")
        val s1 = open(main).step1.viewBinding
        idle(); s1.tvBusinessCertEndDate.performClick(); idle()
        // The binding's root context is the form activity, which hosts the popup and its year
        // wheel.
        val auth = s1.root.context as Activity
        // The year wheel is set directly to 2035. The end date's text must then start with that
        // year, which shows that the picker accepts years past 2030.
        auth.findViewById<android.widget.NumberPicker>(com.lxj.xpopupext.R.id.xpopupext_year).value = 2035
        auth.tap("确定")
        assertEquals("2035", s1.tvBusinessCertEndDate.text.toString().take(4))
    }
}
