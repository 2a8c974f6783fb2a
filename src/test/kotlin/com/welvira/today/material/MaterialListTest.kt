/*
 * Checks Home's list tabs against a server started before each test. The material-pack tab loads
 * 20 items, then 2 more, and offers no further page; a pull-down refresh goes back to 20 before
 * loading again, and an item opens its detail. A video tab shows its single item, which sends a
 * logged-out user to log in and a logged-in one to the video screen.
 */
package com.welvira.today.material

import com.bellelin.arch.model.bean.MaterialCollegeCourseBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welvira.today.R
import com.welvira.today.material.Screens.homeTab
import com.welvira.today.material.Screens.list
import com.welvira.today.material.Screens.tap
import com.welvira.today.material.Screens.waitFor
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.support.Device
import com.welvira.today.support.Device.idle
import com.welvira.today.support.Device.texts
import com.welvira.today.ui.login.LoginActivity
import com.welvira.today.ui.main.MainActivity
import com.welvira.today.ui.material.MaterialDetailActivity
import com.welvira.today.ui.material.VideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J11, J12: Home's material-pack tab and a video tab, their pages, and the login gate on an item. */
@RunWith(RobolectricTestRunner::class)
class MaterialListTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer.start()
        Device.forgetLastClick()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun homeListsMaterialPacksByPageAndAnItemOpensItsDetail() {
        Backend.login("material-list-1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = homeTab(main, 0)
        val rv = list(tab)
        // 20 on the first page and 22 after one load more: the second page holds 2 and is the
        // last.
        waitFor { rv.adapter!!.itemCount == 20 }
        idle(100)
        assertTrue(texts(rv).contains("情感素材包"))

        val srl = tab.requireView().findViewById<SmartRefreshLayout>(R.id.srl_material)
        assertTrue(srl.autoLoadMore())
        waitFor { rv.adapter!!.itemCount == 22 }
        idle(1000)
        // The message is shown if this second call starts a load, which the last page must
        // prevent.
        assertFalse("the last page offers no more", srl.autoLoadMore())

        // Pulling down starts again from page 1, and more is offered again.
        assertTrue(srl.autoRefresh())
        // Refresh replaces the list with page 1, so the count drops back to 20.
        waitFor { rv.adapter!!.itemCount == 20 }
        idle(1000)
        assertTrue(srl.autoLoadMore())
        waitFor { rv.adapter!!.itemCount == 22 }
        // Scrolled back to the top so that child 0 is the first pack, 情感素材包.
        rv.scrollToPosition(0)
        idle(1000)

        tap(rv.getChildAt(0))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(MaterialDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("情感素材包", (opened.getSerializableExtra("materialDetail") as MaterialCollegeCourseBean).title)
    }

    @Test
    fun aVideoTabListsItsCategoryAndLoggedOutAnItemOpensLogin() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = homeTab(main, 2) // 绿幕特效, category 3
        val rv = list(tab)
        waitFor { rv.adapter!!.itemCount > 0 }
        idle(100)
        assertEquals(1, rv.adapter!!.itemCount)
        assertTrue(texts(rv).contains("素材视频2"))

        // No login has been made in this test, so the tap starts LoginActivity; after login the
        // same child starts VideoActivity.
        tap(rv.getChildAt(0))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        Backend.login("material-list-2")
        tap(rv.getChildAt(0))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, opened.component!!.className)
    }
}
