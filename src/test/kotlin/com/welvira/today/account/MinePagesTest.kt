/*
 * Covers the pages reached from the Mine tab and from Settings under Robolectric, with a fresh
 * ApiServer and userLive for each test. Most tests open a screen with Screens.open, tap a row or
 * view, and then check what the app started through Robolectric's queue of started activities.
 * Screens.follow is used when that activity must be opened in turn. Server state is arranged
 * beforehand through Backend, with a free purchase or a paid VIP. Results are read back from
 * toasts, adapter lists, Unicorn's user info and the shadow WebView, and most tests end by tapping
 * a back arrow and checking that the page finishes.
 */
package com.welvira.today.account

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.utils.SPUtils
import com.qiyukf.unicorn.api.Unicorn
import com.scwang.smart.refresh.header.ClassicsHeader
import com.welvira.today.R
import com.welvira.today.account.Screens.follow
import com.welvira.today.account.Screens.open
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.support.Device.texts
import com.welvira.today.tools.Local
import com.welvira.today.ui.material.MaterialFragment
import com.welvira.today.ui.material.PaymentFinishActivity
import com.welvira.today.ui.mine.AboutActivity
import com.welvira.today.ui.mine.CustomServiceActivity
import com.welvira.today.ui.mine.HtmlActivity
import com.welvira.today.ui.mine.MyOrderActivity
import com.welvira.today.ui.mine.SettingActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J20 orders, J21 customer service, J22 rating, J23 help pages, J24 the cache, J27 version and about; each back arrow. */
@RunWith(RobolectricTestRunner::class)
class MinePagesTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer.start()
        SPUtils.userLive = MutableLiveData() // a fresh launch: nothing posted yet
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Opens the order list for one courseType. As the empty-list toasts below show, 1 lists
     * materials and 0 lists courses.
     */
    private fun orders(type: Int) =
        open(MyOrderActivity::class.java, Intent(Screens.app, MyOrderActivity::class.java).putExtra("courseType", type))

    @Test
    fun aFreeMaterialAppearsOnRefreshAndItsPriceOpensTheResourcePage() {
        Backend.login("mine-orders-1")
        val materials = orders(1)
        // With nothing bought, the list toasts and shows its empty container.
        Backend.waitFor { ShadowToast.getTextOfLatestToast() == "暂无素材" }
        assertEquals(View.VISIBLE, materials.mBinding.listContainer.visibility)

        // Places a free purchase through the API directly, outside the screen, so the open list
        // can only show it after a refresh.
        runBlocking { Backend.api.freePay("101", "1") }
        assertTrue(materials.mBinding.refreshLayout.refreshHeader is ClassicsHeader) // what a pull down shows
        // autoRefresh starts the same refresh a pull down would, and returns true when it does.
        assertTrue(materials.mBinding.refreshLayout.autoRefresh())
        Backend.waitFor { materials.adapter.itemCount == 1 }
        // Once the list has an item, the empty container is hidden.
        assertEquals(View.GONE, materials.mBinding.listContainer.visibility)
        val bought = materials.adapter.list!!.single()
        val row = Screens.row(materials.mBinding.recyclerView, 0)
        // The row shows the course title and subtitle and the order's buy date.
        assertTrue(texts(row).containsAll(listOf(bought.course.title, bought.course.subtitle, bought.order.buyDate)))
        // The row's look button starts PaymentFinishActivity with type "order", and that page
        // stays open.
        row.findViewById<View>(R.id.tv_item_look).performClick()
        val next = shadowOf(materials).nextStartedActivity
        assertEquals("order", next.getStringExtra("type"))
        assertEquals(PaymentFinishActivity::class.java.name, next.component!!.className)
        assertTrue(!open(PaymentFinishActivity::class.java, next).isFinishing)

        val courses = orders(0)
        Backend.waitFor { ShadowToast.getTextOfLatestToast() == "暂无课程" }
        assertEquals(View.VISIBLE, courses.mBinding.listContainer.visibility)
        // The back arrow finishes the course list.
        courses.mBinding.includeTitle.firstItem.performClick()
        assertTrue(courses.isFinishing)
    }

    @Test
    fun customServiceHandsQiyuTheUserAndTheirVipPurchase() {
        val user = Backend.login("mine-service-1")
        Backend.payVip(server, "月会员")
        // payVip leaves exactly one order on the server, and the data handed to Unicorn must carry
        // its tradeNo.
        val service = open(CustomServiceActivity::class.java)
        service.findViewById<View>(R.id.tv_open_service).performClick()
        // Tapping the service button hands the user to Unicorn. The wait lasts until Unicorn's
        // userId matches the logged-in user.
        Backend.waitFor { Unicorn.getUserInfo()?.userId == user.userId.toString() }
        val data = Unicorn.getUserInfo().data
        val tradeNo = server.orders().single()["tradeNo"].asString
        // Each part must appear in the user data string: a label built from the nickname and
        // userId, and the quoted values of the VIP order, including its tradeNo with a T prefix.
        for (part in listOf("魔音素材-${user.nickName}-${user.userId}", "\"单订单\"", "\"wechat\"", "\"18.0\"", tradeNo, "\"T$tradeNo\"", "\"1.0.0\""))
            assertTrue("$part in $data", data.contains(part))
        service.mBinding.includeTitle.firstItem.performClick()
        assertTrue(service.isFinishing)
    }

    @Test
    fun rateTheAppOpensTheMarketOrSaysItCannot() {
        val (main, mine) = Screens.mineTab()
        Screens.clickRow(mine.mBinding.menuList, 5) // 给个好评
        // No app can open the market link yet, so confirming only shows this toast.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_confirm).performClick()
        assertEquals("无法打开应用市场", ShadowToast.getTextOfLatestToast())

        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.welvira.today"))
        // Registers an app for the market details link, so the same confirm now starts it.
        shadowOf(main.packageManager).addResolveInfoForIntent(market, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "market.app"; name = "market.app.Details" }
        })
        Screens.clickRow(mine.mBinding.menuList, 5)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_confirm).performClick()
        // The started intent carries the market link itself.
        assertEquals(market.data, shadowOf(main).nextStartedActivity.data)
    }

    @Test
    fun helpPagesOpenWithTheirTitles() {
        val (main, mine) = Screens.mineTab()
        Screens.clickRow(mine.mBinding.menuList, 3) // 常见问题
        val faq = follow(main, HtmlActivity::class.java)
        // The help row loads a URL ending in the guide's course page into the WebView.
        assertTrue(shadowOf(faq.mBinding.webView).lastLoadedUrl.endsWith("/guide/html/course.html"))
        // The title comes from the page, so the test delivers it through the WebChromeClient the
        // way a loaded page would.
        shadowOf(faq.mBinding.webView).webChromeClient.onReceivedTitle(faq.mBinding.webView, "常见问题")
        assertEquals("常见问题", faq.mBinding.includedTitle.titleView.text.toString())
        faq.mBinding.includedTitle.firstItem.performClick()
        assertTrue(faq.isFinishing)

        val setting = open(SettingActivity::class.java)
        // Settings rows 2 and 3 each open HtmlActivity; their titles must be the user agreement
        // and the privacy policy.
        val titles = listOf(2, 3).map { row ->
            Screens.clickRow(setting.mBinding.listView, row)
            follow(setting, HtmlActivity::class.java).mBinding.includedTitle.titleView.text.toString()
        }
        assertEquals(listOf("用户协议", "隐私政策"), titles)

        // The Material page's own help icon opens the guide.
        val home = Local.mainOn(R.id.navigation_material).get()
        val material = home.supportFragmentManager.fragments.filterIsInstance<MaterialFragment>().single()
        Local.assertHelpOpensGuide(material)
    }

    @Test
    fun settingsShowTheVersionClearTheCacheAndOpenAbout() {
        // Puts a 3 MiB file in the cache: 3 × 1024 × 1024 = 3,145,728 bytes, which the row shows
        // as 3.00MB.
        File(Screens.app.cacheDir, "junk.bin").writeBytes(ByteArray(3 * 1024 * 1024))
        val setting = open(SettingActivity::class.java)
        val list = setting.mBinding.listView
        fun row(i: Int) = texts(Screens.row(list, i))

        val version = Screens.app.packageManager.getPackageInfo(Screens.app.packageName, 0).versionName
        // Row 0 shows the installed versionName.
        assertTrue(row(0).toString(), row(0).contains(version))
        assertTrue(row(1).toString(), row(1).contains("3.00MB"))
        // Tapping row 1 clears the cache, after which no text in the row ends in MB.
        Screens.clickRow(list, 1)
        assertNotEquals(row(1), listOf("清除缓存", "3.00MB"))
        assertTrue(row(1).toString(), row(1).none { it.endsWith("MB") })

        // Row 4 opens AboutActivity, whose title bar reads 关于我们.
        Screens.clickRow(list, 4)
        val about = follow(setting, AboutActivity::class.java)
        assertEquals("关于我们", about.mBinding.bottomBar.titleView.text.toString())
        about.mBinding.bottomBar.firstItem.performClick()
        assertTrue(about.isFinishing)
        // The settings back arrow finishes that page too.
        setting.mBinding.titleInclude.firstItem.performClick()
        assertTrue(setting.isFinishing)
    }
}
