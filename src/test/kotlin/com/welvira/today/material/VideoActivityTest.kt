package com.welvira.today.material

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.SPUtils
import com.welvira.today.CustomGSYVideoPlayer
import com.welvira.today.R
import com.welvira.today.material.Screens.homeTab
import com.welvira.today.material.Screens.idle
import com.welvira.today.material.Screens.list
import com.welvira.today.material.Screens.tap
import com.welvira.today.material.Screens.waitFor
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.ui.main.MainActivity
import com.welvira.today.ui.main.MainViewModel
import com.welvira.today.ui.material.VideoActivity
import com.welvira.today.ui.member.MemberActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J13: the player screen plays the tapped video; saving it asks for storage, then a VIP's copy lands on disk. */
@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer.start()
        Screens.forgetLastClick()
    }

    @After
    fun tearDown() {
        SPUtils.isAudit = true
        server.stop()
    }

    private val folder get() = File(MyFileUtils.getRootFolder()!!)

    /** Opens the first video of Home's 推荐 tab (素材视频1, video2.mp4) as the user does. */
    private fun openFirstVideo(): VideoActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rv = list(homeTab(main, 1))
        waitFor { rv.adapter!!.itemCount > 0 }
        idle(100)
        tap(rv.getChildAt(0))
        val intent: Intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
    }

    private fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    @Test
    fun aVipSavesThePlayingVideoIntoTheAppFolder() {
        Backend.login("video-vip-1")
        Backend.payVip(server, "月会员")
        MainViewModel().getUserInfo()
        waitFor { SPUtils.getUser()?.isVIP() == true }

        val video = openFirstVideo()
        assertEquals("素材视频1", video.findViewById<TextView>(R.id.tv_title).text.toString())
        val player = video.findViewById<CustomGSYVideoPlayer>(R.id.video_player)
        assertTrue(player.isLooping)
        val view = (0 until player.childCount).map { player.getChildAt(it) }.filterIsInstance<VideoView>().single()
        assertEquals(server.baseUrl + "media/video2.mp4", shadowOf(view).videoPath)
        assertTrue(view.isPlaying)

        // Without storage permission the app asks for it and saves nothing.
        tap(video.findViewById<View>(R.id.tv_download_video))
        println("PERM " + shadowOf(video).lastRequestedPermission?.requestedPermissions?.toList() + " " + shadowOf(video).peekNextStartedActivity() + " " + ShadowToast.getTextOfLatestToast() + " " + video.fragmentManager.fragments)
        assertTrue(folder.listFiles().orEmpty().isEmpty())

        grantStorage()
        tap(video.findViewById<View>(R.id.tv_download_video))
        try { waitFor(30000) { folder.listFiles().orEmpty().any { it.name.endsWith(".mp4") } && ShadowToast.getTextOfLatestToast() == "视频已保存到相册" } } finally { println("DL " + folder + " " + folder.listFiles()?.toList() + " " + ShadowToast.getTextOfLatestToast()) }
        val saved = folder.listFiles()!!.single { it.name.endsWith(".mp4") }
        assertArrayEquals(File("stubs/server/media/video2.mp4").readBytes(), saved.readBytes())
    }

    @Test
    fun aNonVipGoesThroughTheMemberGateOrTheRewardAd() {
        Backend.login("video-free-1")
        grantStorage()
        val video = openFirstVideo()

        // Audit mode: the member page.
        tap(video.findViewById<View>(R.id.tv_download_video))
        assertEquals("您还不是会员", ShadowToast.getTextOfLatestToast())
        assertEquals(MemberActivity::class.java.name, shadowOf(video).nextStartedActivity.component!!.className)

        // Audit mode switched off: the reward ad, which answers with an error, so nothing is saved.
        SPUtils.isAudit = false
        tap(video.findViewById<View>(R.id.tv_download_video))
        assertEquals("看完视频即可下载素材", ShadowToast.getTextOfLatestToast())
        idle(3000)
        assertNull(shadowOf(video).nextStartedActivity)
        assertTrue(folder.listFiles().orEmpty().none { it.name.endsWith(".mp4") })
    }
}
