/*
 * Carries a doctor's registration application as a request body. A new request has identity_type
 * from the constructor, and all other scalar and list fields are null. The four credential
 * sections and img_list are created with the request, so callers fill them in place rather than
 * building and attaching their own.
 */
package com.lorveto.app.http.req

class ReqDoctorRegisterApply(var identity_type: Int) {

    var img_id: String? = null
    var name: String? = null
    var nationality_name: String? = null
    var project_list: List<String>? = null
    var disease_list: List<String>? = null
    var cert_img_id: String? = null
    var personal_profile: String? = null
    var id: String? = null

    /**
     * idcard_lic, prac_cert, qual_cert and clinical_title are vals, so each request keeps the same
     * nested object for its whole life and only that object's fields change.
     */
    val idcard_lic = IDCard()
    /**
     * As an inner class, each instance holds a reference to its enclosing request and can only be
     * created through one.
     */
    inner class IDCard {
        var idcard: String? = null
        var front_img_id: String? = null
        var back_img_id: String? = null
    }

    val prac_cert = DoctorPracticeCertificate()
    inner class DoctorPracticeCertificate {
        var person_info_img_id: String? = null
        var cert_no: String? = null
        var level: Int? = null
        var practice_type: Int? = null
        var practice_org_name: String? = null
        var front_img_id: String? = null
        var practice_scope: String? = null
        var change_record_id: String? = null
    }

    val qual_cert = DoctorQualificationCertificate()
    inner class DoctorQualificationCertificate {
        var cert_no: String? = null
        var is_renew: Int? = null
        var cert_img_id: String? = null
        var start_year: String? = null
    }

    val clinical_title = DoctorJobTitle()
    inner class DoctorJobTitle {
        var clinical_title: Int? = null
        var cert_img_id: String? = null
    }

    /**
     * The reference is fixed but the list is mutable; callers add images to it.
     */
    val img_list = ArrayList<String>()
    var department: String? = null
}
