package com.welvira.today.material

import android.Manifest
import android.view.View
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.SPUtils
import com.welvira.today.R
import com.welvira.today.TTAdManagerHolder
import com.welvira.today.material.Screens.openFirstVideo
import com.welvira.today.material.Screens.tap
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.support.Device
import com.welvira.today.support.Device.grant
import com.welvira.today.support.Device.idle
import com.welvira.today.ui.member.MemberActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J13: saving a video as a non-VIP goes through the code's own gate: the member page, or the reward ad. */
@RunWith(RobolectricTestRunner::class)
class VideoGateTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer.start()
        Device.forgetLastClick()
    }

    @After
    fun tearDown() {
        SPUtils.isAudit = true
        server.stop()
    }

    @Test
    fun aNonVipGoesThroughTheMemberGateOrTheRewardAd() {
        Backend.login("video-free-1")
        // Permissions are granted first, so the tap reaches the member gate rather than a
        // permission request.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        TTAdManagerHolder.init(RuntimeEnvironment.getApplication()) // as TodayApp does on every later launch
        val video = openFirstVideo()

        // Audit mode: the member page.
        tap(video.findViewById<View>(R.id.tv_download_video))
        // In audit mode a non-VIP is sent to the member page.
        assertEquals("您还不是会员", ShadowToast.getTextOfLatestToast())
        assertEquals(MemberActivity::class.java.name, shadowOf(video).nextStartedActivity.component!!.className)

        // Audit mode switched off: the reward ad, which answers with an error, so nothing is saved.
        SPUtils.isAudit = false
        tap(video.findViewById<View>(R.id.tv_download_video))
        assertEquals("看完视频即可下载素材", ShadowToast.getTextOfLatestToast())
        // Gives the reward-ad flow three seconds to answer before checking the results.
        idle(3000)
        // The ad path starts no member page.
        assertNull(shadowOf(video).nextStartedActivity)
        // Checks only .mp4 files, since other files in the root folder do not matter here.
        assertTrue(File(MyFileUtils.getRootFolder()!!).listFiles().orEmpty().none { it.name.endsWith(".mp4") })

        // Logged out: the same offer.
        SPUtils.logout()
        tap(video.findViewById<View>(R.id.tv_download_video))
        assertEquals("看完视频即可下载素材", ShadowToast.getTextOfLatestToast())
    }
}
