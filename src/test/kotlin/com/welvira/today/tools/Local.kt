package com.welvira.today.tools

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bellelin.arch.utils.MyFileUtils
import com.welvira.today.R
import com.welvira.today.material.AndroidHttpHeaders
import com.welvira.today.server.ApiServer
import com.welvira.today.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.net.BindException
import java.time.Duration

/** Test helpers for the Tools and College tabs. */
object Local {
    /** Starts the local server, waiting while another test run on this machine holds its port. */
    fun startServer(): ApiServer {
        forgetClicks()
        val end = System.currentTimeMillis() + 600_000
        while (true) {
            try {
                return ApiServer.start()
            } catch (e: BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
    }

    /**
     * Forgets the last click: NoRepeatClickListener keeps its time in a static field, which outlives a test
     * while Robolectric's clock starts again in the next one.
     */
    fun forgetClicks() {
        val owner = listOf("com.bellelin.arch.utils.NoRepeatClickListener\$Companion", "com.bellelin.arch.utils.NoRepeatClickListener")
            .map { Class.forName(it) }.first { c -> c.declaredFields.any { it.name == "lastClickTime" } }
        owner.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -500L)
    }

    /**
     * What a device gives Aria: the manifest's INTERNET, granted at install (Robolectric grants nothing by itself),
     * Android's case-insensitive header map, and free space in the app's folders (Robolectric reports none until told).
     */
    fun prepareDownloads() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET)
        AndroidHttpHeaders.install()
        for (folder in listOf(MyFileUtils.getRootFolder()!!, MyFileUtils.getApkRootFolder()!!))
            ShadowStatFs.registerStats(File(folder), 1_000_000, 500_000, 500_000)
    }

    fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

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

    /** Every text shown under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Starts the activity [intent] names, as Android would. */
    fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle(600)
        return activity
    }
}
