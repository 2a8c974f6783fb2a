package com.welvira.today.college

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean
import com.bellelin.arch.utils.SPUtils
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welvira.today.R
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.tools.Local
import com.welvira.today.tools.Local.click
import com.welvira.today.tools.Local.idle
import com.welvira.today.ui.college.CollegeCoursesFragment
import com.welvira.today.ui.college.CollegeFragment
import com.welvira.today.ui.login.LoginActivity
import com.welvira.today.ui.material.MaterialDetailActivity
import com.welvira.today.ui.mine.HtmlActivity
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
        server = Local.startServer()
        SPUtils.isAudit = false
    }

    @After
    fun tearDown() = server.stop()

    /** Pulls [refresh] up to load more, as a user's drag would. */
    private fun pullUp(refresh: SmartRefreshLayout) {
        refresh.autoLoadMore()
        idle(1500)
    }

    @Test
    fun collegeListsEachCategoryAndLoadsPageTwoThenThreeOnPullingUp() {
        Backend.login("college-list")
        val main = Local.mainOn(R.id.navigation_college).get()
        val tabs = main.findViewById<TabLayout>(R.id.tl_college)
        assertEquals(listOf("推荐", "运营课程", "剪辑技巧", "拍摄方法"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val college = main.supportFragmentManager.fragments.filterIsInstance<CollegeFragment>().single()
        fun page(i: Int): CollegeCoursesFragment {
            tabs.getTabAt(i)!!.select()
            idle(1000)
            return college.childFragmentManager.findFragmentByTag("f$i") as CollegeCoursesFragment
        }
        fun titles(f: CollegeCoursesFragment) = f.collegeCoursesAdapter.list.orEmpty().map { it.title }

        // Each category lists its own first page (20 a page): 48 courses in all, 15 in each of the last three.
        val expected = mapOf(1 to "运营课程", 2 to "剪辑技巧", 3 to "拍摄方法")
        for ((i, name) in expected) {
            val f = page(i)
            Backend.waitFor { f.collegeCoursesAdapter.itemCount == 15 }
            assertTrue(f.collegeCoursesAdapter.list!!.all { it.categoryName == name })
        }
        val all = page(0)
        Backend.waitFor { all.collegeCoursesAdapter.itemCount == 20 }
        val refresh = all.requireView().findViewById<SmartRefreshLayout>(R.id.srl_courses)
        val first = titles(all)
        pullUp(refresh)
        Backend.waitFor { all.collegeCoursesAdapter.itemCount == 40 }
        val second = titles(all).drop(20)
        pullUp(refresh)
        Backend.waitFor { all.collegeCoursesAdapter.itemCount == 48 }
        val third = titles(all).drop(40)
        assertEquals(48, (first + second + third).toSet().size)

        // An item opens its details behind the login gate.
        val list = all.requireView().findViewById<RecyclerView>(R.id.rv_courses)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(MaterialDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(first[0], (detail.getSerializableExtra("materialDetail") as MaterialCollegeCourseBean).title)
        SPUtils.logout()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        click(main, R.id.iv_head_help)
        val help = shadowOf(main).nextStartedActivity
        assertEquals(HtmlActivity::class.java.name, help.component!!.className)
        assertEquals(1, help.getIntExtra("courseType", 0))
    }

    @Test
    fun testScreenListsTheTestItemsAndCountsDown() {
        val screen = Local.start<TestActivity>(Intent(app, TestActivity::class.java))
        val list = screen.findViewById<RecyclerView>(R.id.rv_test)
        click(screen, R.id.tv_request_url)
        Backend.waitFor { list.adapter!!.itemCount == 20 }
        assertTrue(Local.texts(list).contains("测试条目1"))
        pullUp(screen.findViewById(R.id.srl_test))
        Backend.waitFor { list.adapter!!.itemCount == 25 }
        Backend.waitFor(5000) { screen.findViewById<android.widget.TextView>(R.id.btn_count).text == "倒计时58" }
    }
}
