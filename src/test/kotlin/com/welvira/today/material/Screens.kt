package com.welvira.today.material

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tencent.mm.opensdk.modelpay.PayResp
import com.welvira.today.R
import com.welvira.today.support.Backend
import com.welvira.today.support.Device
import com.welvira.today.support.Device.idle
import com.welvira.today.support.Device.start
import com.welvira.today.ui.main.MainActivity
import com.welvira.today.ui.material.MaterialDetailActivity
import com.welvira.today.ui.material.VideoActivity
import com.welvira.today.wxapi.WXPayEntryActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test-only helpers for the material screens: waiting, tapping, Home's tabs and the screens they open. */
object Screens {
    /** Runs the main looper, letting time pass (for animations and delays), until [done] holds. */
    fun waitFor(timeoutMs: Long = 10000, done: () -> Boolean) = Backend.waitFor(timeoutMs, stepMs = 50, done = done)

    /** Taps [view] and lets 600 ms pass, so the next tap is not dropped as a repeat. */
    fun tap(view: View) {
        view.performClick()
        idle()
    }

    /** Home's tab [position] (0 material packs, the others videos), shown as the user swipes to it. */
    fun homeTab(main: MainActivity, position: Int): Fragment {
        // Found by simple class name. first throws if Home is not among the main screen's
        // fragments.
        val home = main.supportFragmentManager.fragments.first { it.javaClass.simpleName == "HomeFragment" }
        home.requireView().findViewById<ViewPager2>(R.id.vp_material).currentItem = position
        // Gives ViewPager2 time to create and attach the page for the new position.
        idle(300)
        // FragmentStateAdapter tags each page "f" plus its item id. With default ids that id is
        // the position.
        return home.childFragmentManager.findFragmentByTag("f$position")!!
    }

    fun list(tab: Fragment): RecyclerView = tab.requireView().findViewById(R.id.rv_material)

    /** Opens the material pack at [position] of Home's first tab, as the user taps it. */
    fun openDetail(position: Int): MaterialDetailActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rv = list(homeTab(main, 0))
        // The list fills from the server asynchronously, so wait until the adapter has rows.
        waitFor { rv.adapter!!.itemCount > 0 }
        // Lets the rows lay out. getChildAt indexes only rows that are laid out.
        idle(100)
        tap(rv.getChildAt(position))
        val intent = shadowOf(main).nextStartedActivity
        val detail = Robolectric.buildActivity(MaterialDetailActivity::class.java, intent).setup().get()
        val related = detail.findViewById<RecyclerView>(R.id.rv_recommend)
        // The detail screen is handed back only after its related list has loaded.
        waitFor { related.adapter!!.itemCount > 0 }
        idle(300)
        return detail
    }

    /** WeChat's answer to a payment, delivered to the app's WXPayEntryActivity as WeChat sends it. */
    fun weChatAnswers(errCode: Int) {
        // The server has the order; let its answer reach the app, which hands the order to WeChat.
        Thread.sleep(300)
        idle(100)
        // A PayResp with the given code as the result. The prepay id is only a fixed value.
        val resp = PayResp().apply { this.errCode = errCode; prepayId = "wx-local" }
        Robolectric.buildActivity(WXPayEntryActivity::class.java, Device.weChatAnswer(WXPayEntryActivity::class.java, resp)).setup()
        idle(100)
    }

    /** Opens the first video of Home's 推荐 tab (素材视频1, video2.mp4), as the user taps it. */
    fun openFirstVideo(): VideoActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rv = list(homeTab(main, 1))
        waitFor { rv.adapter!!.itemCount > 0 }
        idle(100)
        tap(rv.getChildAt(0))
        // The video screen is built from the intent the list tap started.
        return Robolectric.buildActivity(VideoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** Taps 限时秒杀 on [detail] and opens the screen it starts. */
    fun flashSale(detail: MaterialDetailActivity): android.app.Activity {
        tap(detail.findViewById(R.id.tv_flash_sale))
        // Follows the started intent the way Android would and returns the new screen.
        return start(shadowOf(detail).nextStartedActivity)
    }
}
