/*
 * Drives the material result screen under Robolectric against a local ApiServer. Each test first
 * sets up a user (VIP or not) and parses a link through MaterialFlow. It then clicks buttons on
 * one of four pages and checks toasts, the clipboard and files in the storage folder. setUp must
 * run before parsed(), since it starts the server and MaterialFlow and fixes the folder that the
 * save tests list afterwards. The material field is shared state, set by parsed() or directly, and
 * click() always acts on it.
 */
package com.welvira.today.material

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PicItemBindingBase
import com.bellelin.arch.utils.SPUtils
import com.welvira.today.R
import com.welvira.today.material.MaterialFlow.LINK
import com.welvira.today.material.MaterialFlow.clipText
import com.welvira.today.material.MaterialFlow.page
import com.welvira.today.material.MaterialFlow.view
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.support.Device.idle
import com.welvira.today.ui.material.MaterialActivity
import com.welvira.today.ui.member.MemberActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J07–J10: the four result tabs save the cover, checked pictures and the video, and copy the link and caption. */
@RunWith(RobolectricTestRunner::class)
class MaterialTabsTest {
    private lateinit var server: ApiServer
    private lateinit var material: MaterialActivity
    /**
     * Folder from MaterialFlow.storage(). Save checks filter its files by name suffix or by 多图, so
     * only files matching that filter are counted.
     */
    private lateinit var folder: File

    @Before
    fun setUp() {
        server = Backend.startServer()
        MaterialFlow.start()
        folder = MaterialFlow.storage()
    }

    @After
    fun tearDown() {
        // One test switches audit mode off; it is put back to true here, the value the other tests
        // start from, before the server stops.
        SPUtils.isAudit = true
        server.stop()
    }

    /** Opens the material screen for [link] and waits until the tabs are filled. */
    private fun parsed(link: String = LINK): MaterialActivity {
        material = MaterialFlow.openMaterial()
        MaterialFlow.parse(material, link)
        // Page 3 is the caption tab, and its non-empty text is taken as the sign that the parse
        // result has reached the pages. idle() then lets the remaining queued work run before any
        // click.
        Backend.waitFor { page(material, 3).view<android.widget.TextView>(R.id.tv_material_txt).text.isNotEmpty() }
        idle()
        return material
    }

    /**
     * Clicks view [id] on page [tab] of the shared material screen. Like Screens.tap, it then
     * idles, which lets time pass so the next click is not dropped as a repeat.
     */
    private fun click(tab: Int, id: Int) {
        page(material, tab).view<View>(id).performClick()
        idle()
    }

    /** Every registered tab hears each finished task, and a tab never swiped away stays listening: any of their toasts may come last. */
    private fun waitForToast(text: String) = Backend.waitFor(20000) { ShadowToast.showedToast(text) }

    /**
     * Reads the file the test server serves as media/[name], relative to the working directory, so
     * a saved file can be compared with its source byte for byte.
     */
    private fun media(name: String) = File("stubs/server/media/$name").readBytes()

    @Test
    fun theCoverIsSavedIntoTheAppsFolder() {
        MaterialFlow.vip(server, "cover-1")
        parsed()
        click(0, R.id.tv_save_material)
        waitForToast("图片已保存到相册")
        // Only a file ending in 单图.jpg counts as the cover save. listFiles returns null if the
        // folder is missing, which the !! turns into a failure.
        val saved = folder.listFiles { f -> f.name.endsWith("单图.jpg") }!!
        assertEquals(1, saved.size)
        assertArrayEquals(media("cover1.png"), saved[0].readBytes())
    }

    @Test
    fun twoCheckedPicturesAreSavedAsOneGroup() {
        MaterialFlow.vip(server, "pictures-1")
        // Before any link is parsed, 全选 on the pictures tab has nothing to tick.
        material = MaterialFlow.openMaterial()
        MaterialFlow.selectTab(material, 1)
        // Clicking check-all before any parse must leave nothing ticked: once the link is parsed,
        // the grid below still starts with both rows clear.
        click(1, R.id.tv_check_all)
        parsed()
        MaterialFlow.selectTab(material, 1)
        click(1, R.id.tv_save_material)
        // With no picture ticked, save refuses at once with a prompt, so the toast is read without
        // waiting.
        assertEquals("请选择要保存的图片", ShadowToast.getTextOfLatestToast())

        val grid = page(material, 1).view<RecyclerView>(R.id.rv_material_pic)
        // A picture is checked when its row shows the tick.
        fun checked() = (0 until grid.childCount).map {
            // Reads each row's tick through its data binding. Robolectric records which drawable
            // resource the check icon was created from, and that is compared with the selected
            // icon.
            shadowOf(DataBindingUtil.getBinding<PicItemBindingBase>(grid.getChildAt(it))!!.checkIcon.drawable).createdFromResId == R.drawable.icon_pic_check_sel
        }
        assertEquals(listOf(false, false), checked())
        // Check-all toggles: the first click ticks both rows and the second clears them again.
        click(1, R.id.tv_check_all)
        assertEquals(listOf(true, true), checked())
        click(1, R.id.tv_check_all)
        assertEquals(listOf(false, false), checked())
        // Ticking each row by hand must reach the same all-ticked state as check-all. Idling after
        // each click keeps the next one from counting as a repeat.
        for (i in 0 until grid.childCount) {
            DataBindingUtil.getBinding<PicItemBindingBase>(grid.getChildAt(i))!!.checkIcon.performClick()
            idle()
        }
        assertEquals(listOf(true, true), checked())

        click(1, R.id.tv_save_material)
        waitForToast("图片已保存到相册")
        // Sorted by name so that index 0 and 1 line up with poster1 and poster2 below.
        val saved = folder.listFiles { f -> f.name.contains("多图") }!!.sortedBy { it.name }
        // Each name has a leading run of digits before 多图N.jpg. takeWhile(isDigit) takes that
        // prefix and substringAfter drops it, e.g. 123多图0.jpg becomes 多图0.jpg.
        assertEquals(listOf("多图0.jpg", "多图1.jpg"), saved.map { it.name.substringAfter(it.name.takeWhile(Char::isDigit)) })
        assertArrayEquals(media("poster1.png"), saved[0].readBytes())
        assertArrayEquals(media("poster2.png"), saved[1].readBytes())
    }

    @Test
    fun theWatermarkFreeLinkIsCopiedAndTheVideoSaved() {
        MaterialFlow.vip(server, "video-1")
        parsed()
        MaterialFlow.selectTab(material, 2)
        click(2, R.id.tv_no_watermark_link)
        assertEquals("复制链接成功", ShadowToast.getTextOfLatestToast())
        // The no-watermark link is the server's own video URL, so the clipboard must hold baseUrl
        // plus media/video1.mp4.
        assertEquals(server.baseUrl + "media/video1.mp4", clipText())

        click(2, R.id.tv_save_video)
        waitForToast("视频已保存到相册")
        val saved = folder.listFiles { f -> f.name.endsWith("视频.mp4") }!!
        assertEquals(1, saved.size)
        assertArrayEquals(media("video1.mp4"), saved[0].readBytes())
    }

    @Test
    fun theCaptionIsCopied() {
        MaterialFlow.vip(server, "caption-1")
        parsed()
        MaterialFlow.selectTab(material, 3)
        // On the caption tab, the button sharing the save id carries the copy label instead.
        val copy = page(material, 3).view<android.widget.TextView>(R.id.tv_save_material)
        assertEquals("复制文案", copy.text.toString())
        click(3, R.id.tv_save_material)
        assertEquals("复制文案成功", ShadowToast.getTextOfLatestToast())
        assertEquals("分享的视频 #素材", clipText())
    }

    @Test
    fun aUserWithoutVipIsSentToTheMemberPageInAuditModeAndToARewardAdOtherwise() {
        Backend.login("no-vip-1")
        parsed()
        // The file count is taken before any gated click, so the check at the end shows that
        // nothing was saved.
        val before = folder.list()!!.size
        click(0, R.id.tv_save_material)
        assertEquals("您还不是会员", ShadowToast.getTextOfLatestToast())
        // nextStartedActivity removes the start it returns, so the second check here only sees the
        // activity started by the second click.
        assertEquals(MemberActivity::class.java.name, shadowOf(material).nextStartedActivity.component!!.className)
        MaterialFlow.selectTab(material, 2)
        click(2, R.id.tv_no_watermark_link)
        assertEquals("您还不是会员", ShadowToast.getTextOfLatestToast())
        assertEquals(MemberActivity::class.java.name, shadowOf(material).nextStartedActivity.component!!.className)
        // The gate also stops the link copy, so the clipboard stays empty.
        assertTrue(clipText().isNullOrEmpty())

        // Audit mode switched off by the try: the reward ad comes first, and the ad stand-in answers with an error.
        SPUtils.isAudit = false
        click(2, R.id.tv_save_video)
        assertEquals("看完视频即可下载素材", ShadowToast.getTextOfLatestToast())
        // Lets three seconds pass for the ad attempt to end in its error before the files are
        // counted.
        idle(3000)
        assertEquals(before, folder.list()!!.size)

        // Logged out, each tab makes the same offer.
        SPUtils.logout()
        for ((tab, id) in listOf(0 to R.id.tv_save_material, 1 to R.id.tv_save_material, 2 to R.id.tv_save_video)) {
            MaterialFlow.selectTab(material, tab)
            // Clearing the toasts before each click makes sure the toast read afterwards comes
            // from this tab, not from the one before.
            ShadowToast.reset()
            click(tab, id)
            assertEquals("看完视频即可下载素材", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun aSaveWhoseFileHasGoneSaysSoOnEachTab() {
        MaterialFlow.vip(server, "gone-1")
        // A link whose saves fail on every tab, as the checks below require.
        parsed("https://v.douyin.example/gone7")
        click(0, R.id.tv_save_material)
        waitForToast("保存失败，请重试。")
        // Once the failure toast is up, the latest dialog must no longer be showing.
        assertFalse(MaterialFlow.latestDialog()!!.isShowing)
        for ((tab, id) in listOf(1 to R.id.tv_save_material, 2 to R.id.tv_save_video)) {
            MaterialFlow.selectTab(material, tab)
            // Pictures must be ticked first; otherwise save stops at the choose-pictures prompt
            // and never tries to download.
            if (tab == 1) click(1, R.id.tv_check_all)
            ShadowToast.reset()
            click(tab, id)
            waitForToast("保存失败，请重试。")
            assertFalse(MaterialFlow.latestDialog()!!.isShowing)
        }
        // The failed saves must leave no files, partial or whole, in the folder.
        assertTrue(folder.listFiles().orEmpty().isEmpty())
    }
}
