/*
 * Starts the local ApiServer before each test and stops it after. Builds a Retrofit client for Api
 * on Api.BASE_URL with Gson conversion. Checks the WeChat login call three ways: a valid sign logs
 * in, the same code sent again is refused with code 1003, and a bad sign fails.
 */
package com.bellelin.arch

import com.welvira.today.server.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.math.BigInteger
import java.security.MessageDigest

class ApiServerTest {
    private lateinit var server: ApiServer
    private lateinit var api: Api

    @Before
    fun setUp() {
        server = ApiServer.start()
        api = Retrofit.Builder().baseUrl(Api.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create()).build().create(Api::class.java)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Formats the digest as an unsigned BigInteger padded to 32 hex digits, so leading zero bytes
     * are kept; a digest that starts with 0x0a still gives 32 characters.
     */
    private fun md5(s: String) = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(s.toByteArray())))

    @Test
    fun loginWithWeChatAcceptsACodeOnce() = runBlocking {
        // The sign is the MD5 of (the MD5 of "code=<code>ipm") followed by "ipm". The code inside
        // it must be the one sent, so this sign only fits demo-code-1.
        val sign = md5(md5("code=demo-code-1ipm") + "ipm")
        val first = api.loginWithWeChat("demo-code-1", sign)
        assertTrue(first.isSuccess())
        assertEquals("示例用户", first.data.nickName)
        assertTrue(first.data.userId > 0 && !first.data.token.isNullOrEmpty())
        // Same code and same valid sign, so the only thing that can cause the refusal is that the
        // code was used before.
        val again = api.loginWithWeChat("demo-code-1", sign)
        assertEquals(1003, again.code)
        assertEquals("code已使用", again.message)
        val badSign = api.loginWithWeChat("demo-code-2", "x")
        assertTrue(!badSign.isSuccess())
    }
}
