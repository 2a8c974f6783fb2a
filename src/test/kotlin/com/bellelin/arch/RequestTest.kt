/*
 * Exercises BaseViewModel.request against the local ApiServer, which is started before each test
 * and stopped after. The success path runs through MainViewModel.getUserInfo after a login and a
 * paid VIP package, and is observed through the user stored in SPUtils. The error paths pass their
 * own callbacks and wait until the error callback has set its variable. Robolectric provides the
 * Android side that SPUtils needs.
 */
package com.bellelin.arch

import com.bellelin.arch.base.AppException
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.data.UserBean
import com.bellelin.arch.utils.SPUtils
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.ui.main.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The backend job: the stored user is replaced by the server's through request(); its error paths. */
@RunWith(RobolectricTestRunner::class)
class RequestTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun getUserInfoReplacesTheStoredUserWithTheServers() {
        val user = Backend.login("request-test-1")
        Backend.payVip(server, "永久会员")
        // The stored nickname is changed so the assertion below can tell the server's user apart
        // from the stored one.
        SPUtils.setUser(user.copy(nickName = "old"))
        MainViewModel().getUserInfo()
        // Waits on the senior VIP flag, which only the server's user carries after payVip.
        Backend.waitFor { SPUtils.getUser()?.isSeniorVIP() == true }
        assertEquals(user.userId, SPUtils.getUser()!!.userId)
        assertEquals(user.nickName, SPUtils.getUser()!!.nickName)
    }

    @Test
    fun anErrorCodeReachesTheErrorCallbackAndKeepsTheUser() {
        // The server does not know this token, so getUserInfo answers with an error code; 401 is
        // asserted below.
        val stranger = UserBean(424242, "no-such-token", "stranger", null, 0, 0)
        SPUtils.setUser(stranger)
        var error: AppException? = null
        val vm = BaseViewModel()
        vm.request({ vm.baseRequest.getUserInfo() }, { SPUtils.setUser(it) }, { error = it })
        Backend.waitFor { error != null }
        assertEquals(401, error!!.errCode)
        assertFalse(error!!.errorMsg.isNullOrEmpty())
        // The success callback never ran, so the stored user still equals the one set before the
        // call.
        assertEquals(stranger, SPUtils.getUser())
    }

    @Test
    fun aFailedConnectionReachesTheErrorCallback() {
        // With the server stopped the connection fails, and request reports that through the error
        // callback with a non-empty message.
        server.stop()
        var error: AppException? = null
        var succeeded = false
        val vm = BaseViewModel()
        vm.request({ vm.baseRequest.getMaterialOrCollegeCategories(0) }, { succeeded = true }, { error = it })
        Backend.waitFor { error != null }
        assertFalse(succeeded)
        assertTrue(error!!.errorMsg.isNotEmpty())
        // Started again so that tearDown has a running server to stop.
        server = ApiServer.start()
    }
}
