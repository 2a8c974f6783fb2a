package com.welvira.today.material

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.bellelin.arch.utils.SPUtils
import com.google.android.material.tabs.TabLayout
import com.welvira.today.R
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.support.Device
import com.welvira.today.support.Device.idle
import com.welvira.today.ui.material.MaterialActivity
import com.welvira.today.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Test-only steps shared by the material tests: the start, a VIP user, the clipboard and the tabs. */
object MaterialFlow {
    const val LINK = "https://v.douyin.example/abc123"

    /** The start as a user goes through it: the agreement on the splash (which starts Aria and the SDKs); returns the main screen's intent. */
    fun start(): Intent {
        Device.forgetLastClick()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The idles pace the splash. nextStartedActivity is null if the splash has started nothing
        // by the end.
        idle(2500)
        splash.findViewById<View>(R.id.view_cb).performClick()
        idle(600)
        splash.findViewById<View>(R.id.rl_welcome_agree).performClick()
        idle(6000)
        return shadowOf(splash).nextStartedActivity
    }

    /** Logs a fresh user in, buys the year VIP through the server and stores the refreshed user. */
    fun vip(server: ApiServer, code: String) {
        Backend.login(code)
        Backend.payVip(server, "年会员")
        // The user is stored again after payment, so the saved copy carries the VIP status.
        runBlocking { SPUtils.setUser(Backend.api.getUserInfo().data) }
    }

    val clipboard: ClipboardManager
        get() = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(ClipboardManager::class.java)

    fun copy(text: String) = clipboard.setPrimaryClip(ClipData.newPlainText("test", text))

    /**
     * Null when the clipboard is empty.
     */
    fun clipText(): String? = clipboard.primaryClip?.getItemAt(0)?.text?.toString()

    /** The device's storage: the permission the user grants, and what Aria needs to write into the app's folder. */
    fun storage(): File {
        Device.grant(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        return Device.prepareDownloads()
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    fun Dialog.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Opens the material screen with a handed link (as the main screen and NoWatermark do). */
    fun openMaterial(link: String? = null): MaterialActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MaterialActivity::class.java)
        // With no link, the screen opens without the "videoLink" extra.
        if (link != null) intent.putExtra("videoLink", link)
        return Robolectric.buildActivity(MaterialActivity::class.java, intent).setup().get()
    }

    /** Types [text] into the link field and taps 获取素材, then waits for the answer. */
    fun parse(activity: MaterialActivity, text: String) {
        // Nothing waits after the tap; callers wait for the answer themselves.
        activity.findViewById<TextView>(R.id.et_material_link).text = text
        activity.findViewById<View>(R.id.tv_get_material).performClick()
    }

    fun selectTab(activity: Activity, index: Int) {
        activity.findViewById<TabLayout>(R.id.tl_material_category).getTabAt(index)!!.select()
        idle(1000)
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which by default is
     * the position. The "!!" throws if that page has not been created yet.
     */
    fun page(activity: FragmentActivity, index: Int): Fragment =
        activity.supportFragmentManager.findFragmentByTag("f$index")!!

    /**
     * requireView throws if the fragment has no view yet.
     */
    fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)
}
