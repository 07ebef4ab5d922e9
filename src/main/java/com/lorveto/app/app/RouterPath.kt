/*
 * Collects the app's navigation destination paths as compile-time string constants, so screens and
 * fragments are registered and opened through one shared name instead of repeated literals. Every
 * value here begins with the zyy/ segment, and most add a feature segment such as main, me, store,
 * order or search before the page name. Because these are const val, each value is inlined into
 * the code that reads it, so a changed path takes effect only where that code is recompiled.
 */
package com.lorveto.app.app

/**
 * Keep every value distinct, since two destinations registered on one string could not be told
 * apart by path alone.
 */
object RouterPath {

    const val SPLASH = "zyy/splash"
    const val LOGIN = "zyy/login"

    const val MAIN = "zyy/main"
    /**
     * Page paths nested under main extend the MAIN string as a prefix, and the message entries
     * further down extend it again, for example zyy/main/message/conversation_list.
     */
    const val HOME_FRAGMENT = "zyy/main/home"
    const val DIARY_FRAGMENT = "zyy/main/diary"
    const val CART_FRAGMENT = "zyy/main/cart"
    const val ME_FRAGMENT = "zyy/main/me"
    const val MESSAGE_FRAGMENT = "zyy/main/message"
    const val DIARY_DETAIL = "zyy/diary/diary_detail"
    const val RECOMMEND_DIARY_FRAGMENT = "zyy/diary/recommend"
    const val PRODUCT_DETAIL = "zyy/product/product_detail"
    const val STORE_PAGE = "zyy/store/store_page"
    const val STORE_COMMENT_LIST = "zyy/store/comment_list"
    const val PRODUCT_COMMENT_LIST = "zyy/product/comment_list"
    const val STORE_ALBUM = "zyy/store/album"
    const val STORE_CERT = "zyy/store/cert"
    const val STORE_LOCATION = "zyy/store/location"
    const val STORE_DOCTOR_LIST = "zyy/store/doctor"
    const val STORE_LIST = "zyy/product/store_list"

    // 院校认证
    const val ORGANIZATION_AUTH = "zyy/organization_auth"
    /**
     * These are built with string templates on ORGANIZATION_AUTH, which const val allows because
     * the template uses only another constant; S1 resolves to zyy/organization_auth/s1, and
     * changing the parent path moves all three steps with it.
     */
    const val ORGANIZATION_AUTH_S1_FRAGMENT = "$ORGANIZATION_AUTH/s1"
    const val ORGANIZATION_AUTH_S2_FRAGMENT = "$ORGANIZATION_AUTH/s2"
    const val ORGANIZATION_AUTH_S3_FRAGMENT = "$ORGANIZATION_AUTH/s3"

    // 个人信息
    const val PERSONAL_INFO = "zyy/me/personal_info"
    const val APPLY_RETURN_MONEY = "zyy/order/apply_return_money"

    // 通用设置
    const val GENERAL_SETTING = "zyy/general_setting"

    // 优惠券
    const val MY_COUPON = "zyy/me/my_coupon"

    // 我的日记
    const val MY_DIARY = "zyy/me/my_diary"
    const val MY_DIARY_FRAGMENT = "zyy/me/my_diary_fragment"

    // 我参与的
    const val MY_TAKE_PART_FRAGMENT = "zyy/me/my_take_part_fragment"

    // 我的关注 & 我的粉丝
    const val MY_FOLLOWER_LIST = "zyy/me/my_follower"
    const val MY_FANS_LIST = "zyy/me/my_fans"
    const val MEMBER_FANS_LIST = "zyy/member_fans"

    // 我的足迹
    const val MY_FOOT_POINT = "zyy/me/my_foot_point"
    /**
     * These fragments sit under zyy/me/foot_point/, not under the MY_FOOT_POINT value
     * zyy/me/my_foot_point, so they do not share its string as a prefix.
     */
    const val FOOT_POINT_PRODUCT_FRAGMENT = "zyy/me/foot_point/product"
    const val FOOT_POINT_SELLER_FRAGMENT = "zyy/me/foot_point/seller"
    const val FOOT_POINT_DIARY_FRAGMENT = "zyy/me/foot_point/diary"
    const val FOOT_POINT_DOCTOR_FRAGMENT = "zyy/me/foot_point/doctor"

    // 我的收藏
    const val MY_FAVORITE = "zyy/me/my_favorite"
    const val FAVORITE_PRODUCT_FRAGMENT = "zyy/me/favorite/product"
    /**
     * The last segment of this value is dental, not seller, so look this destination up by the
     * constant rather than guessing its string from the name.
     */
    const val FAVORITE_SELLER_FRAGMENT = "zyy/me/favorite/dental"
    const val FAVORITE_DIARY_FRAGMENT = "zyy/me/favorite/diary"

    // 账号管理
    const val ACCOUNT_MANAGE = "zyy/me/account_manage"

    // 关于我们
    const val ABOUT_US = "zyy/about_us"

    // 医生信息
    const val DOCTOR_INFO = "zyy/doctor_info"

    // web页
    const val WEB = "zyy/web"

    // 注销账号
    const val DESTROY_ACCOUNT = "zyy/destroy_account"

    // 地址选择
    const val SELECT_LOCATION = "zyy/select_location"

    // 首页分类结果
    const val HOME_SORT_RESULT = "zyy/home_sort_result"

    // 选择银行
    const val SELECT_BANK = "zyy/select_bank"

    // 搜索
    const val SEARCH = "zyy/search"
    /**
     * Search fragments share the zyy/search/ prefix with SEARCH, and the typed result pages sit
     * beside the general result page rather than nested beneath it.
     */
    const val SEARCH_HISTORY_FRAGMENT = "zyy/search/search_history"
    const val SEARCH_ASSOCIATION_FRAGMENT = "zyy/search/search_association"
    const val SEARCH_RESULT_FRAGMENT = "zyy/search/search_result"
    const val PRODUCT_RESULT_FRAGMENT = "zyy/search/product_result"
    const val SELLER_RESULT_FRAGMENT = "zyy/search/seller_result"
    const val DIARY_RESULT_FRAGMENT = "zyy/search/diary_result"
    const val DOCTOR_RESULT_FRAGMENT = "zyy/search/doctor_result"

    // 绑定手机号
    const val BIND_PHONE = "zyy/bind_phone"

    // 发布日记成功
    const val PUBLISH_DIARY_SUCCESS = "zyy/diary/publish_success"

    // 写日记
    const val WRITE_DIARY = "zyy/diary/write"

    // 品牌
    const val BRAND_INFO = "zyy/brand/brand_info"
    const val BRAND_STORE = "zyy/brand/brand_store"

    // 个人账号
    const val MEMBER_INFO = "zyy/member_info"

    // 通知详情
    const val NOTIFICATION_DETAIL_LIST = "zyy/main/message/notification_detail_list"

    const val CHAT = "zyy/chat"

    const val ORDER_DETAIL = "zyy/order/detail"

    // 跟新日记
    const val FOLLOW_UPDATE_FRAGMENT = "zyy/diary/follow_update"
    const val MEMBER_FOLLOWER_LIST = "zyy/member/follower"

    // 医生认证
    const val DOCTOR_AUTH = "zyy/doctor_auth"

    // 订单列表
    const val ORDER_LIST = "zyy/order/list"

    const val CONVERSATION_LIST_FRAGMENT = "zyy/main/message/conversation_list"
    const val NOTIFICATION_LIST_FRAGMENT = "zyy/main/message/notification_list"
    const val ORDER_LIST_FRAGMENT = "zyy/order/list_fragment"

    const val SELECT_APP_CITY = "zyy/select_app_city"
    const val VIDEO_PLAY = "zyy/video_play"

    const val INVOICE_CENTER = "zyy/invoice_center"
    const val INVOICE_APPLICATION = "zyy/invoice_application"
    const val INVOICE_PICK_ORDER = "zyy/invoice_pick_order"
    const val INVOICE_RECORD = "zyy/invoice_record"
    /**
     * The detail and edit entries repeat their parent's path as a literal rather than a template,
     * so changing INVOICE_RECORD or INVOICE_TITLE does not update them.
     */
    const val INVOICE_RECORD_DETAIL = "zyy/invoice_record/detail"
    const val INVOICE_TITLE = "zyy/invoice_title"
    const val INVOICE_TITLE_DETAIL = "zyy/invoice_title/detail"
    const val INVOICE_TITLE_EDIT = "zyy/invoice_title/edit"

    const val MEDIA_PARTIAL_ACCESS = "zyy/media_partial_access"

    const val ORDER_SUBMIT = "zyy/order/submit"
    const val ORDER_PAY = "zyy/order/pay"
    const val PAY_SUCCESS = "zyy/order/pay_success"

}
