/*
 * Combines a seller registration application's base info with its business licence, legal-person
 * ID, bank and medical licence details, none of them nullable.
 */
package com.lorveto.app.http.res

data class SellerRegisterApplyResult(
    val baseInfo: SellerRegisterBaseInfo,
    val busiLicDetailRes: SellerRegisterBusinessCertInfo,
    val idcardLicDetailRes: SellerRegisterLegalPersonInfo,
    val bankInfoDetailRes: SellerRegisterBankInfo,
    val medLicDetailRes: SellerRegisterMedicalInfo,
)
