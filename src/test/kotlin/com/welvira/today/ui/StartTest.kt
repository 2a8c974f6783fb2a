/*
 * Drives the app from its splash screen through to leaving it under Robolectric, with idle between
 * steps so that posted work and delays can run. launchSplash covers a first launch: it taps the
 * agreement button before and after ticking the checkbox, then returns whatever activity the
 * splash starts. The test passes that intent to MainActivity and checks that bottom-navigation
 * selections move the pager. It then launches the splash a second time in the same test to see the
 * agreement skipped. Last, it presses back twice, and trapExit catches the System.exit call so the
 * JVM keeps running.
 */
package com.welvira.today.ui

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvira.today.R
import com.welvira.today.support.Device.idle
import com.welvira.today.ui.main.MainActivity
import com.welvira.today.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.security.Permission

/** J01–J04: the agreement on a first launch, the main screen and its pages, a later launch, and leaving. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Returns null if the splash starts no activity in the waits given, and the caller then fails
     * on its !! unwrap.
     */
    private fun launchSplash(): Intent? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(2500)
        val agree = splash.findViewById<View>(R.id.rl_welcome_agree)
        // With no agreement view there is nothing to accept, so the helper only waits for the next
        // activity.
        if (agree != null) {
            agree.performClick()
            // Tapping agree before the checkbox is ticked must only show this toast and start
            // nothing.
            assertEquals("您还未同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(splash).nextStartedActivity)
            idle(600)
            splash.findViewById<View>(R.id.view_cb).performClick()
            idle(600)
            agree.performClick()
        }
        idle(6000)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun agreementLeadsToMainAndALaterLaunchGoesStraightThere() {
        val toMain = launchSplash()
        assertEquals(MainActivity::class.java.name, toMain!!.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        idle(1000)
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_main)
        val pager = main.findViewById<ViewPager2>(R.id.vp_main)
        assertEquals(0, pager.currentItem)
        val shown = (0 until nav.menu.size()).filter { nav.menu.getItem(it).isVisible }
        assertTrue(shown.isNotEmpty())
        // Walks from the last item to the first, so the first selection moves the pager off page
        // 0, where it already sits; going in order, the first check would pass even if selecting
        // did nothing.
        for (i in shown.reversed()) {
            nav.selectedItemId = nav.menu.getItem(i).itemId
            idle(100)
            assertEquals(i, pager.currentItem)
        }

        // A later launch skips the agreement.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(2500)
        assertNull(again.findViewById<View>(R.id.rl_welcome_agree))
        idle(6000)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)

        // Back once warns, twice within 2 s leaves.
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        val exit = trapExit { main.onKeyDown(KeyEvent.KEYCODE_BACK, back) }
        assertEquals(0, exit)
        assertNotNull(shadowOf(main).nextStartedActivity.categories?.contains(Intent.CATEGORY_HOME))
    }

    /** Runs [block] and returns the status it passes to System.exit, which is stopped from ending the JVM. */
    @Suppress("DEPRECATION", "removal")
    private fun trapExit(block: () -> Unit): Int? {
        // Thrown from checkExit, so System.exit unwinds into the catch below with its status
        // instead of ending the process.
        class Exit(val status: Int) : SecurityException()
        val old = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            /**
             * Left empty so every other permission check passes, including the setSecurityManager
             * call in finally that restores the old manager.
             */
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw Exit(status)
        })
        return try {
            // null means the block returned without calling System.exit.
            block(); null
        } catch (e: Exit) {
            e.status
        } finally {
            System.setSecurityManager(old)
        }
    }
}
