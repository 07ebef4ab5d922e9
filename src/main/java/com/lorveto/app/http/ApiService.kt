/*
 * Collects the network addresses the app calls: one absolute base address and a flat list of
 * relative endpoint paths, grouped by feature (home and city, search, login, diaries, members,
 * sellers, products, payment, chat, invoices, coupons, orders, cart). The object has no methods
 * and no state; callers combine BASE_URL with one of the path constants to form a full request
 * address. Each path starts with either api/common/ or api/auth/, and the headings beside the
 * province lists mark the auth form as needing login and the common form as not. Nothing in this
 * object attaches credentials, so that split lives only in the path text.
 */
package com.lorveto.app.http

/**
 * A Kotlin object, so there is exactly one instance, and every member is a const val: a
 * compile-time String that the compiler copies into each place that reads it, which also lets
 * these names appear as annotation arguments. As a result, editing a value only takes effect in
 * code recompiled against it. Constant names do not always echo their paths: RECOMMEND_DIARY is
 * api/auth/diary/comment and GET_COUPON is api/common/voucher/receive, so trace requests by the
 * path string. URL paths are case-sensitive in general, so the camelCase cart segments such as
 * getCart must keep their exact spelling.
 */
object ApiService {
    const val BASE_URL = "https://api.clinic-app.example/"

    // banner
    const val GET_AD = "api/common/index/ad/list"

    // 检查更新
    const val CHECK_UPDATE = "api/common/index/version/check"

    // 获取城市编码
    const val GET_CITY_CODE = "api/common/index/regeo"

    // 获取城市列表
    const val GET_CITY_LIST = "api/common/index/city/list"

    // 获取热门城市列表
    const val GET_HOT_CITY_LIST = "api/common/index/hot/city/list"

    // 获取历史城市列表
    const val GET_HISTORY_CITY = "api/auth/cust/his/city/list"

    // 省份城市列表接口 - 需要登录
    const val GET_PROVINCE_CITY_LIST = "api/auth/location/city/list";
    /**
     * Login-required half of the province/city pair; the api/common/location versions below use
     * the same tails with auth swapped for common. Per the heading comments, the prefix is what
     * separates the two pairs, so a screen reached before sign-in has to use the _NEED_NOT_LOGIN
     * constants. GET_AREA_LIST below exists only in the auth form, with no common counterpart.
     */
    const val GET_PROVINCE_LIST = "api/auth/location/province/list"

    // 省份城市列表接口 - 无需登录
    const val GET_PROVINCE_CITY_LIST_NEED_NOT_LOGIN = "api/common/location/city/list";
    /**
     * Counterpart of GET_PROVINCE_LIST for callers without a session. The two pairs share the
     * tails location/province/list and location/city/list, so renaming one tail means editing all
     * four constants to keep the pairs matched. The city-list constants in both pairs end in a
     * semicolon, which Kotlin accepts as an ordinary statement terminator.
     */
    const val GET_PROVINCE_LIST_NEED_NOT_LOGIN = "api/common/location/province/list"

    // 获取区划列表
    const val GET_AREA_LIST = "api/auth/location/area/list"

    // 获取首页分类列表
    const val GET_HOME_SORT = "api/common/index/sort/list"

    // 检查城市是否开通服务
    const val CHECK_CITY_SERVICE_STATUS = "api/common/index/city/open/service"

    // 保存历史城市
    const val SAVE_HISTORY_CITY = "api/auth/cust/add/location/city"

    // 获取商家首页列表
    const val GET_SORT_SELLER_RESULT = "api/common/index/sort/seller/list"

    // 获取专业推荐列表
    const val GET_HOME_DOCTOR = "api/common/index/expert/doctor"

    // 获取每日特惠列表
    const val GET_HOME_PRODUCT = "api/common/index/preferential/product"

    // 获取口碑好店列表
    const val GET_HOME_DENTAL = "api/common/index/kb/seller/list"

    // 获取搜索推荐关键词接口
    const val GET_RECOMMEND_SEARCH = "api/common/search/recommend/word"

    // 获取搜索建议关键词接口
    const val GET_SEARCH_KEYWORD_ASSOCIATION = "api/common/search/suggest/word"

    // 搜索项目
    const val SEARCH_PRODUCT = "api/common/search/product"

    // 搜索机构
    const val SEARCH_SELLER = "api/common/search/seller"

    // 搜索帖子
    const val SEARCH_DIARY = "api/common/search/diary"

    // 搜索医生
    const val SEARCH_DOCTOR = "api/common/search/doctor"

    // 查询最近搜索记录
    const val GET_SEARCH_RECORD = "api/auth/search/recent/word"

    // 删除搜索记录
    const val DELETE_SEARCH_RECORD = "api/auth/search/delete/recent/word"

    // 获取登录校验
    const val LOGIN_BY_TOKEN = "api/common/login/status"

    // 获取验证码
    const val GET_SMS_VERIFY_CODE = "api/common/send/login/sms/code"

    // 短信验证码登录
    const val LOGIN_BY_SMS_VERIFY_CODE = "api/common/sms/login"

    // 一键登录
    const val LOGIN_BY_GATEWAY = "api/common/mobile/login"

    // 微信快速登录
    const val LOGIN_BY_WECHAT = "api/common/wx/quick/login"

    // 微信绑定手机号
    const val WECHAT_BIND_PHONE = "api/common/wx/bind/cust"

    // 获取滑块验证码
    const val GET_BLOCK_PUZZLE_VERIFY_CODE = "api/common/captcha/get"

    // 校验滑块验证码
    const val CHECK_BLOCK_PUZZLE_VERIFY_CODE = "api/common/captcha/check"

    // 获取用户信息
    const val GET_USER_INFO = "api/auth/cust/info"

    // 注销账号
    const val DESTROY_ACCOUNT = "api/auth/cust/unregister"

    // 检查是否是医生
    const val CHECK_IS_DOCTOR = "api/auth/cust/doctor/info"

    // 获取医生信息
    const val GET_DOCTOR_INFO = "api/common/doctor/index/detail"

    // 获取医生项目列表
    const val GET_DOCTOR_PRODUCT = "api/common/doctor/product/list"

    // 获取推荐日记列表
    const val GET_RECOMMEND_DIARY = "api/common/diary/recommend/list"

    // 获取跟新日记列表
    const val GET_FOLLOW_UPDATE_DIARY = "api/auth/diary/attention/list"

    // 获取我的关注
    const val GET_MY_FOLLOW_LIST = "api/auth/cust/attention/list"

    // 获取我的跟新
    const val GET_MY_DIARY = "api/auth/diary/list"

    // 获取我参与的
    const val GET_MY_TAKE_PART = "api/auth/diary/involved/list"

    // 获取日记详情
    const val GET_DIARY_DETAIL = "api/common/diary/detail"

    // 删除日记
    const val DELETE_DIARY = "api/auth/diary/delete"

    // 喜欢日记
    const val LIKE_DIARY = "api/auth/diary/like"

    // 取消喜欢日记
    const val UN_LIKE_DIARY = "api/auth/diary/cancel/like"

    // 收藏日记
    const val FAVORITE_DIARY = "api/auth/diary/fav"

    // 取消收藏日记
    const val UN_FAVORITE_DIARY = "api/auth/diary/cancel/fav"

    // 获取医生日记列表
    const val GET_DOCTOR_DIARY = "api/common/doctor/dynamic/list"

    // 获取医生评论列表
    const val GET_DOCTOR_COMMENT = "api/common/doctor/product/diary/list"

    // 获取我的粉丝列表
    const val GET_MY_FANS_LIST = "api/auth/cust/fan/list"

    // 获取其他会员的关注列表
    const val GET_MEMBER_FOLLOWER_LIST = "api/common/cust/attention/list"

    // 获取其他会员的粉丝列表
    const val GET_MEMBER_FANS_LIST = "api/common/cust/fan/list"

    // 获取其他会员的信息
    const val GET_MEMBER_INFO = "api/common/cust/info/id"

    // 获取其他会员的日记
    const val GET_MEMBER_DIARY = "api/common/cust/diary/list"

    // 关注用户
    const val FOLLOW_MEMBER = "api/auth/cust/attention"

    // 取消关注用户
    const val UN_FOLLOW_MEMBER = "api/auth/cust/cancel/attention"

    // 获取通知列表
    const val GET_NOTIFY_LIST = "api/auth/cust/notice/list"

    // 获取通知详情
    const val GET_NOTIFY_DETAIL_LIST = "api/auth/cust/notice/detail/list"

    // 修改通知已读状态
    const val UPDATE_NOTIFICATION_READ_STATUS = "api/auth/cust/notice/update/read"

    // 更新用户设置
    const val UPDATE_USER_SETTING_CONFIG = "api/auth/cust/general/config"

    // 获取用户设置
    const val GET_USER_SETTING_CONFIG = "api/auth/cust/general/config/detail"

    // 评论日记
    const val RECOMMEND_DIARY = "api/auth/diary/comment"

    // 获取日记评论
    const val GET_DIARY_COMMENT = "api/common/diary/comment/detail"

    // 收藏商家
    const val FAVORITE_SELLER = "api/auth/seller/fav"

    // 取消收藏商家
    const val UN_FAVORITE_SELLER = "api/auth/seller/cancel/fav"

    // 获取品牌项目列表
    const val GET_BRAND_PRODUCT = "api/common/seller/brand/product"

    // 获取品牌门店列表
    const val GET_BRAND_STORE = "api/common/seller/brand/store"

    // 获取商家信息
    const val GET_SELLER_INFO = "api/common/seller/info"

    // 获取商家相册媒体列表
    const val GET_SELLER_ALBUM_MEDIA = "api/common/seller/pic"

    // 获取相册类型
    const val GET_SELLER_ALBUM_TYPE = "api/common/seller/pic/sort"

    // 获取商家品牌详情
    const val GET_BRAND_DETAIL = "api/common/seller/brand/detail"

    // 获取商家品牌简介
    const val GET_SELLER_BRAND_DESC = "api/common/seller/brand/introduce"

    // 获取商家项目列表
    const val GET_SELLER_PRODUCT = "api/common/seller/product/list"

    // 获取商家项目类型
    const val GET_SELLER_PRODUCT_TYPE = "api/common/seller/product/sort"

    // 获取商家证件照
    const val GET_SELLER_CERT = "api/common/seller/lic/pic"

    // 根据商家，获取机构所有评论
    const val GET_SELLER_COMMENT = "api/common/seller/diary"

    // 获取商家医生列表
    const val GET_SELLER_DOCTOR = "api/common/seller/doctor/list"

    // 获取项目评论
    const val GET_PRODUCT_COMMENT = "api/common/product/diary"

    // 获取项目详情
    const val GET_PRODUCT_DETAIL = "api/common/product/detail"

    // 获取项目关联门店
    const val GET_PRODUCT_MATCH_STORE = "api/common/product/applicable/store"

    // 获取项目关联医生
    const val GET_PRODUCT_MATCH_DOCTOR = "api/common/product/doctor/list"

    // 获取支付信息
    const val GET_PAY_INFO = "api/auth/pay/cash"

    // 检查订单状态
    const val CHECK_ORDER_STATUS = "api/auth/pay/check/status"

    // 同步消息信息
    const val SYNC_MESSAGE_INFO = "api/auth/im/sync/info"

    // 创建会话
    const val CREATE_CONVERSATION = "api/auth/im/create/conversation"

    // 获取WebSocket连接参数
    const val GET_WEB_SOCKET_PARAM = "api/auth/im/ws/session"

    // 获取聊天历史记录
    const val GET_CHAT_HISTORY = "api/auth/im/chat/list"

    // 获取会话列表
    const val GET_CONVERSATION_LIST = "api/auth/im/conversation/list"

    // 获取OSS上传签名
    const val GET_OSS_SIGNATURE = "api/auth/erp/file/gen/signature"

    // 获取聊天对象用户信息
    const val GET_CHAT_TARGET_USER_INFO = "api/auth/im/cust/info"

    // 获取聊天项目信息
    const val GET_CHAT_PRODUCT_INFO = "api/auth/im/product/info"

    // 获取机构入驻认证信息
    const val GET_SELLER_REGISTER_AUTH_INFO = "api/auth/seller/reg/detail"

    // 退出登录
    const val LOGOUT = "api/auth/cust/logout"

    // 发布日记
    const val CREATE_DIARY = "api/auth/diary/add"

    // 编辑日记
    const val EDIT_DIARY = "api/auth/diary/update"

    // 收藏项目
    const val FAVORITE_PRODUCT = "api/auth/product/fav"

    // 取消收藏项目
    const val UN_FAVORITE_PRODUCT = "api/auth/product/cancel/fav"

    // 获取收藏机构列表
    const val GET_FAVORITE_SELLER = "api/auth/cust/fav/seller/list"

    // 获取收藏项目列表
    const val GET_FAVORITE_PRODUCT = "api/auth/cust/fav/product/list"

    // 获取收藏日记列表
    const val GET_FAVORITE_DIARY = "api/auth/cust/fav/diary/list"

    // 获取足迹日记列表
    const val GET_FOOT_POINT_DIARY = "api/auth/cust/view/diary/list"

    // 获取足迹项目列表
    const val GET_FOOT_POINT_PRODUCT = "api/auth/cust/view/product/list"

    // 获取足迹机构列表
    const val GET_FOOT_POINT_SELLER = "api/auth/cust/view/seller/list"

    // 获取足迹医生列表
    const val GET_FOOT_POINT_DOCTOR = "api/auth/cust/view/doctor/list"

    // 喜欢评论
    const val LIKE_DIARY_COMMENT = "api/auth/diary/comment/like"

    // 取消喜欢评论
    const val UN_LIKE_DIARY_COMMENT = "api/auth/diary/comment/cancel/like"

    // 删除评论
    const val DELETE_DIARY_COMMENT = "api/auth/diary/delete/comment"

    // 上传用户头像
    const val UPLOAD_HEADER_IMAGE = "api/auth/cust/update/head"

    // 更新用户信息
    const val UPDATE_USER_BASE_INFO = "api/auth/cust/update/base/info"

    // 识别营业执照
    const val OCR_BUSINESS_CERT = "api/auth/ocr/busi/lic"

    // 识别身份证
    const val OCR_ID_CARD = "api/auth/ocr/id/card"

    // 获取银行列表
    const val GET_BANK_LIST = "api/auth/bank/select/list"

    // 提交商家认证
    const val SELLER_REGISTER_APPLY = "api/auth/seller/reg"

    // 修改商家认证
    const val SELLER_REGISTER_APPLY_MODIFY = "api/auth/seller/reg/update"

    // 举报日记理由接口
    const val GET_DIARY_REPORT_REASON = "api/auth/report/reason/key"

    // 提交举报内容
    const val SUBMIT_REPORT = "api/auth/report/reason/add"

    // 获取医生认证信息
    const val GET_DOCTOR_AUTH_DETAIL = "api/auth/doctor/detail"

    // 获取所有科室
    const val GET_DOCTOR_DEPARTMENT = "api/auth/doctor/department/list"

    // 获取所有疾病
    const val GET_DOCTOR_DISEASE = "api/auth/doctor/disease"

    // 获取所有项目
    const val GET_DOCTOR_PROJECT = "api/auth/doctor/project"

    // 获取所有职称
    const val GET_DOCTOR_JOB_TITLE = "api/auth/doctor/clinical/title/list"

    // 医生提交认证
    const val SUBMIT_DOCTOR_AUTH = "api/auth/doctor/add"

    // 医生修改认证
    const val UPDATE_DOCTOR_AUTH = "api/auth/doctor/update"

    // 添加发票抬头
    const val CREATE_INVOICE_TITLE = "api/auth/invoice/title/add"

    // 更新发票抬头
    const val UPDATE_INVOICE_TITLE = "api/auth/invoice/title/update"

    // 查询发票抬头
    const val GET_INVOICE_TITLE_DETAIL = "api/auth/invoice/title/detail"

    // 开票申请记录详情
    const val INVOICE_APPLY_RECORD_DETAIL = "api/auth/invoice/record/detail"

    // 提交发票申请
    const val SUBMIT_INVOICE_APPLY = "api/auth/invoice/commit"

    // 获取可以开票申请的订单列表
    const val GET_CAN_APPLY_INVOICE_ORDER_LIST = "api/auth/invoice/order/list"

    // 获取开票申请记录列表
    const val GET_INVOICE_RECORD = "api/auth/invoice/record/list"

    // 获取发票抬头列表
    const val GET_INVOICE_TITLE_LIST = "api/auth/invoice/title/list"

    // 获取默认或第一个发票抬头
    const val GET_DEFAULT_OR_FIRST_INVOICE_TITLE = "api/auth/invoice/title/select/default"

    // 领取优惠券
    const val GET_COUPON = "api/common/voucher/receive"

    // 获取优惠券列表
    const val GET_COUPON_LIST = "api/auth/voucher/list"

    // 校验码使用详情
    const val GET_CHECK_CODE_USAGE_DETAIL = "api/auth/order/code/use/detail"

    // 校验码适用医生列表
    const val GET_CHECK_CODE_DOCTOR_LIST = "api/auth/diary/doctor/list"

    // 退款详情
    const val GET_RETURN_MONEY_DETAIL = "api/auth/order/code/refund/detail"

    // 退款预览
    const val ORDER_RETURN_MONEY_PREVIEW = "api/auth/order/refund/detail"

    // 退款
    const val ORDER_RETURN_MONEY = "api/auth/order/refund"

    // 退款原因列表
    const val GET_RETURN_MONEY_REASON = "api/auth/order/refund/reason/list"

    // 支付宝获取支付二维码
    const val GET_ORDER_ALIPAY_URL = "api/auth/pay/yop/scan/ali"

    // 获取可评论的产品
    const val GET_ORDER_COMMENT_PRODUCT_LIST = "api/auth/order/comment/product/list"

    // 订单详情
    const val GET_ORDER_DETAIL = "api/auth/order/detail"

    // 获取订单商家
    const val GET_ORDER_SELLER = "api/auth/order/seller"

    // 订单列表
    const val GET_ORDER_LIST = "api/auth/order/list"

    // 删除订单
    const val DELETE_ORDER = "api/auth/order/delete"

    // 取消订单
    const val CANCEL_ORDER = "api/auth/order/cancel"

    // 再次购买
    const val BUY_ORDER_AGAIN = "api/auth/order/buy/again"

    // 购物车列表
    const val GET_CART_LIST = "api/auth/cart/getCart"

    // 获取购物车product数量
    const val GET_CART_COUNT = "api/auth/cart/getCartProductNum"

    // 改变商品数量
    const val CHANGE_CART_PRODUCT_COUNT = "api/auth/cart/changeCart"

    // 加入购物车
    const val ADD_PRODUCT_TO_CART = "api/auth/cart/addCart"

    // 收藏商品
    const val MOVE_CART_PRODUCT_TO_FAVORITE = "api/auth/cart/selectToFav"

    // 删除商品
    const val DELETE_CART_PRODUCT = "api/auth/cart/removeCart"

    // 选中未选中商品
    const val SELECT_OR_UNSELECT_CART_PRODUCT = "api/auth/cart/select"

    // 清空购物车
    const val CLEAR_CART = "api/auth/cart/emptyCart"

    // 预览订单
    const val PREVIEW_ORDER = "api/auth/order/settle"

    // 提交订单
    const val SUBMIT_ORDER = "api/auth/order/commit"
}
