/*
 * Launches the app as a single Robolectric test. It starts the ApiServer, resolves the package's
 * launch intent to its activity class and lets six simulated seconds pass, then follows at most
 * one started intent and snapshots the screen. snapshot() writes an indented text dump of the
 * visible views and a PNG, drawn with native graphics, into the folder given by the app.run.out
 * property. main() sets that property from its first argument before JUnitCore builds the test
 * instance that reads it, and exits with 1 if the run failed.
 */
package com.welvira.today.run

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.welvira.today.server.ApiServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start: launches the launcher activity as Android would, lets the splash run its course, and shows what the
 * user sees as a view tree (stdout and <out>/screen-N.txt) and a PNG (<out>/screen-N.png).
 * Run with `mvn -q test-compile exec:exec@run-app` (out: target/app-run).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LaunchApp {
    /**
     * An instance field, read when JUnit builds the test, so a value set by main() applies. mkdirs
     * creates the folder if it is missing.
     */
    private val out = File(System.getProperty("app.run.out", "target/app-run")).apply { mkdirs() }

    @Test
    fun start() {
        ApiServer.start()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val cls = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
        var activity: android.app.Activity = Robolectric.buildActivity(cls, intent).setup().get()
        // idleFor advances the main looper's clock, running delayed splash work as it falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // The splash hands over to the next screen by an intent; follow it as Android would.
        val next = shadowOf(activity).nextStartedActivity
        // Only one hand-over is followed; if the second screen starts another, the snapshot still
        // shows the second.
        if (next != null) {
            val nextCls = Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java)
            activity = Robolectric.buildActivity(nextCls, next).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        snapshot(activity, 1)
    }

    private fun snapshot(activity: android.app.Activity, n: Int) {
        val root = activity.window.decorView
        val text = StringBuilder("screen $n: ${activity.javaClass.simpleName}\n")
        dump(root, 0, text)
        println(text)
        File(out, "screen-$n.txt").writeText(text.toString())
        // coerceAtLeast(1) keeps createBitmap from being given a zero size, which it rejects, when
        // the root has no layout.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen-$n.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun dump(view: View, depth: Int, sb: StringBuilder) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Only ids with a non-zero top byte, the package part, are looked up. For example
        // 0x7f0a0123 gives its entry name, while an id below 0x01000000 has no resource name and
        // is left blank.
        val id = if (view.id != View.NO_ID && (view.id ushr 24) != 0) "#" + view.resources.getResourceEntryName(view.id) else ""
        val loc = IntArray(2).also { view.getLocationOnScreen(it) }
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        sb.append("  ".repeat(depth)).append(view.javaClass.simpleName).append(' ').append(id)
            .append(" [${loc[0]},${loc[1]} ${view.width}x${view.height}]").append(text).append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, sb)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            if (args.isNotEmpty()) System.setProperty("app.run.out", args[0])
            val result = JUnitCore.runClasses(LaunchApp::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
