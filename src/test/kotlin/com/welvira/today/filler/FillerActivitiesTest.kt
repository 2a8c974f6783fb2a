/*
 * Starts each activity listed in a package-to-name table under Robolectric and checks that the
 * root view it shows has the same class as its layout inflated fresh. The layout is looked up by a
 * resource name built from the package and the lowercased class name.
 */
package com.welvira.today.filler

import android.app.Activity
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The 15 layout-only activities: each starts and shows its layout. */
@RunWith(RobolectricTestRunner::class)
class FillerActivitiesTest {
    @Test
    fun eachFillerActivityStartsAndShowsItsLayout() {
        val names = mapOf(
            "akcsgl11" to listOf("Aqnuhb1", "Csgsda0", "Gcszie4", "Jvijjc2", "Qxzaid3"),
            "bacrbt19" to listOf("Cxqweb1", "Jyqeie4", "Legnhd3", "Nhcbqc2", "Tubhaa0"),
            "bdkmxbb27" to listOf("Ibnqma0", "Qlgkpe4", "Thkakc2", "Vldwhb1", "Vuhgud3"),
        )
        var started = 0
        // Three packages of five names each give the fifteen that the final count demands, so
        // adding a name without raising that count fails the test.
        for ((pkg, classes) in names) for (name in classes) {
            val cls = Class.forName("com.welvira.today.ui.$pkg.${name}Activity").asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls).setup().get()
            val layout = activity.resources.getIdentifier(
                "today_junk_com_welvira_today_ui_${pkg}_activity_${name.lowercase()}", "layout", activity.packageName)
            val shown = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            val expected = activity.layoutInflater.inflate(layout, null)
            assertEquals(expected.javaClass, shown.javaClass)
            started++
        }
        assertEquals(15, started)
    }
}
