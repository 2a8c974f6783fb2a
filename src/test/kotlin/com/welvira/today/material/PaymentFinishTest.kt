/*
 * Walks one pack from Home's detail screen through the flash-sale screen to its resource page
 * after purchase. It then checks, in order: what the page shows, the copy-code button, the
 * open-app button before and after that app is registered, the service entry logged in and then
 * logged out, and the variant opened from an order. setUp starts a fresh ApiServer and calls
 * Device.forgetLastClick() before any tap.
 */
package com.welvira.today.material

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.webkit.WebView
import com.bellelin.arch.utils.SPUtils
import com.welvira.today.R
import com.welvira.today.material.Screens.flashSale
import com.welvira.today.material.Screens.openDetail
import com.welvira.today.material.Screens.tap
import com.welvira.today.material.Screens.waitFor
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.support.Device
import com.welvira.today.support.Device.start
import com.welvira.today.support.Device.texts
import com.welvira.today.ui.login.LoginActivity
import com.welvira.today.ui.material.PaymentFinishActivity
import com.welvira.today.ui.mine.CustomServiceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J16: the resource page of a bought pack: its pan code, guide, the netdisk app and customer service. */
@RunWith(RobolectricTestRunner::class)
class PaymentFinishTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer.start()
        Device.forgetLastClick()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theResourcePageShowsThePanCodeWhichCopiesAndOpensTheNetdiskApp() {
        Backend.login("finish-1")
        val buy = flashSale(openDetail(0)) // 情感素材包, free: pan code ab01
        tap(buy.findViewById(R.id.tv_buy_material))
        // The buy tap gets its answer after a server round trip, so the test waits until a start
        // is queued. peekNextStartedActivity leaves it queued for the next line to take.
        waitFor { shadowOf(buy).peekNextStartedActivity() != null }
        val finish = start<PaymentFinishActivity>(shadowOf(buy).nextStartedActivity)

        // texts() gathers the shown text of the window's view tree. containsAll passes whatever
        // else is also on screen.
        val shown = texts(finish.window.decorView)
        assertTrue(shown.containsAll(listOf("情感素材包", "ab01", "今日素材")))
        assertEquals(View.VISIBLE, finish.findViewById<View>(R.id.ll_buy_success).visibility)
        // Robolectric records the last URL the guide WebView was asked to load, and that URL must
        // point at the test server.
        assertEquals(server.baseUrl + "media/guide.html", shadowOf(finish.findViewById<WebView>(R.id.wv_guide)).lastLoadedUrl)

        tap(finish.findViewById(R.id.tv_copy_disk_code))
        val clipboard = finish.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("ab01", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制提取码成功", ShadowToast.getTextOfLatestToast())

        tap(finish.findViewById(R.id.tv_open_bd_disk))
        // No activity answers the launcher intent yet, so the page only prompts for the install.
        assertEquals("请先安装百度网盘APP", ShadowToast.getTextOfLatestToast())
        val netdisk = ComponentName("com.baidu.netdisk", "com.baidu.netdisk.ui.MainActivity")
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Registering the activity with a MAIN and LAUNCHER filter lets the package manager
        // resolve a launch intent for that package, so the second tap can start it.
        pm.addActivityIfNotPresent(netdisk)
        pm.addIntentFilterForActivity(netdisk, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        tap(finish.findViewById(R.id.tv_open_bd_disk))
        // This start is recorded on the application, not on the finish activity.
        assertEquals(netdisk, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component)

        tap(finish.findViewById(R.id.ll_service))
        assertEquals(CustomServiceActivity::class.java.name, shadowOf(finish).nextStartedActivity.component!!.className)
        // After logout, the same service entry must lead to login instead.
        SPUtils.logout()
        tap(finish.findViewById(R.id.ll_service))
        assertEquals(LoginActivity::class.java.name, shadowOf(finish).nextStartedActivity.component!!.className)

        // Opened from an order (a "type" extra), the page leaves out the buy-success block.
        val fromOrder = Robolectric.buildActivity(PaymentFinishActivity::class.java,
            Intent(finish.intent).putExtra("type", "order")).setup().get()
        assertEquals(View.GONE, fromOrder.findViewById<View>(R.id.ll_buy_success).visibility)
    }
}
