/*
 * Covers a material pack's detail screen and buying permanent VIP from it, against a server
 * started before each test. One test reads the detail's lists and prices, ties the tab selection
 * to the scroll position, and opens a related pack in place of this one. One buys VIP through the
 * confirm dialog and WeChat, after which the same button leads to the buy screen. One toasts an
 * error from a stopped server, then reaches the member page when the server's data lists no VIP
 * packages.
 */
package com.welvira.today.material

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean
import com.bellelin.arch.utils.SPUtils
import com.google.android.material.tabs.TabLayout
import com.welvira.today.R
import com.welvira.today.material.Screens.openDetail
import com.welvira.today.material.Screens.tap
import com.welvira.today.material.Screens.waitFor
import com.welvira.today.material.Screens.weChatAnswers
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.support.Device
import com.welvira.today.support.Device.idle
import com.welvira.today.support.Device.texts
import com.welvira.today.ui.material.BuyMaterialActivity
import com.welvira.today.ui.material.MaterialDetailActivity
import com.welvira.today.ui.member.MemberActivity
import com.youth.banner.Banner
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
import java.io.File
import java.net.URI
import java.nio.file.Files

/** J14 the detail screen of a material pack, J17 permanent VIP from it. */
@RunWith(RobolectricTestRunner::class)
class MaterialDetailTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer.start()
        Device.forgetLastClick()
    }

    @After
    fun tearDown() = server.stop()

    private fun text(a: MaterialDetailActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun aPackShowsItsDetailInStepWithTheTabsAndARelatedItemOpensAnother() {
        Backend.login("detail-1")
        val detail = openDetail(1) // 励志素材包, paid (¥19.90 of ¥29.90)
        val related = detail.findViewById<RecyclerView>(R.id.rv_recommend)
        assertEquals(20, related.adapter!!.itemCount)
        assertEquals("励志素材包", text(detail, R.id.tv_title))
        assertEquals(2, detail.findViewById<Banner<*, *>>(R.id.banner).adapter.realCount)
        assertEquals(2, detail.findViewById<RecyclerView>(R.id.rv_detail_pic).adapter!!.itemCount)
        val catalogue = texts(detail.findViewById(R.id.rv_material_catalogue))
        assertTrue(catalogue.containsAll(listOf("第一章", "入门", "进阶")))
        val shown = texts(detail.window.decorView)
        // Prices and the rating are looked for among all texts under the decor view, not in fixed
        // views.
        assertTrue(shown.containsAll(listOf("¥19.90", "¥29.90", "好评率4.5%")))
        assertEquals("限时秒杀", text(detail, R.id.tv_flash_sale))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.tv_flash_sale).visibility)

        // The tabs follow the scroll, and a tab scrolls to its section.
        val tabs = detail.findViewById<TabLayout>(R.id.tl_detail_label)
        val scroll = detail.findViewById<NestedScrollView>(R.id.nsv_detail)
        val catalogueTop = detail.findViewById<View>(R.id.tv_catalogue_title).top
        // One pixel past the catalogue heading selects tab 1, and the top selects tab 0; idle(100)
        // lets the scroll listener run first.
        scroll.scrollTo(0, catalogueTop + 1)
        idle(100)
        assertEquals(1, tabs.selectedTabPosition)
        scroll.scrollTo(0, 0)
        idle(100)
        assertEquals(0, tabs.selectedTabPosition)
        tabs.getTabAt(1)!!.select()
        idle(100)
        // Selecting tab 1 scrolls to exactly the heading's top measured above.
        assertEquals(catalogueTop, scroll.scrollY)

        // A related item opens its own detail in place of this one.
        tap(related.getChildAt(2))
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(MaterialDetailActivity::class.java.name, next.component!!.className)
        assertEquals("美食素材包", (next.getSerializableExtra("materialDetail") as MaterialCollegeCourseBean).title)
        // The detail finishes, so the new detail takes its place.
        assertTrue(detail.isFinishing)
    }

    @Test
    fun permanentVipIsBoughtByWeChatFromTheDialogAndASeniorVipGoesToTheFreePurchase() {
        Backend.login("detail-vip-1")
        val detail = openDetail(3) // 探店素材包, free for permanent members
        tap(detail.findViewById(R.id.tv_permanent_vip_free))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm))
        waitFor { server.orders().isNotEmpty() }
        val order = server.orders().last()
        // goodsId and pay type are read from the order the server received.
        assertEquals("203", order["goodsId"].asString) // 永久会员
        assertEquals("wechat", order["payType"].asString)

        // The order is marked paid before WeChat answers 0; the stored user then becomes a senior
        // VIP, which the wait polls for.
        server.markPaid(order["tradeNo"].asString)
        weChatAnswers(0)
        assertEquals("会员开通成功", ShadowToast.getTextOfLatestToast())
        waitFor { SPUtils.getUser()!!.isSeniorVIP() }

        // For a senior VIP the same button skips the dialog and starts BuyMaterialActivity.
        tap(detail.findViewById(R.id.tv_permanent_vip_free))
        assertEquals(BuyMaterialActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun errorsToastAndNoVipPackageLeadsToTheMemberPage() {
        Backend.login("detail-error-1")
        val detail = openDetail(3)

        // With the server stopped the order fails; only a non-empty toast is checked.
        server.stop()
        tap(detail.findViewById(R.id.tv_permanent_vip_free))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm))
        waitFor { ShadowToast.shownToastCount() > 0 }
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())

        // A server with no VIP package: the member page.
        val root = Files.createTempDirectory("no-vip").toFile()
        val data = File("stubs/server/data.json").readText()
        // The lazy regex runs from the vipPackages key to the first newline, space and ']', with
        // DOT_MATCHES_ALL letting '.' cross lines, so the whole array becomes empty; data.json is
        // read relative to the working directory.
        File(root, "data.json").writeText(data.replace(Regex("\"vipPackages\": \\[.*?\\n \\]", RegexOption.DOT_MATCHES_ALL), "\"vipPackages\": []"))
        // The new server keeps the old base URL, so the app's client reaches it unchanged, and it
        // serves the edited data from the temp folder.
        server = ApiServer.start(URI.create(server.baseUrl), root)
        tap(detail.findViewById(R.id.tv_permanent_vip_free))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm))
        // peek polls without taking the intent, leaving it for the assertion.
        waitFor { shadowOf(detail).peekNextStartedActivity() != null }
        assertEquals(MemberActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }
}
