/*
 * Shared helpers for the account tests, built on Robolectric. open builds and sets up an activity,
 * then idles. follow checks the class of the last started activity before opening it. row and
 * clickRow make sure a RecyclerView row exists before reading or tapping it. mineTab builds
 * MainActivity and turns its pager to the Mine page, and installWeChat registers a package so that
 * checks for WeChat find it. All of them run on the test thread and use Device.idle to run work
 * posted to the main looper.
 */
package com.welvira.today.account

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.welvira.today.support.Device.idle
import com.welvira.today.ui.main.MainActivity
import com.welvira.today.ui.mine.MineFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test-only helpers for the account screens: opening them, WeChat installed, the Mine tab and its rows. */
object Screens {
    val app: android.app.Application get() = ApplicationProvider.getApplicationContext()

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get().also { idle(100) }

    /** The activity [from] started last, opened. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        // Fails, naming the started component, when the last start was another class or there was
        // none.
        check(next?.component?.className == cls.name) { "started ${next?.component} instead of $cls" }
        return open(cls, next)
    }

    fun installWeChat() {
        // Registers com.tencent.mm with an application info and a single signature, so package
        // lookups by that name find it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            @Suppress("DEPRECATION")
            signatures = arrayOf(android.content.pm.Signature("00"))
        })
    }

    /** The main screen with its Mine tab shown. */
    fun mineTab(): Pair<MainActivity, MineFragment> {
        val main = open(MainActivity::class.java)
        // Page 4 of the main pager is the Mine tab; the idle gives its fragment time to attach.
        main.findViewById<androidx.viewpager2.widget.ViewPager2>(com.welvira.today.R.id.vp_main).currentItem = 4
        idle(300)
        return main to main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
    }

    /** The row at [position] of [list], laid out. */
    fun row(list: RecyclerView, position: Int): View {
        // Scrolls first so the row gets bound. If it still has no holder, the list is measured to
        // exactly 1080 wide and at most 4000 high and laid out by hand, which binds the rows that
        // fit.
        list.scrollToPosition(position)
        idle(600)
        val holder = list.findViewHolderForAdapterPosition(position) ?: run {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            // The !! fails the test if the row is still not laid out.
            list.findViewHolderForAdapterPosition(position)!!
        }
        return holder.itemView
    }

    fun clickRow(list: RecyclerView, position: Int) {
        // Idles after the click so the work it posted runs before the caller checks anything.
        row(list, position).performClick()
        idle(100)
    }
}
