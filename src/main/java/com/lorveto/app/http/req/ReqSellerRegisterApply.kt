/*
 * Bundles a seller registration application into five sections. Each section is one of the
 * response-side models, built with its no-argument constructor, so a new request already has every
 * section present and ready to fill.
 */
package com.lorveto.app.http.req

import com.lorveto.app.http.res.SellerRegisterBankInfo
import com.lorveto.app.http.res.SellerRegisterBaseInfo
import com.lorveto.app.http.res.SellerRegisterBusinessCertInfo
import com.lorveto.app.http.res.SellerRegisterLegalPersonInfo
import com.lorveto.app.http.res.SellerRegisterMedicalInfo

class ReqSellerRegisterApply {
    var baseInfo = SellerRegisterBaseInfo()
    var busiLicAddReq = SellerRegisterBusinessCertInfo()
    var idcardLicAddReq = SellerRegisterLegalPersonInfo()
    var bankInfoAddReq = SellerRegisterBankInfo()
    var medLicAddReq = SellerRegisterMedicalInfo()
}
