package com.welvira.today.support

import android.os.Looper
import com.bellelin.arch.Api
import com.bellelin.arch.data.UserBean
import com.bellelin.arch.http.RetrofitManager
import com.bellelin.arch.utils.SPUtils
import com.welvira.today.server.ApiServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.math.BigInteger
import java.security.MessageDigest

/** Test helpers around the local server: a logged-in user, a paid VIP, and waiting for the main thread. */
object Backend {
    /** The app's own client: it sends the stored user's userId and token headers. */
    val api: Api get() = RetrofitManager.getInstance()!!.apiService

    private fun md5(s: String) = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(s.toByteArray())))

    /** Logs in with a fresh WeChat code, as LoginActivity signs it, and stores the user as the app does. */
    fun login(code: String): UserBean = runBlocking {
        val user = api.loginWithWeChat(code, md5(md5("code=" + code + "ipm") + "ipm")).data
        SPUtils.setUser(user)
        user
    }

    /** Buys the VIP package named [desc] by WeChat for the stored user and marks the order paid. */
    fun payVip(server: ApiServer, desc: String) = runBlocking {
        val pack = api.getVipPackage(0).data.goods.first { it.desc == desc }
        api.wechatPay(pack.id.toString())
        server.markPaid(server.orders().last()["tradeNo"].asString)
    }

    /** Runs the main looper until [done] holds (network answers arrive from other threads). */
    fun waitFor(timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
