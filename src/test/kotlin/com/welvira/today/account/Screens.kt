package com.welvira.today.account

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.welvira.today.ui.main.MainActivity
import com.welvira.today.ui.mine.MineFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test-only helpers for the account screens: the looper, WeChat's answers, lists and texts. */
object Screens {
    val app: android.app.Application get() = ApplicationProvider.getApplicationContext()

    fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get().also { idle(100) }

    /** The activity [from] started last, opened. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        check(next?.component?.className == cls.name) { "started ${next?.component} instead of $cls" }
        return open(cls, next)
    }

    fun installWeChat() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            @Suppress("DEPRECATION")
            signatures = arrayOf(android.content.pm.Signature("00"))
        })
    }

    /** The intent WeChat starts [cls] with to hand over [resp], checksum and token as the SDK checks them. */
    fun wxAnswer(cls: Class<*>, resp: BaseResp): Intent {
        val extras = Bundle().also { resp.toBundle(it) }
        val content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        val sdk = 0x27000D00
        return Intent(app, cls).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdk)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", resp.type)
    }

    /** The main screen with its Mine tab shown. */
    fun mineTab(): Pair<MainActivity, MineFragment> {
        val main = open(MainActivity::class.java)
        main.findViewById<androidx.viewpager2.widget.ViewPager2>(com.welvira.today.R.id.vp_main).currentItem = 4
        idle(300)
        return main to main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
    }

    fun clickRow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        idle(600)
        val holder = list.findViewHolderForAdapterPosition(position) ?: run {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            list.findViewHolderForAdapterPosition(position)!!
        }
        holder.itemView.performClick()
        idle(100)
    }

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
