/*
 * Runs a VIP through the player screen. It logs in, pays for a monthly plan on the test server,
 * then reloads the user until SPUtils reports VIP, and checks the first Home video's title,
 * looping and VideoView path. The download button is tapped first without storage permission,
 * which must only start a permission request, then with permission, which must write one .mp4
 * equal to the served file. Last, a second VideoActivity is built from the same intent but with a
 * bean pointing at a missing file, to check the failure path.
 */
package com.welvira.today.material

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import com.bellelin.arch.model.bean.MyVideoBean
import com.bellelin.arch.utils.SPUtils
import com.welvira.today.CustomGSYVideoPlayer
import com.welvira.today.R
import com.welvira.today.material.Screens.openFirstVideo
import com.welvira.today.material.Screens.tap
import com.welvira.today.material.Screens.waitFor
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.support.Device
import com.welvira.today.support.Device.grant
import com.welvira.today.ui.main.MainViewModel
import com.welvira.today.ui.material.VideoActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J13: the player screen plays the tapped video; saving it asks for storage, then a VIP's copy lands on disk. */
@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {
    private lateinit var server: ApiServer
    private lateinit var folder: File

    @Before
    fun setUp() {
        server = ApiServer.start()
        Device.forgetLastClick()
        // The folder the save checks list; it must still be empty after the refused first tap.
        folder = Device.prepareDownloads()
    }

    @After
    fun tearDown() {
        SPUtils.isAudit = true
        server.stop()
    }

    @Test
    fun aVipSavesThePlayingVideoIntoTheAppFolder() {
        Backend.login("video-vip-1")
        Backend.payVip(server, "月会员")
        // Reloads the user from the server, and the wait covers its asynchronous reply.
        MainViewModel().getUserInfo()
        waitFor { SPUtils.getUser()?.isVIP() == true }

        val video = openFirstVideo()
        assertEquals("素材视频1", video.findViewById<TextView>(R.id.tv_title).text.toString())
        val player = video.findViewById<CustomGSYVideoPlayer>(R.id.video_player)
        assertTrue(player.isLooping)
        // Exactly one VideoView must sit among the player's direct children; single() fails on
        // none or on several.
        val view = (0 until player.childCount).map { player.getChildAt(it) }.filterIsInstance<VideoView>().single()
        assertEquals(server.baseUrl + "media/video2.mp4", shadowOf(view).videoPath)
        assertTrue(view.isPlaying)

        // Without storage permission the app asks for it and saves nothing.
        tap(video.findViewById<View>(R.id.tv_download_video))
        val asked = shadowOf(video).nextStartedActivity
        // Robolectric shows a runtime permission request as a started activity with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.action)
        assertTrue(folder.listFiles().orEmpty().isEmpty())

        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        tap(video.findViewById<View>(R.id.tv_download_video))
        waitFor(20000) { ShadowToast.showedToast("视频已保存到相册") }
        val saved = folder.listFiles()!!.single()
        assertTrue(saved.name.endsWith(".mp4"))
        assertArrayEquals(File("stubs/server/media/video2.mp4").readBytes(), saved.readBytes())

        // A video whose file has gone: the save fails and says so, and the next save is not refused.
        val bean = video.intent.getSerializableExtra("videoBean") as MyVideoBean
        val gone = Robolectric.buildActivity(VideoActivity::class.java,
            Intent(video.intent).putExtra("videoBean", bean.copy(videoUrl = server.baseUrl + "media/gone.mp4"))).setup().get()
        tap(gone.findViewById<View>(R.id.tv_download_video))
        waitFor(20000) { ShadowToast.showedToast("保存失败，请重试。") }
        assertFalse(gone.progressDialog!!.isShowing)
        tap(gone.findViewById<View>(R.id.tv_download_video))
        assertNotEquals("下载中，请稍候", ShadowToast.getTextOfLatestToast())
    }
}
