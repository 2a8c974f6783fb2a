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
import java.time.Duration

/** Test helpers around the local server: starting it, a logged-in user, a paid VIP, and waiting for the main thread. */
object Backend {
    /** The app's own client: it sends the stored user's userId and token headers. */
    val api: Api get() = RetrofitManager.getInstance()!!.apiService

    /**
     * BigInteger drops leading zero bytes, so "%032x" pads the digest back to 32 lowercase hex
     * digits; a digest starting 0x0a would otherwise print only 31.
     */
    private fun md5(s: String) = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(s.toByteArray())))

    /** Logs in with a fresh WeChat code, as LoginActivity signs it, and stores the user as the app does. */
    fun login(code: String): UserBean = runBlocking {
        // The hash is nested: the inner hex digest, not the raw code, is hashed a second time with
        // "ipm" appended again.
        val user = api.loginWithWeChat(code, md5(md5("code=" + code + "ipm") + "ipm")).data
        // The user is stored before returning because api reads the stored user's userId and token
        // headers on every later call.
        SPUtils.setUser(user)
        user
    }

    /** Buys the VIP package named [desc] by WeChat for the stored user and marks the order paid. */
    fun payVip(server: ApiServer, desc: String) = runBlocking {
        val pack = api.getVipPackage(0).data.goods.first { it.desc == desc }
        // This order is taken to be the last one the server lists. An order placed by anything
        // else in between would get the wrong trade number marked paid.
        api.wechatPay(pack.id.toString())
        server.markPaid(server.orders().last()["tradeNo"].asString)
    }

    /** Starts the local server; another test run on this machine may hold its port for a while, so that is waited for. */
    fun startServer(): ApiServer {
        // Retries every 200 ms for at most ten minutes, then rethrows the last BindException.
        val end = System.currentTimeMillis() + 600_000
        while (true) {
            try {
                return ApiServer.start()
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(200)
            }
        }
    }

    /**
     * Runs the main looper until [done] holds (network answers arrive from other threads); each round lets
     * [stepMs] of the looper's clock pass, for screens that wait on delays or poll.
     */
    fun waitFor(timeoutMs: Long = 5000, stepMs: Long = 0, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            // Checked before each round, so a [done] that already holds never times out, while a
            // timeout of 0 fails at the first miss.
            check(System.currentTimeMillis() < end) { "timed out" }
            // With stepMs 0, only tasks already due run; delayed posts stay queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            // Gives other threads time to post their answers to the main looper.
            Thread.sleep(10)
        }
    }
}
