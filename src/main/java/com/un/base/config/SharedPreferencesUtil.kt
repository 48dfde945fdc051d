/*
 * Wraps one SharedPreferences file behind typed read, write and remove helpers. init opens the
 * file "<name>_sp" in private mode. Every helper after that dereferences the stored instance with
 * !!, so any call made before init throws NullPointerException. Writes go through commit, which
 * blocks until the change is written. SharedPreferenceKey collects the key names shared by
 * callers.
 */
package com.un.base.config

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

object SharedPreferencesUtil {
    /**
     * Backing store, null until init or the mPreferences setter assigns it.
     */
    private var preferences: SharedPreferences? = null
    /**
     * IS_LOGIN, the three token keys, UN_SMS_SESSION_ID and the three expiry keys are removed by
     * the loginConfig migration on its first run.
     */
    object SharedPreferenceKey {

        /**用户登录标识 */
        const val IS_LOGIN          = "isLogin"

        const val UN_USER_TOKEN          = "token"

        const val UN_ACCESS_TOKEN          = "access_token"

        const val UN_REFRESH_TOKEN          = "refresh_token"

        const val UN_SMS_SESSION_ID          = "sms_sesssionid"

        /** 华为当前设备的 Token */
        const val UN_HW_TOKEN             = "hw_token"


        /**用户手机号 */
        const val UN_MOBILE         = "mobile"

        /** 用户名 */
        const val UN_USER_NAME            = "userName"

        /** 用户昵称 */
        const val UN_USER_NICK            = "user_nick"

        /** 头像 */
        const val UN_AVATAR               = "avatar"



        /** WebSocket 服务器地址 */
        const val UN_WS_URL               = "wsUrl"

        /** 存储上一次每个小区红点数量 */
        const val RED_DOT_COUNT_COMMUNITY = "redDotCountCommunity"

        /** 存储上一次开门数量 */
        const val RED_DOT_OPEN_DOOR   = "redDotOpenDoor"

        const val UN_PERSONALIZE_SERVICE  = "personalized_service"


        const val UN_CUSTOMER_TIPS        = "customer_tips"


        /** 定位时的经度 */
        const val UN_LOCATION_LONGITUDE   = "location_longitude"

        /** 定位时的纬度 */
        const val UN_LOCATION_LATITUDE    = "location_latitude"

        /** 城市名称 */
        const val UN_LOCATION_CITYNAME    = "location_cityname"

        /** 城市编码 */
        const val UN_LOCATION_CITYCODE    = "location_citycode"

        /** 开屏状态 */
        const val UN_OPENSCREEN_STATE     = "openscreen_state"

        /** 开屏城市 */
        const val UN_OPENSCREEN_CITY      = "openscreen_city"

        const val UN_LOG_INDEX      = "log_index"

        const val UN_USER_ID        = "userID"

        /** 隐私协议内容*/
        const val UN_PRIVACY_POLICY_TIP = "privacyPolicyTip"

        /** 云平台 token 过期时间 */
        const val UN_ACCESS_EXPIRES = "access_expires"

        /** 云平台 token 刷新时间 */
        const val UN_REFRESH_EXPIRES = "refresh_expires"

        /** 云平台 token 到期前四分之三时间*/
        const val UN_THREE_OF_FOUR_EXPIRES = "three_of_four_expires"

    }

    /**
     * 初始化SharedPreference
     */
    fun init(context: Context, name: String) {
        // Only the first call opens a file, and later calls keep the existing instance even if
        // they pass another name. Example: init(ctx, "app") opens "app_sp", and a following
        // init(ctx, "other") changes nothing.
        if (mPreferences == null) {
            Log.d("SharedPreUtil", "init: init SharedPreferences")
            mPreferences = context.getSharedPreferences(name+"_sp", Context.MODE_PRIVATE)
        }

    }

    /**
     * 检查key是否存在
     *
     * @param key
     *            key
     * @return true 存在，false 不存在
     */
    fun checkKeyExists(key: String?): Boolean {
        return preferences!!.contains(key)
    }

    /**
     * 获取SharedPreferences.Editor
     */
    fun get(): SharedPreferences.Editor {
        // Returns a fresh editor. Changes made on it are lost unless the caller commits or applies
        // them, as the save helpers do.
        return preferences!!.edit()
    }

    fun remove(key: String?) {
        // commit writes synchronously, so the key is already gone when this returns.
        preferences!!.edit().remove(key).commit()
    }

    /**
     * 获得保存的字符串
     */
    fun getString(key: String?): String {
        // A missing key yields the empty string rather than null, so callers cannot tell an absent
        // key from a stored empty value.
        return preferences!!.getString(key, "")!!
    }

    /**
     * 获得保存的int
     */
    fun getInt(key: String?, def: Int): Int {
        return preferences!!.getInt(key, def)
    }

    /**
     * 获得保存的boolean
     */
    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return preferences!!.getBoolean(key, defaultValue)
    }

    fun getLong(key: String?, def: Long): Long {
        return preferences!!.getLong(key, def)
    }

    /**
     * 用法类似于getBoolean，若没有做存储，则默认值是false
     * @param key   键
     */
    fun getBoolean(key: String?): Boolean {
        return preferences!!.getBoolean(key, false)
    }

    /**
     * 存储字符串
     */
    fun saveString(key: String?, value: String?) {
        get().putString(key, value).commit()
    }

    /**
     * 存储int，value 为 null 时不存储
     */
    fun saveInt(key: String?, value: Int?) {
        // A null value leaves any int stored earlier untouched instead of removing it.
        if (value != null) {
            get().putInt(key, value).commit()
        }
    }

    /**
     * 存储boolean值
     */
    fun saveBoolean(key: String?, value: Boolean) {
        get().putBoolean(key, value).commit()
    }


    fun saveLong(key: String?, value: Long) {
        get().putLong(key, value).commit()
    }

    /**
     * Public view of the private store. Assigning it replaces the file every helper uses and
     * bypasses the null check in init.
     */
    var mPreferences: SharedPreferences?
        get() = preferences
        set(mPreferences) {
            SharedPreferencesUtil.preferences = mPreferences
        }
}
