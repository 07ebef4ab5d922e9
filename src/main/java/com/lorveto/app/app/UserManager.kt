/*
 * Keeps the signed-in session in MMKV: the default store holds only the last login user id, and
 * each user id opens its own MMKV store holding that user's token, user info JSON and setting
 * config JSON. Each reader first fetches the id from the default store and then reads the per-user
 * store, so login must run before token, userInfo or userConfig return data. Logout deletes only
 * the id, leaving the per-user store intact, and a later login with the same id overwrites the
 * token and info but not the saved config.
 */
package com.lorveto.app.app

import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV
import com.lorveto.app.http.res.UserInfo
import com.lorveto.app.http.res.UserSettingConfig

class UserManager private constructor() {

    companion object {

        private const val LAST_LOGIN_USER_ID = "_last_login_user_id"
        private const val TOKEN = "token"
        private const val USER_INFO = "user_info"
        private const val USER_CONFIG = "user_config"

        /**
         * A SYNCHRONIZED lazy creates exactly one instance even when several threads first access
         * it at once.
         */
        val instance: UserManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { UserManager() }

        @JvmName("sharedInstance")
        fun getInstance() = instance

        private val lastLoginUser
            get() = MMKV.defaultMMKV().getString(LAST_LOGIN_USER_ID, null)

        /**
         * Returns null when no id is stored or the stored id is empty; otherwise it returns that
         * user's saved token.
         */
        fun getLastLoginUserToken() = lastLoginUser?.let {
                if (it.isNotEmpty()){
                    MMKV.mmkvWithID(it).getString(TOKEN, null)
                } else null
            }

    }

    val isLogin
        get() = !MMKV.defaultMMKV().getString(LAST_LOGIN_USER_ID, null).isNullOrEmpty()

    /**
     * JvmName avoids a JVM signature clash with the isLogin property getter; sharedInstance,
     * currentUserInfo and userConfig below are renamed for the same reason.
     */
    @JvmName("isLoginNow")
    fun isLogin() = isLogin

    val token
        get() = MMKV.defaultMMKV().getString(LAST_LOGIN_USER_ID, null)
            ?.let { MMKV.mmkvWithID(it).getString(TOKEN, null) }

    fun login(userId: String, token: String?, userInfo: UserInfo) {
        MMKV.defaultMMKV().putString(LAST_LOGIN_USER_ID, userId)
        MMKV.mmkvWithID(userId).putString(TOKEN, token)
        val userInfoStr = GsonUtils.toJson(userInfo)
        MMKV.mmkvWithID(userId).putString(USER_INFO, userInfoStr)
    }

    fun logout() {
        MMKV.defaultMMKV().remove(LAST_LOGIN_USER_ID)
    }

    fun updateUserInfo(userInfo: UserInfo) {
        MMKV.defaultMMKV().getString(LAST_LOGIN_USER_ID, null)?.let {
            val userInfoStr = GsonUtils.toJson(userInfo)
            MMKV.mmkvWithID(it).putString(USER_INFO, userInfoStr)
        }
    }

    val userInfo
        get() = if (isLogin) {
            val userId = MMKV.defaultMMKV().getString(LAST_LOGIN_USER_ID, null)
            GsonUtils.fromJson(
                MMKV.mmkvWithID(userId).getString(USER_INFO, null),
                UserInfo::class.java
            )
        } else null

    @JvmName("currentUserInfo")
    fun getUserInfo() = userInfo

    val userConfig
        @JvmName("userConfig") get() = getUserConfig()

    fun updateUserConfig(config: UserSettingConfig?) {
        if (isLogin) {
            val userConfig = GsonUtils.toJson(config)
            val userId = MMKV.defaultMMKV().getString(LAST_LOGIN_USER_ID, null)
            MMKV.mmkvWithID(userId).putString(USER_CONFIG, userConfig)
        }
    }

    fun getUserConfig(): UserSettingConfig? {
        return if (isLogin) {
            val userId = MMKV.defaultMMKV().getString(LAST_LOGIN_USER_ID, null)
            GsonUtils.fromJson<UserSettingConfig>(
                MMKV.mmkvWithID(userId).getString(USER_CONFIG, null),
                UserSettingConfig::class.java
            )
        } else null
    }

}
