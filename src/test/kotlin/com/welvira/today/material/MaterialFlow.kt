package com.welvira.today.material

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.NoRepeatClickListener
import com.bellelin.arch.utils.SPUtils
import com.google.android.material.tabs.TabLayout
import com.welvira.today.R
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.ui.material.MaterialActivity
import com.welvira.today.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

/** Test-only steps shared by the material tests: the start, a VIP user, the clipboard and the tabs. */
object MaterialFlow {
    const val LINK = "https://v.douyin.example/abc123"

    /** Starts the local server; other test runs on this machine share its port, so a busy port is waited for. */
    fun server(): ApiServer {
        val end = System.currentTimeMillis() + 600_000
        while (true) {
            try {
                return ApiServer.start()
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(200)
            }
        }
    }

    fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The start as a user goes through it: the agreement on the splash (which starts Aria and the SDKs); returns the main screen's intent. */
    fun start(): Intent {
        forgetLastClick()
        AndroidHttpHeaders.install()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(2500)
        splash.findViewById<View>(R.id.view_cb).performClick()
        idle(600)
        splash.findViewById<View>(R.id.rl_welcome_agree).performClick()
        idle(6000)
        return shadowOf(splash).nextStartedActivity
    }

    /** NoRepeatClickListener keeps the last click time in a static field; the clock starts again in each test. */
    fun forgetLastClick() {
        val companion = NoRepeatClickListener.Companion::class.java
        val field = runCatching { companion.getDeclaredField("lastClickTime") }
            .getOrElse { NoRepeatClickListener::class.java.getDeclaredField("lastClickTime") }
        field.isAccessible = true
        field.setLong(if (java.lang.reflect.Modifier.isStatic(field.modifiers)) null else NoRepeatClickListener.Companion, -NoRepeatClickListener.MIN_INTERVAL)
    }

    /** Logs a fresh user in, buys the year VIP through the server and stores the refreshed user. */
    fun vip(server: ApiServer, code: String) {
        Backend.login(code)
        Backend.payVip(server, "年会员")
        runBlocking { SPUtils.setUser(Backend.api.getUserInfo().data) }
    }

    val clipboard: ClipboardManager
        get() = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(ClipboardManager::class.java)

    fun copy(text: String) = clipboard.setPrimaryClip(ClipData.newPlainText("test", text))

    fun clipText(): String? = clipboard.primaryClip?.getItemAt(0)?.text?.toString()

    /**
     * The device's storage: the permission the user grants, free space in the app's folder (Robolectric's StatFs
     * reports none until told), and the manifest's INTERNET, which Robolectric grants only on request (Aria checks it).
     */
    fun storage(): File {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.INTERNET
        )
        val folder = File(MyFileUtils.getRootFolder()!!)
        ShadowStatFs.registerStats(folder, 1_000_000, 500_000, 500_000)
        return folder
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    fun Dialog.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Opens the material screen with a handed link (as the main screen and NoWatermark do). */
    fun openMaterial(link: String? = null): MaterialActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MaterialActivity::class.java)
        if (link != null) intent.putExtra("videoLink", link)
        return Robolectric.buildActivity(MaterialActivity::class.java, intent).setup().get()
    }

    /** Types [text] into the link field and taps 获取素材, then waits for the answer. */
    fun parse(activity: MaterialActivity, text: String) {
        activity.findViewById<TextView>(R.id.et_material_link).text = text
        activity.findViewById<View>(R.id.tv_get_material).performClick()
    }

    fun selectTab(activity: Activity, index: Int) {
        activity.findViewById<TabLayout>(R.id.tl_material_category).getTabAt(index)!!.select()
        idle(1000)
    }

    fun page(activity: FragmentActivity, index: Int): Fragment =
        activity.supportFragmentManager.findFragmentByTag("f$index")!!

    fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)
}
