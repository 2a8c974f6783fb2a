package com.welvira.today.tools

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvira.today.R
import com.welvira.today.support.Device.idle
import com.welvira.today.ui.main.MainActivity
import com.welvira.today.ui.mine.HtmlActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Test helpers for the main screen's tabs. */
object Local {
    /** Clicks [id] in [activity] and lets the next click through NoRepeatClickListener. */
    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** The main screen with the bottom-nav page [itemId] selected. */
    fun mainOn(itemId: Int): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Gives the first tab time to load before the nav bar is used.
        idle(1000)
        val nav = controller.get().findViewById<BottomNavigationView>(R.id.nav_main)
        // Fails with a plain message instead of selecting an item the user could not reach.
        check(nav.menu.findItem(itemId).isVisible) { "menu item hidden" }
        nav.selectedItemId = itemId
        // Lets the selected page's fragment come up and load.
        idle(1000)
        return controller
    }

    /** Taps the help icon in the title bar of the tab [page] and asserts that it opens the guide (HtmlActivity, courseType 1). */
    fun assertHelpOpensGuide(page: Fragment) {
        page.requireView().findViewById<View>(R.id.iv_head_help).performClick()
        idle()
        // nextStartedActivity consumes the intent; a second call gives the next one or null.
        val guide = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(HtmlActivity::class.java.name, guide.component!!.className)
        // Defaults to 0 so that a missing extra fails as well.
        assertEquals(1, guide.getIntExtra("courseType", 0))
    }
}
