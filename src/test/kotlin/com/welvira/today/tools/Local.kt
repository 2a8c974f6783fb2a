package com.welvira.today.tools

import android.app.Activity
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvira.today.R
import com.welvira.today.support.Device.idle
import com.welvira.today.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Test helpers for the Tools and College tabs. */
object Local {
    /** Clicks [id] in [activity] and lets the next click through NoRepeatClickListener. */
    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** The main screen with the bottom-nav page [itemId] selected. */
    fun mainOn(itemId: Int): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(1000)
        val nav = controller.get().findViewById<BottomNavigationView>(R.id.nav_main)
        check(nav.menu.findItem(itemId).isVisible) { "menu item hidden" }
        nav.selectedItemId = itemId
        idle(1000)
        return controller
    }
}
