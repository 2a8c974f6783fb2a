/*
 * Keeps app flags and the logged-in user in one SharedPreferences file, and mirrors the user into
 * userLive so that observers see changes. init must run before any other member is used, because
 * sp is lateinit and reading it earlier throws. The boolean flags default to true until they are
 * written.
 */
package com.bellelin.arch.utils

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import com.bellelin.arch.data.UserBean

import session.SessionManager

object SPUtils {
    /**
     * Set only by init.
     */
    lateinit var sp: SharedPreferences
    val TAG = "--------SPUtils--------"

    /**
     * The renamed getter avoids a JVM clash with the isAudit() function below; the flag lives only
     * in memory and is not stored in sp.
     */
    @get:JvmName("getAuditFlag")
    var isAudit = true

    fun isAudit(): Boolean = isAudit

    var userLive = MutableLiveData<UserBean>()

    /**
     * The JVM names avoid clashing with getUser and setUser, which these accessors delegate to.
     */
    var user: UserBean?
        @JvmName("getUserProp") get() = getUser()
        @JvmName("setUserProp") set(value) = setUser(value)


    fun init(ctx: Context) {
        // The file name is the last package segment plus _app; for example, com.example.demo gives
        // demo_app.
        val app = ctx.packageName.substring(
            ctx.packageName.lastIndexOf(".") + 1,
            ctx.packageName.length
        ) + "_app"
        sp = ctx.getSharedPreferences(app, Context.MODE_PRIVATE)
        logi(app, TAG)
    }

    /**
     * 判断是否首次启动
     */
    fun isFirst(): Boolean = sp.getBoolean("isFirst", true)

    fun isFirst(isFirst: Boolean) = sp.edit().putBoolean("isFirst", isFirst).apply()

    /**
     * 判断是否是首次使用
     */
    fun isFirstGuide(): Boolean = sp.getBoolean("isFirstGuide", true)

    fun isFirstGuide(isFirstGuide: Boolean) =
        sp.edit().putBoolean("isFirstGuide", isFirstGuide).apply()

    /**
     * 判断是否首次引导
     */
    fun isFirstRecommend(): Boolean = sp.getBoolean("isFirstRecommend", true)

    fun isFirstRecommend(isFirstRecommend: Boolean) =
        sp.edit().putBoolean("isFirstRecommend", isFirstRecommend).apply()

    /**
     * 退出登陆，清除用户数据
     */
    fun logout() {
        // The session is cleared first, then the stored user is removed and null is posted to
        // userLive.
        SessionManager.instance.setSession(null)
        setUser(null)
    }

    /**
     * 获取用户信息
     */
    fun getUser(): UserBean? {
        // The stored user is returned; userLive is only updated asynchronously by postValue.
        val load = GsonUtil.GsonToBean(sp.getString("userInfo", ""), UserBean::class.java)
        logi("user" + sp.getString("userInfo", ""), TAG)
        // Only a parsed user is posted, so when load is null userLive keeps its previous value.
        if (load != null)
            userLive.postValue(load)
        else
            logi("user" + userLive.value, TAG)
        return load
    }

    /**
     * 设置用户信息
     */
    fun setUser(value: UserBean?) {
        // A non-null user is stored as JSON, and null removes the key, so getUser then reads its
        // empty default.
        value?.let { info ->
            sp.edit().putString("userInfo", GsonUtil.GsonString(info)).apply()
        } ?: sp.edit().remove("userInfo").apply()
        // null is posted as well, so observers also see a logout.
        userLive.postValue(value)
    }
}
