/*
 * Checks the link-entry screen when no bean is passed. A whitespace-only field shows a prompt,
 * starts nothing and keeps the screen open. A field with LINK wrapped in other words starts the
 * material screen with just that link as the videoLink extra, and the screen then finishes.
 */
package com.welvira.today.material

import android.view.View
import android.widget.TextView
import com.welvira.today.R
import com.welvira.today.material.MaterialFlow.LINK
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.support.Device.idle
import com.welvira.today.ui.material.MaterialActivity
import com.welvira.today.ui.tools.NoWatermarkActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J29: NoWatermarkActivity without a bean refuses a blank field and hands a link on to the material screen. */
@RunWith(RobolectricTestRunner::class)
class NoWatermarkTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = Backend.startServer()
        MaterialFlow.start()
        // A VIP user is set up before the screen is built, so any gate on the hand-over is already
        // passed.
        MaterialFlow.vip(server, "no-watermark-1")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aBlankFieldIsRefusedAndALinkIsHandedToTheMaterialScreen() {
        val screen = Robolectric.buildActivity(NoWatermarkActivity::class.java).setup().get()
        val field = screen.findViewById<TextView>(R.id.et_material_link)
        val get = screen.findViewById<View>(R.id.tv_get_material)
        // Without a bean only the link-entry row shows: no player, no copy or save.
        assertEquals(listOf(true, true, false, false, false), listOf(R.id.et_material_link, R.id.tv_get_material,
            R.id.video_player, R.id.tv_copy_link, R.id.tv_save_video).map { screen.findViewById<View>(it).isShown })
        // Three spaces count as blank, so the field's text is trimmed before it is tested.
        field.text = "   "
        get.performClick()
        assertEquals("请输入或粘贴视频链接", ShadowToast.getTextOfLatestToast())
        // No start is queued, and the screen stays open for a second try.
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)

        // Lets time pass so the second click is not dropped as a repeat of the first.
        idle()
        // The link sits inside share text, yet the extra must equal LINK alone, so the screen
        // extracts the URL from what was typed.
        field.text = "复制打开 $LINK 看看"
        get.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(MaterialActivity::class.java.name, next.component!!.className)
        assertEquals(LINK, next.getStringExtra("videoLink"))
        assertTrue(screen.isFinishing)
    }
}
