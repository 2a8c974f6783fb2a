/*
 * Tests buying a VIP package and the privilege page under Robolectric, with a fresh ApiServer and
 * userLive for each test. A purchase takes these steps: the member page loads its packages, the
 * open button makes the app create an order on the server, the test marks that order paid on the
 * server itself, and then it plays WeChat's payment answer by opening WXPayEntryActivity with a
 * PayResp. weChatAsked waits for the order so its tradeNo can be marked paid before the answer
 * arrives. Failures and the back key are checked through toasts and the dialogs Robolectric
 * records.
 */
package com.welvira.today.account

import android.graphics.Paint
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.databinding.MemberPackageBindingBase
import com.bellelin.arch.utils.SPUtils
import com.tencent.mm.opensdk.modelpay.PayResp
import com.welvira.today.R
import com.welvira.today.account.Screens.follow
import com.welvira.today.account.Screens.open
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.support.Device
import com.welvira.today.support.Device.idle
import com.welvira.today.ui.material.MaterialDetailActivity
import com.welvira.today.ui.member.MemberActivity
import com.welvira.today.ui.member.MemberPrivilegeActivity
import com.welvira.today.ui.member.OpenSuccessActivity
import com.welvira.today.wxapi.WXPayEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J18 buying a VIP package, J43 the member privilege page. */
@RunWith(RobolectricTestRunner::class)
class MemberTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer.start()
        SPUtils.userLive = MutableLiveData() // a fresh launch: nothing posted yet
    }

    @After
    fun tearDown() = server.stop()

    /** Waits for the order on the server, then lets its answer reach the app, which hands the order to WeChat. */
    private fun weChatAsked() {
        // Exactly one order means the open button's request has reached the server.
        Backend.waitFor { server.orders().size == 1 }
        // The sleep lets the server's reply come back off the main thread; idle then runs what the
        // app posted to the main looper.
        Thread.sleep(300)
        idle(300)
    }

    /**
     * Opens the WeChat pay callback with a response that carries only errCode. The tests use 0 for
     * a payment and -2 for a failure.
     */
    private fun payAnswer(errCode: Int) = open(WXPayEntryActivity::class.java,
        Device.weChatAnswer(WXPayEntryActivity::class.java, PayResp().apply { this.errCode = errCode }))

    private fun openMemberPage(): MemberActivity {
        val member = open(MemberActivity::class.java)
        // The packages come from the server, so the adapter stays empty until that request
        // returns.
        Backend.waitFor { member.adapter.itemCount > 0 }
        return member
    }

    /**
     * The desc of each package whose select flag is set.
     */
    private fun selected(member: MemberActivity) = member.adapter.list!!.filter { it.select }.map { it.desc }

    @Test
    fun weChatPaidPermanentMembershipOpensTheSuccessPageAndMakesTheUserVip() {
        Backend.login("member-buy-1")
        val member = openMemberPage()
        assertEquals(listOf("月会员", "年会员", "永久会员"), member.adapter.list!!.map { it.desc })
        // Each row shows its package: name, price and original price.
        val rows = (0..2).map { Device.texts(Screens.row(member.mBinding.vipList, it)) }
        for ((row, shown) in rows.zip(listOf(listOf("月会员", "¥18", "原价¥30"), listOf("年会员", "¥98", "原价¥198"), listOf("永久会员", "¥198", "原价¥398"))))
            assertTrue("$shown in $row", row.containsAll(shown))
        // The struck-through price of the recommended year is its original price.
        val year = DataBindingUtil.getBinding<MemberPackageBindingBase>(Screens.row(member.mBinding.vipList, 1))!!
        assertEquals("原价¥198", year.originalPriceText.text.toString())
        assertTrue(year.originalPriceText.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        // The permanent package is selected at first, and a tap moves the selection so that
        // exactly one stays selected.
        assertEquals(listOf("永久会员"), selected(member))
        Screens.clickRow(member.mBinding.vipList, 0)
        assertEquals(listOf("月会员"), selected(member))
        // Picks the permanent package again before paying, so the order below must carry its
        // goodsId, 203.
        Screens.clickRow(member.mBinding.vipList, 2)

        member.mBinding.openMember.performClick()
        weChatAsked()
        val order = server.orders().single()
        assertEquals("203", order["goodsId"].asString)
        // Marks the order paid on the server before the app gets WeChat's answer.
        server.markPaid(order["tradeNo"].asString)
        payAnswer(0)
        Backend.waitFor { member.isFinishing }

        // A successful answer finishes the member page and starts OpenSuccessActivity, whose title
        // names the package.
        val success = follow(member, OpenSuccessActivity::class.java)
        assertEquals("恭喜用户开通永久会员", success.mBinding.titleText.text.toString())
        assertTrue(SPUtils.getUser()!!.isSeniorVIP())
        val (_, mine) = Screens.mineTab()
        // For this package the Mine tab shows the package name where a due date would be.
        assertEquals("永久会员", mine.mBinding.vipDateText.text.toString())
    }

    @Test
    fun unpaidAnswersToastAndBackAsksANonVipToStay() {
        Backend.login("member-fail-1")
        val member = openMemberPage()
        member.mBinding.openMember.performClick()
        weChatAsked()
        // A -2 answer only shows the retry toast.
        payAnswer(-2)
        assertEquals("支付失败，请重新支付", ShadowToast.getTextOfLatestToast())

        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // Calls onKeyDown directly. For a user who is not a VIP, the back key opens a dialog
        // instead of leaving.
        member.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        // Clicks the one view in the latest dialog whose text matches. single fails the test if
        // none or several match.
        fun tap(text: String) {
            val shown = ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            shown.single().performClick()
        }
        // Staying keeps the page open; the second back press then picks leaving, which finishes
        // it.
        tap("继续开通")
        assertFalse(member.isFinishing)
        // Runs pending main looper work before the back key is pressed again.
        idle()
        member.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        tap("残忍离开")
        assertTrue(member.isFinishing)

        // A VIP leaves at once.
        Backend.payVip(server, "月会员")
        // getUserInfo fetches the now-VIP user into SPUtils.
        com.welvira.today.ui.main.MainViewModel().getUserInfo()
        Backend.waitFor { SPUtils.getUser()!!.isVIP() }
        val again = openMemberPage()
        // Comparing the count of shown dialogs before and after the press proves the back key
        // opened none.
        val dialogs = ShadowDialog.getShownDialogs().size
        again.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(again.isFinishing)
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun thePrivilegePageShowsTheUserAndListsCoursesThatOpenTheirDetail() {
        val user = Backend.login("member-privilege-1")
        val page = open(MemberPrivilegeActivity::class.java)
        // Checked before any wait, so the nickname is on screen as soon as the page is open.
        assertEquals(user.nickName, page.mBinding.tvNickname.text.toString())
        Backend.waitFor { page.adapter.itemCount > 0 }
        // The first course row opens its detail page, which must not finish at once.
        Screens.clickRow(page.mBinding.rvMaterial, 0)
        val detail = follow(page, MaterialDetailActivity::class.java)
        assertFalse(detail.isFinishing)
    }
}
