/*
 * Drives the account screens under Robolectric against a local ApiServer, started fresh for each
 * test along with a new SPUtils.userLive. WeChat's replies are played by opening WXEntryActivity
 * with a SendAuth response built by Device.weChatAnswer. Beyond that, the only WeChat needed is
 * the package that Screens.installWeChat registers. Each test reads its results from three places:
 * the latest toast, the user stored in SPUtils and the Mine tab's bound views. Backend.waitFor or
 * idle lets the network or the main looper run first.
 */
package com.welvira.today.account

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.utils.SPUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.welvira.today.R
import com.welvira.today.account.Screens.follow
import com.welvira.today.account.Screens.open
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.support.Device
import com.welvira.today.support.Device.idle
import com.welvira.today.ui.login.LoginActivity
import com.welvira.today.ui.mine.HtmlActivity
import com.welvira.today.ui.mine.SettingActivity
import com.welvira.today.wxapi.WXEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.SessionManager

/** J19 WeChat login (J02 from its screen), J40 the profile on the Mine tab, J42 its nickname, J25/J26 log out and cancel the account. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer.start()
        SPUtils.userLive = MutableLiveData() // a fresh launch: nothing posted yet
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Opens the WeChat callback activity with a successful auth response (errCode 0) carrying the
     * given code, the way WeChat returns it to the app.
     */
    private fun answer(code: String) = open(WXEntryActivity::class.java,
        Device.weChatAnswer(WXEntryActivity::class.java, SendAuth.Resp().apply { errCode = 0; this.code = code; state = "app_wechat_sdk" }))

    @Test
    fun weChatLoginFromTheGateShowsTheNicknameAndOutlivesALaunch() {
        val (main, mine) = Screens.mineTab()
        // Before login, the nickname slot shows the login prompt.
        assertEquals("登录", mine.mBinding.nicknameText.text.toString())
        Screens.clickRow(mine.mBinding.menuList, 1) // 我的课程, behind login
        // Row 1 needs a login, so the tap starts LoginActivity, which follow opens in turn.
        val login = follow(main, LoginActivity::class.java)
        // J02 from here: the agreement line and its links show on a build with no channel, without the channel's check box.
        val line = login.findViewById<TextView>(R.id.tv_welcome_desc)
        assertEquals(listOf(true, false), listOf(line.isShown, login.findViewById<View>(R.id.cb_welcome_desc).isShown))
        (line.text as Spanned).getSpans(0, line.text.length, ClickableSpan::class.java).first().onClick(line)
        val agreement = shadowOf(login).nextStartedActivity
        assertEquals(HtmlActivity::class.java.name, agreement.component!!.className)
        assertEquals(4, agreement.getIntExtra("courseType", 0))

        login.findViewById<View>(R.id.tv_login).performClick()
        // Without a WeChat package installed, the login button only shows this toast.
        assertEquals("请确认微信已安装", ShadowToast.getTextOfLatestToast())

        // Once the package is registered, the same button goes on to the WeChat request, and
        // answer plays WeChat's reply.
        Screens.installWeChat()
        idle()
        login.findViewById<View>(R.id.tv_login).performClick()
        answer("demo-code-1")
        // The login screen finishes only after the server accepts the code.
        Backend.waitFor { login.isFinishing }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        val user = SPUtils.getUser()!!
        assertEquals("示例用户", user.nickName)
        // The login also reaches SessionManager, which holds the userId as a string.
        assertEquals(user.userId.toString(), SessionManager.instance.userId)
        // Lets the Mine tab pick up the posted user before its text is read.
        idle(100)
        assertEquals("示例用户", mine.mBinding.nicknameText.text.toString())

        // A later launch (a fresh userLive) reads the stored user on its first call.
        SPUtils.userLive = MutableLiveData()
        assertEquals(user.userId, SPUtils.getUser()?.userId)

        // The same code a second time: the server refuses it and its message is shown.
        val again = open(LoginActivity::class.java)
        again.findViewById<View>(R.id.tv_login).performClick()
        answer("demo-code-1")
        Backend.waitFor { ShadowToast.getTextOfLatestToast() == "code已使用" }
        // A refused code leaves the login screen open.
        assertTrue(!again.isFinishing)
    }

    @Test
    fun theMineTabShowsAVipsDueDateAndItsMenuOpensThePages() {
        // Logs in and buys the year package on the server. The app learns of the purchase only
        // through the getUserInfo call below.
        Backend.login("account-mine-1")
        Backend.payVip(server, "年会员")
        val (main, mine) = Screens.mineTab()
        com.welvira.today.ui.main.MainViewModel().getUserInfo()
        Backend.waitFor { SPUtils.getUser()?.isVIP() == true }
        idle(100)
        val b = mine.mBinding
        assertEquals(SPUtils.getUser()!!.nickName, b.nicknameText.text.toString())
        assertEquals(View.VISIBLE, b.vipDateText.visibility)
        assertTrue(b.vipDateText.text.endsWith("到期"))

        val opened = mutableListOf<String?>()
        // Rows 1 and 2 both open MyOrderActivity. Rows 3 and 5 are left to MinePagesTest.
        for (row in listOf(0, 1, 2, 4, 6)) {
            Screens.clickRow(b.menuList, row)
            // Robolectric removes an intent from its queue when nextStartedActivity reads it, so
            // each entry is what that one row started, or null if it started nothing.
            opened += shadowOf(main).nextStartedActivity?.component?.shortClassName
        }
        b.vipButton.performClick()
        opened += shadowOf(main).nextStartedActivity?.component?.shortClassName
        assertEquals(listOf(".ui.member.MemberActivity", ".ui.mine.MyOrderActivity", ".ui.mine.MyOrderActivity",
            ".ui.mine.CustomServiceActivity", ".ui.mine.SettingActivity", ".ui.member.MemberActivity"), opened)

        // J42: in audit mode, four taps on the nickname within 4 s change the stored user locally.
        SPUtils.isAudit = true
        repeat(4) { b.nicknameText.performClick() }
        val changed = SPUtils.getUser()!!
        // The four taps write these fixed values into the stored user without any server call.
        assertEquals(listOf(18727515, 1, 8), listOf(changed.userId, changed.vipGrade, changed.rank))
    }

    @Test
    fun logOutAndCancellingEachLeaveTheMineTabShowingLogin() {
        val (_, mine) = Screens.mineTab()
        // Runs twice with a fresh login each time: first the plain log-out button, then the
        // cancel-account row with its confirm dialog.
        for (cancel in listOf(false, true)) {
            Backend.login("account-out-$cancel")
            idle(100)
            assertEquals(SPUtils.getUser()!!.nickName, mine.mBinding.nicknameText.text.toString())
            val setting = open(SettingActivity::class.java)
            if (cancel) {
                Screens.clickRow(setting.mBinding.listView, 5) // 注销用户
                ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_logout_confirm).performClick()
            } else {
                setting.findViewById<View>(R.id.tv_logout).performClick()
            }
            idle(100)
            assertTrue(setting.isFinishing)
            // Both paths clear the stored user, and the Mine tab goes back to the login prompt.
            assertEquals(null, SPUtils.getUser())
            assertEquals("登录", mine.mBinding.nicknameText.text.toString())
        }
    }
}
