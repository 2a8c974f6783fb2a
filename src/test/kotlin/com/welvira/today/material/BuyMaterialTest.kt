/*
 * Drives the buy screen of a material pack against a server started before each test. A free pack
 * goes through the free pay type straight to the payment-finish screen, while a paid pack sends
 * WeChat or Alipay orders whose answers decide whether that screen opens. The test reads the
 * server's order list to check which pay type each tap sent.
 */
package com.welvira.today.material

import android.widget.RadioButton
import android.widget.TextView
import com.welvira.today.R
import com.welvira.today.material.Screens.flashSale
import com.welvira.today.material.Screens.openDetail
import com.welvira.today.material.Screens.tap
import com.welvira.today.material.Screens.waitFor
import com.welvira.today.material.Screens.weChatAnswers
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.support.Device
import com.welvira.today.support.Device.idle
import com.welvira.today.ui.material.BuyMaterialActivity
import com.welvira.today.ui.material.MaterialDetailActivity
import com.welvira.today.ui.material.PaymentFinishActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J15: buying a material pack from its detail: free through freePay, paid through WeChat or Alipay. */
@RunWith(RobolectricTestRunner::class)
class BuyMaterialTest {
    /**
     * Replaced in setUp and stopped in tearDown, so each test reads orders from its own server.
     */
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer.start()
        Device.forgetLastClick()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aFreePackIsBoughtThroughFreePayAndThenOpensItsResourcePage() {
        Backend.login("buy-free-1")
        val detail = openDetail(0) // 情感素材包, free
        val openedWith = detail.intent
        // flashSale moves from the detail to the buy screen, and the detail must finish on the
        // way.
        val buy = flashSale(detail) as BuyMaterialActivity
        assertTrue(detail.isFinishing)

        tap(buy.findViewById(R.id.tv_buy_material))
        waitFor { ShadowToast.getTextOfLatestToast() == "支付成功" }
        assertEquals(PaymentFinishActivity::class.java.name, shadowOf(buy).nextStartedActivity.component!!.className)
        // single() also fails if the tap sent more than one order.
        val order = server.orders().single()
        assertEquals("free" to true, order["payType"].asString to order["paid"].asBoolean)

        // The same pack opened again: getGoodsDetail refreshes it as paid, and 立即查看 goes to the resource page.
        val again = Robolectric.buildActivity(MaterialDetailActivity::class.java, openedWith).setup().get()
        // Built from the first detail's intent, so it is the same pack; its button text changes
        // after the server's answer, hence the wait.
        waitFor { again.findViewById<TextView>(R.id.tv_flash_sale).text == "立即查看" }
        tap(again.findViewById(R.id.tv_flash_sale))
        assertEquals(PaymentFinishActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(!again.isFinishing)
    }

    @Test
    fun aPaidPackGoesToWeChatOrAlipayAndOnlyAPaidAnswerReachesTheResourcePage() {
        Backend.login("buy-paid-1")
        val detail = openDetail(1) // 励志素材包, ¥19.90
        tap(detail.findViewById(R.id.tv_flash_sale))
        val screen = Robolectric.buildActivity(BuyMaterialActivity::class.java, shadowOf(detail).nextStartedActivity).setup()
        idle(600)
        var buy = screen.get()

        // WeChat (the default): a cancelled answer toasts the failure.
        tap(buy.findViewById(R.id.tv_buy_material))
        waitFor { server.orders().size == 1 }
        assertEquals("wechat", server.orders().last()["payType"].asString)
        idle(300)
        // -2 is WeChat's cancelled answer: a failure toast and no finish screen.
        weChatAnswers(-2)
        assertEquals("支付失败，请重新支付", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(buy).nextStartedActivity)

        // Alipay answers unpaid here: the failure again.
        buy.findViewById<RadioButton>(R.id.rb_alipay).isChecked = true
        ShadowToast.reset()
        tap(buy.findViewById(R.id.tv_buy_material))
        // Alipay answers later, so the test waits on the toast; the reset above keeps the WeChat
        // toast from passing this wait.
        waitFor { ShadowToast.getTextOfLatestToast() == "支付失败，请重新支付" }
        assertEquals("alipay", server.orders().last()["payType"].asString)
        assertNull(shadowOf(buy).nextStartedActivity)
        // The screen made again (the phone turned) does not ask Alipay a second time.
        ShadowToast.reset()
        // recreate() rebuilds the screen as a rotation would; after a second of idling no toast
        // may appear.
        buy = screen.recreate().get()
        idle(1000)
        assertNull(ShadowToast.getTextOfLatestToast())

        // WeChat paid: the resource page.
        buy.findViewById<RadioButton>(R.id.rb_wx).isChecked = true
        tap(buy.findViewById(R.id.tv_buy_material))
        // The third order follows the cancelled WeChat one and the unpaid Alipay one.
        waitFor { server.orders().size == 3 }
        idle(300)
        // The newest order is marked paid before WeChat answers 0, and then the success toast, the
        // finish screen and the buy screen finishing are checked.
        server.markPaid(server.orders().last()["tradeNo"].asString)
        weChatAnswers(0)
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertEquals(PaymentFinishActivity::class.java.name, shadowOf(buy).nextStartedActivity.component!!.className)
        assertTrue(buy.isFinishing)
    }
}
