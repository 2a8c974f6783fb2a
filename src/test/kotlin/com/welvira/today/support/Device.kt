package com.welvira.today.support

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.NoRepeatClickListener
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

/** Test helpers for what the device gives the screens under Robolectric: the main looper, clicks, storage, other apps. */
object Device {
    /**
     * Moves the main looper's clock on by [ms] and runs every task that falls due in that time.
     */
    fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Forgets the last click time NoRepeatClickListener keeps in a static field: Robolectric restarts
     * SystemClock for every test, so a click time from an earlier test would drop this test's taps.
     */
    fun forgetLastClick() {
        val companion = Class.forName("com.bellelin.arch.utils.NoRepeatClickListener\$Companion")
        // The field is looked for on both the companion and the class itself, so either place
        // works.
        val field = (companion.declaredFields + NoRepeatClickListener::class.java.declaredFields).first { it.name == "lastClickTime" }
        field.isAccessible = true
        // It is a static field, hence the null receiver. At clock 0, a last click of -MIN_INTERVAL
        // puts the next tap exactly MIN_INTERVAL later.
        field.setLong(null, -NoRepeatClickListener.MIN_INTERVAL)
    }

    /** Every text shown in the tree under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Starts the activity [intent] names, as Android would. */
    fun <T : Activity> start(intent: Intent): T {
        // The cast is unchecked: a wrong T shows up only as a ClassCastException where the result
        // is used.
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        // setup() takes the activity through create, start, resume and visible before the looper
        // is idled.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle(600)
        return activity
    }

    fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    /**
     * What a device gives Aria: the manifest's INTERNET, granted at install (Robolectric grants nothing by itself),
     * Android's case-insensitive header map, and free space in the app's folders (Robolectric reports none until
     * told). Returns the app's folder.
     */
    fun prepareDownloads(): File {
        grant(Manifest.permission.INTERNET)
        AndroidHttpHeaders.install()
        // Each folder gets its own stats; a folder left out would still report no free space.
        for (folder in listOf(MyFileUtils.getRootFolder()!!, MyFileUtils.getApkRootFolder()!!))
            // Each folder gets 1,000,000 blocks, of which 500,000 are free and 500,000 available.
            ShadowStatFs.registerStats(File(folder), 1_000_000, 500_000, 500_000)
        // Returns the root folder, not the apk folder.
        return File(MyFileUtils.getRootFolder()!!)
    }

    /** The intent WeChat starts [cls] with to hand over [resp], checksum and token as the SDK checks them. */
    fun weChatAnswer(cls: Class<*>, resp: BaseResp): Intent {
        // The response's fields go into the extras, where the SDK reads them back.
        val extras = Bundle().also { resp.toBundle(it) }
        val content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        // This one value goes into both the sdkVersion extra and the checksum, so changing one
        // without the other breaks the match.
        val sdk = 0x27000D00
        return Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdk)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", resp.type)
    }
}
