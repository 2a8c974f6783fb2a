package com.welvira.today.material

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.channel.a.a as WxChannel
import com.tencent.mm.opensdk.modelpay.PayResp
import com.bellelin.arch.utils.NoRepeatClickListener
import com.welvira.today.R
import com.welvira.today.ui.main.MainActivity
import com.welvira.today.ui.material.MaterialDetailActivity
import com.welvira.today.ui.material.VideoActivity
import com.welvira.today.wxapi.WXPayEntryActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test-only helpers for the material screens: idling the main looper, tapping, and reading texts. */
object Screens {
    fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Forgets the last click time NoRepeatClickListener keeps in a static field: Robolectric restarts
     * SystemClock for every test, so a click time from an earlier test would drop this test's taps.
     */
    fun forgetLastClick() {
        val companion = Class.forName("com.bellelin.arch.utils.NoRepeatClickListener\$Companion")
        val field = (companion.declaredFields + NoRepeatClickListener::class.java.declaredFields).first { it.name == "lastClickTime" }
        field.isAccessible = true
        field.setLong(null, -NoRepeatClickListener.MIN_INTERVAL)
    }

    /** Runs the main looper, letting time pass (for animations and delays), until [done] holds. */
    fun waitFor(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle(50)
            Thread.sleep(10)
        }
    }

    /** Taps [view] and lets 600 ms pass, so the next tap is not dropped as a repeat. */
    fun tap(view: View) {
        view.performClick()
        idle()
    }

    /** Every text shown in the tree under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Home's tab [position] (0 material packs, the others videos), shown as the user swipes to it. */
    fun homeTab(main: MainActivity, position: Int): Fragment {
        val home = main.supportFragmentManager.fragments.first { it.javaClass.simpleName == "HomeFragment" }
        home.requireView().findViewById<ViewPager2>(R.id.vp_material).currentItem = position
        idle(300)
        return home.childFragmentManager.findFragmentByTag("f$position")!!
    }

    fun list(tab: Fragment): RecyclerView = tab.requireView().findViewById(R.id.rv_material)

    /** Opens the material pack at [position] of Home's first tab, as the user taps it. */
    fun openDetail(position: Int): MaterialDetailActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rv = list(homeTab(main, 0))
        waitFor { rv.adapter!!.itemCount > 0 }
        idle(100)
        tap(rv.getChildAt(position))
        val intent = shadowOf(main).nextStartedActivity
        val detail = Robolectric.buildActivity(MaterialDetailActivity::class.java, intent).setup().get()
        val related = detail.findViewById<RecyclerView>(R.id.rv_recommend)
        waitFor { related.adapter!!.itemCount > 0 }
        idle(300)
        return detail
    }

    /** Builds the activity a started [intent] names, as Android would start it. */
    fun start(intent: Intent): android.app.Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent).setup().get()

    /** WeChat's answer to a payment, delivered to the app's WXPayEntryActivity as WeChat sends it. */
    fun weChatAnswers(errCode: Int) {
        // The server has the order; let its answer reach the app, which hands the order to WeChat.
        Thread.sleep(300)
        idle(100)
        val resp = PayResp().apply { this.errCode = errCode; prepayId = "wx-local" }
        val extras = Bundle().also { resp.toBundle(it) }
        val content = "weixin://sendresp?appid=wx_local_app"
        val intent = Intent().putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 0x27000D00)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WxChannel.a(content, 0x27000D00, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", resp.type)
        Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup()
        idle(100)
    }

    /** Opens the first video of Home's 推荐 tab (素材视频1, video2.mp4), as the user taps it. */
    fun openFirstVideo(): VideoActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rv = list(homeTab(main, 1))
        waitFor { rv.adapter!!.itemCount > 0 }
        idle(100)
        tap(rv.getChildAt(0))
        return Robolectric.buildActivity(VideoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    /** Taps 限时秒杀 on [detail] and opens the screen it starts. */
    fun flashSale(detail: MaterialDetailActivity): android.app.Activity {
        tap(detail.findViewById(R.id.tv_flash_sale))
        return start(shadowOf(detail).nextStartedActivity)
    }
}
