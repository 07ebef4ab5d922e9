/*
 * Holds a doctor's certification record, with nested types grouping the ID card, certificates,
 * clinical title, personal images, diseases and projects. Only the top-level certificate image
 * pair and nationality, plus the practice certificate's change record pair, are nullable; every
 * other property must be supplied.
 */
package com.lorveto.app.http.res

/**
 * 医生认证信息
 */
data class DoctorAuthInfo(
    val audit_status: Int,
    val id: String,
    val name: String,
    val identity_type: Int,
    val cert_img_id: String?,
    val cert_img_url: String?,
    val nationality_name: String?,
    val img_id: String,
    val img_url: String,
    val department: String,
    val department_name: String,
    val personal_profile: String,
    val idcard_lic: IDCard,
    val img_list: MutableList<PersonalImage>,
    val disease_list: MutableList<Disease>,
    val project_list: MutableList<Project>,
    val clinical_title: JobTitle,
    val prac_cert: PracticeCertificate,
    val qual_cert: QualificationCertificate
) {
    /**
     * Declared inner, so each instance keeps a reference to an enclosing DoctorAuthInfo and can
     * only be created through one, as info.IDCard(...); the same holds for every nested type
     * below.
     */
    inner class IDCard(
        val name: String,
        val idcard: String,
        val front_img_id: String,
        val back_img_id: String,
        val front_img_url: String,
        val back_img_url: String
    )

    /**
     * These nested types are plain classes rather than data classes, so two instances with equal
     * fields still compare unequal, which makes equals on the outer data class depend on object
     * identity for these properties.
     */
    inner class PracticeCertificate(
        val id: String,
        val cert_no: String,
        val practice_scope: String,
        val practice_scope_value: String,
        val practice_org_name: String,
        val practice_type: Int,
        val level: Int,
        val front_img_id: String,
        val front_img_url: String,
        val person_info_img_id: String,
        val person_info_img_url: String,
        val change_record_id: String?,
        val change_record_url: String?
    )

    inner class QualificationCertificate(
        val id: String,
        val cert_no: String,
        val is_renew: Int,
        val start_year: String,
        val cert_img_id: String,
        val cert_img_url: String
    )

    inner class JobTitle(
        val id: String,
        val clinical_title: Int,
        val clinical_title_text: String,
        val cert_img_id: String,
        val cert_img_url: String
    )

    /**
     * Disease and Project have the same shape, each keyed by dic_value_id.
     */
    inner class Disease(
        val dic_value_id: String,
        val name: String
    )

    inner class Project(
        val dic_value_id: String,
        val name: String
    )

    inner class PersonalImage(
        val id: String,
        val url: String
    )
}
