/*
 * Tests the College tab and the test screen under Robolectric, using the server from
 * Backend.startServer with audit mode off. The College test selects tabs, waits for each page's
 * adapter to fill, and loads more by calling the refresh layout's load-more. It then checks that a
 * row starts the detail page, or the login page after logout. The test-screen test loads its list
 * on a button tap, pages once more and reads a countdown from a text view. Waits that depend on
 * network loads use the longer 20000 limit.
 */
package com.welvira.today.college

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean
import com.bellelin.arch.utils.SPUtils
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welvira.today.R
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.support.Device
import com.welvira.today.support.Device.idle
import com.welvira.today.tools.Local
import com.welvira.today.tools.Local.click
import com.welvira.today.ui.college.CollegeCoursesFragment
import com.welvira.today.ui.college.CollegeFragment
import com.welvira.today.ui.login.LoginActivity
import com.welvira.today.ui.material.MaterialDetailActivity
import com.welvira.today.ui.test.TestActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 12: the College tab (J39) and the test screen. */
@RunWith(RobolectricTestRunner::class)
class CollegeTest {
    private lateinit var server: ApiServer
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        Device.forgetLastClick()
        server = Backend.startServer()
        // Reset here so an audit flag set by another test does not carry over.
        SPUtils.isAudit = false
    }

    @After
    fun tearDown() = server.stop()

    /** Pulls [refresh] up: the layout's own footer starts the load (Robolectric plays no drag). */
    private fun pullUp(refresh: SmartRefreshLayout) {
        idle(1000) // the last load's footer closes
        // autoLoadMore returns false when it cannot start a load, which fails the test.
        assertTrue(refresh.autoLoadMore())
        idle(1000)
    }

    @Test
    fun collegeListsEachCategoryAndLoadsPageTwoThenThreeOnPullingUp() {
        Backend.login("college-list")
        val main = Local.mainOn(R.id.navigation_college).get()
        val tabs = main.findViewById<TabLayout>(R.id.tl_college)
        // Tab 0 is the recommended list; tabs 1 to 3 are the categories.
        assertEquals(listOf("推荐", "运营课程", "剪辑技巧", "拍摄方法"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val college = main.supportFragmentManager.fragments.filterIsInstance<CollegeFragment>().single()
        fun page(i: Int): CollegeCoursesFragment {
            tabs.getTabAt(i)!!.select()
            idle(1000)
            // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, which by
            // default is the position.
            return college.childFragmentManager.findFragmentByTag("f$i") as CollegeCoursesFragment
        }
        fun titles(f: CollegeCoursesFragment) = f.collegeCoursesAdapter.list.orEmpty().map { it.title }

        // Each category lists its own courses (tab id 6, 7, 3: 15, 15 and 16 courses, one page each).
        val expected = mapOf(1 to (6 to 15), 2 to (7 to 15), 3 to (3 to 16))
        for ((i, idAndCount) in expected) {
            val f = page(i)
            Backend.waitFor(20000) { f.collegeCoursesAdapter.itemCount == idAndCount.second }
            // Every item on the tab belongs to that tab's category id.
            assertTrue(f.collegeCoursesAdapter.list!!.all { it.categoryId == idAndCount.first })
        }
        val all = page(0)
        // The recommended tab starts with a first page of 20.
        Backend.waitFor(20000) { all.collegeCoursesAdapter.itemCount == 20 }
        val refresh = all.requireView().findViewById<SmartRefreshLayout>(R.id.srl_courses)
        val first = titles(all)
        pullUp(refresh)
        // Pages hold 20, so the second load gives 20 + 20 = 40.
        Backend.waitFor(20000) { all.collegeCoursesAdapter.itemCount == 40 }
        val second = titles(all).drop(20)
        pullUp(refresh)
        // The third load adds only the last 8, giving 48.
        Backend.waitFor(20000) { all.collegeCoursesAdapter.itemCount == 48 }
        val third = titles(all).drop(40)
        // 48 distinct titles across the three pages means no page repeats an item from another.
        assertEquals(48, (first + second + third).toSet().size)

        // An item opens its details behind the login gate.
        val list = all.requireView().findViewById<RecyclerView>(R.id.rv_courses)
        // While logged in, a row starts MaterialDetailActivity with its course as the
        // materialDetail extra.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(MaterialDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(first[0], (detail.getSerializableExtra("materialDetail") as MaterialCollegeCourseBean).title)
        // After logout, the next row tap goes to LoginActivity instead.
        SPUtils.logout()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // The College page's own help icon opens the guide.
        Local.assertHelpOpensGuide(college)
    }

    @Test
    fun testScreenListsTheTestItemsAndCountsDown() {
        val screen = Device.start<TestActivity>(Intent(app, TestActivity::class.java))
        val list = screen.findViewById<RecyclerView>(R.id.rv_test)
        // The list loads only after the request button is tapped, and its first page holds 20
        // items.
        click(screen, R.id.tv_request_url)
        Backend.waitFor(20000) { list.adapter!!.itemCount == 20 }
        assertTrue(Device.texts(list).contains("测试条目1"))
        pullUp(screen.findViewById(R.id.srl_test))
        // One more page brings the list to 25.
        Backend.waitFor(20000) { list.adapter!!.itemCount == 25 }
        // The countdown started with the screen (60, one less each second) and goes on.
        val count = screen.findViewById<android.widget.TextView>(R.id.btn_count)
        // Reads the number after the 倒计时 prefix.
        fun shown() = count.text.toString().removePrefix("倒计时").toInt()
        val now = shown()
        // Below 60 shows it has already ticked since the screen opened.
        assertTrue(now < 60)
        // A later reading must be lower still.
        Backend.waitFor(20000) { shown() < now }
    }
}
