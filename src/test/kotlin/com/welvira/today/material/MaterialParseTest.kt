/*
 * Parses a link on the material screen as a fresh VIP user after the splash start. A known link
 * shows the 正在解析... dialog, then fills the four tab pages with a cover, two pictures, a playing
 * video from the server and the text. An unknown link closes the dialog and toasts the server's
 * error, and a link handed in the intent selects the video tab.
 */
package com.welvira.today.material

import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvira.today.CustomGSYVideoPlayer
import com.welvira.today.R
import com.welvira.today.material.MaterialFlow.LINK
import com.welvira.today.material.MaterialFlow.latestDialog
import com.welvira.today.material.MaterialFlow.page
import com.welvira.today.material.MaterialFlow.text
import com.welvira.today.material.MaterialFlow.view
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.support.Device.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J06: a link is parsed behind 正在解析...; the answer fills the four tabs, an error is toasted. */
@RunWith(RobolectricTestRunner::class)
class MaterialParseTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = Backend.startServer()
        MaterialFlow.start()
        // nanoTime gives each run a new login code, so each test starts with a fresh user.
        MaterialFlow.vip(server, "parse-" + System.nanoTime())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun anEnteredLinkIsParsedAndItsMaterialShowsInTheFourTabs() {
        val material = MaterialFlow.openMaterial()
        // The link is typed inside other text with a trailing slash, and parsing must still
        // succeed.
        MaterialFlow.parse(material, "复制打开 $LINK/ 看看")
        val loading: Dialog = latestDialog()!!
        assertTrue(loading.isShowing)
        assertEquals("正在解析...", loading.text(R.id.tv_dialog_content))
        // The loading dialog is held from before the answer, so its closing can be awaited.
        Backend.waitFor { !loading.isShowing }

        val cover = page(material, 0).view<ImageView>(R.id.iv_material_pic)
        // The cover is given a 10000 wait of its own, as the image arrives after the dialog has
        // closed.
        Backend.waitFor(10000) { cover.drawable != null }
        assertEquals(2, page(material, 1).view<RecyclerView>(R.id.rv_material_pic).adapter!!.itemCount)
        val video = page(material, 2)
        assertEquals("分享的视频 #素材", video.view<TextView>(R.id.tv_title).text.toString())
        // The player's first child is a VideoView, whose shadow shows the path built from the
        // server's base URL.
        val player = video.view<CustomGSYVideoPlayer>(R.id.video_player).getChildAt(0) as VideoView
        assertEquals(server.baseUrl + "media/video1.mp4", shadowOf(player).videoPath)
        assertTrue(player.isPlaying)
        assertEquals("分享的视频 #素材", page(material, 3).view<TextView>(R.id.tv_material_txt).text.toString())
    }

    @Test
    fun anUnknownLinkToastsTheServersErrorAndAHandedLinkSelectsTheVideoTab() {
        val material = MaterialFlow.openMaterial()
        MaterialFlow.parse(material, "https://unknown.example/zzz")
        val loading = latestDialog()!!
        Backend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("暂不支持该链接", ShadowToast.getTextOfLatestToast())
        assertFalse(loading.isShowing)

        val handed = MaterialFlow.openMaterial("分享 $LINK")
        idle(1000)
        // Page 2 is the video tab.
        assertEquals(2, handed.findViewById<ViewPager2>(R.id.vp_material_category).currentItem)
    }
}
