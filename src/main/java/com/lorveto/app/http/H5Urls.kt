/*
 * Holds absolute addresses of web pages the app shows, such as policies, agreements and licence
 * pages, all on the www host rather than the API host.
 */
package com.lorveto.app.http

/**
 * Unlike the ApiService paths, these are full URLs, so they are used as-is and never joined with
 * BASE_URL; each is a compile-time constant inlined at its use sites.
 */
object H5Urls {

    // 官网
    const val OFFICIAL_WEBSITE = "https://www.clinic-app.example/"

    // 隐私协议
    const val PRIVACY_POLICY = "https://www.clinic-app.example/pages/h5/appPrivacy.html"

    // 用户协议
    const val PROTOCOL = "https://www.clinic-app.example/pages/h5/appProtocol.html"

    // 权限说明
    const val PERMISSION_DESC = "https://www.clinic-app.example/pages/h5/permission.html"

    // 个人信息收集清单
    const val PERSONAL_INFO_COLLECT = "https://www.clinic-app.example/pages/h5/collect.html"

    // 个人权利
    const val PERSONAL_RIGHTS = "https://www.clinic-app.example/pages/h5/personalRights.html"

    // 账号注销协议
    const val ACCOUNT_DESTROY_PROTOCOL = "https://www.clinic-app.example/pages/h5/logoutPrivacy.html"

    // 执照
    const val LICENCE = "https://www.clinic-app.example/pages/h5/license.html"

    // 业务资质
    const val BUSINESS_CERT = "https://www.clinic-app.example/pages/h5/license2.html"

    // 经营资质
    const val MANAGEMENT = "https://www.clinic-app.example/pages/h5/management.html"

    // 产权说明
    const val PROPERTY = "https://www.clinic-app.example/pages/h5/property.html"
}
