/*
 * Drives the Tools tab of the main screen, and the screens it opens, against a local ApiServer
 * under Robolectric: the page's tool list and batch gate, the MD5 change, listing an author's
 * videos page by page, saving a listed video, extracting a video from a served page, the gate for
 * users without VIP, and sharing without WeChat. Before each test, setUp clears
 * NoRepeatClickListener's last click, starts the server, leaves audit mode and prepares storage.
 * tearDown stops the server after each test. Every test logs in with its own code, and seniorVip
 * adds a paid 永久会员 package for screens behind the VIP gate. Saved files are compared byte for byte
 * with the file of the same name under stubs/server/media.
 */
package com.welvira.today.tools

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.ProgressDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import android.widget.VideoView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.Md5ModifyActivityBinding
import com.arialyy.aria.core.Aria
import com.bellelin.arch.model.bean.MoreVideoBean
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.SPUtils
import com.welvira.today.R
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.support.Device
import com.welvira.today.support.Device.idle
import com.welvira.today.tools.Local.click
import com.welvira.today.ui.main.MainViewModel
import com.welvira.today.ui.member.MemberActivity
import com.welvira.today.ui.tools.MD5ModifyActivity
import com.welvira.today.ui.tools.MoreVideosActivity
import com.welvira.today.ui.tools.NoWatermarkActivity
import com.welvira.today.ui.tools.VideoExtractionActivity
import com.welvira.today.ui.watermark.WatermarkFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

/** Tools tab (issue 10): J28, J30, J31, J32, J37 and the page itself (J38: RecommendedAppsTest). */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    /**
     * Replaced in every setUp; payVip and the baseUrl links need the instance of the running test.
     */
    private lateinit var server: ApiServer
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * The path is relative to the working directory of the test run; assertSaved looks up a
     * download here by the last segment of its URL.
     */
    private val media = File("stubs/server/media")

    @Before
    fun setUp() {
        Device.forgetLastClick()
        server = Backend.startServer()
        // Most tests expect normal mode; the gate test turns audit mode on and back off itself.
        SPUtils.isAudit = false
        // Done before any screen starts, so the download screens find the permission, the header
        // map and free space already in place.
        Device.prepareDownloads()
    }

    /**
     * Stopping the server frees its port, so the next test's startServer can bind without waiting.
     */
    @After
    fun tearDown() = server.stop()

    /**
     * payVip marks the order paid on the server only; the user that login stored in SPUtils is
     * left as it was.
     */
    private fun seniorVip(code: String) {
        Backend.login(code)
        Backend.payVip(server, "永久会员")
    }

    /** Opens the tool behind [id] on the Tools page and returns the screen it starts. */
    private fun <T : Activity> openTool(id: Int): T {
        // mainOn has already selected the Tools tab and fails if that menu item is hidden.
        val main = Local.mainOn(R.id.navigation_watermark).get()
        click(main, id)
        // Robolectric only records the startActivity call, so the tool screen is built here from
        // that intent; a tap that starts nothing gives a null intent and the call fails.
        return Device.start(shadowOf(main).nextStartedActivity)
    }

    /**
     * The file's MD5 in lower-case hex, zero-padded to 32 digits; the assertions below compare it
     * as a string with what the screen shows.
     */
    private fun md5(file: File) =
        String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(file.readBytes())))

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Reads the first item of the primary clip; the !! fails the test when nothing was copied.
     */
    private fun clip() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /**
     * The view with [id] must be a ViewGroup that holds exactly one VideoView; single() fails when
     * it holds none or several.
     */
    private fun videoView(activity: Activity, id: Int): VideoView {
        val player = activity.findViewById<android.view.ViewGroup>(id)
        return (0 until player.childCount).map { player.getChildAt(it) }.filterIsInstance<VideoView>().single()
    }

    /** Waits for the save to be announced, then finds the server's file [url] as the newest video (named by its millis). */
    private fun assertSaved(url: String) {
        // The save runs off the main thread, so the looper is run until the toast appears.
        Backend.waitFor(20000) { ShadowToast.showedToast("视频已保存到相册") }
        // For example, ".../media/video3.mp4" is compared with media/video3.mp4. The newest save
        // is the largest name, which holds while the millis in the names have the same number of
        // digits.
        assertArrayEquals(File(media, url.substringAfterLast('/')).readBytes(), savedVideos().maxBy { it.name }.readBytes())
    }

    /**
     * Only names ending in 视频.mp4 count; listFiles!! fails if the root folder does not exist.
     */
    private fun savedVideos() = File(MyFileUtils.getRootFolder()!!).listFiles()!!.filter { it.name.endsWith("视频.mp4") }

    @Test
    fun toolsPageListsItsToolsAndBatchParsingNeedsASeniorVip() {
        Backend.login("tools-page")
        val main = Local.mainOn(R.id.navigation_watermark).get()
        val page = main.supportFragmentManager.fragments.filterIsInstance<WatermarkFragment>().single()
        val tools = page.toolsAdapter
        // Exactly these three menu names, in this order, with nothing else in the adapter.
        assertEquals(listOf("文案提取", "图片转文字", "录音转文字"), tools.list!!.map { it.menuName })
        // Checks that the list is also drawn, not only held in the adapter.
        assertTrue(Device.texts(main.findViewById(R.id.rv_dubbing_tools)).contains("文案提取"))
        // The page's own help icon in its title bar opens the guide.
        Local.assertHelpOpensGuide(page)

        // The freshly logged-in user is not a VIP yet, so batch download leads to the member page.
        click(main, R.id.cl_batch_download)
        assertEquals(MemberActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        Backend.payVip(server, "永久会员")
        // The result arrives asynchronously; the wait below polls SPUtils until the refreshed user
        // is a senior VIP.
        MainViewModel().getUserInfo() // as the app refreshes the user after a payment
        Backend.waitFor(20000) { SPUtils.getUser()!!.isSeniorVIP() }
        // click idled after the first tap, so NoRepeatClickListener lets this second tap through.
        click(main, R.id.cl_batch_download)
        assertEquals(MoreVideosActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun md5ChangeAppendsOneByteAndShowsTheNewSum() {
        Backend.login("tools-md5")
        val screen = openTool<MD5ModifyActivity>(R.id.cl_change_md5)
        // Nothing picked yet: save opens the picker.
        click(screen, R.id.tv_save_video)
        // With no video picked, save starts the picker instead of changing anything.
        assertEquals(Intent.ACTION_PICK, shadowOf(screen).nextStartedActivityForResult.intent.action)

        // Storage access is granted only after that first check; the requests below are made with
        // it held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // 选取视频 in the title bar opens the same picker as the add-video area.
        click(screen, R.id.tv_operation)
        // Only the code of the title-bar request is checked; the add-video request is the one that
        // gets answered.
        assertEquals(0x835, shadowOf(screen).nextStartedActivityForResult.requestCode)
        click(screen, R.id.cl_add_video)
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(0x835, pick.requestCode)
        // The test copy lives under the app's external files, so FileProvider can share it and the
        // test can delete it later.
        val dir = File(app.getExternalFilesDir(null), "picked").apply { mkdirs() }
        val video = File(dir, "clip.mp4").apply { writeBytes(File(media, "video1.mp4").readBytes()) }
        // A pick whose provider names no file path leaves the screen as it was.
        val shared = FileProvider.getUriForFile(app, "com.welvira.today.fileprovider", video)
        // The content URI comes back without a usable file path, so the add-video layout stays
        // visible.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(shared))
        assertEquals(View.VISIBLE, (screen.mBinding as Md5ModifyActivityBinding).rootLayout.visibility)
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        idle()
        assertEquals(video.path, shadowOf(videoView(screen, R.id.gsy_video)).videoPath)
        assertTrue(videoView(screen, R.id.gsy_video).isPlaying)
        // The add-video layout hides once a video is loaded.
        assertEquals(View.GONE, (screen.mBinding as Md5ModifyActivityBinding).rootLayout.visibility)
        val before = md5(video)
        // The sum shown is that of the file as it was picked, before any save.
        assertEquals(before, text(screen, R.id.tv_old_md5))

        // Kept to show that a save grows the file by exactly one byte, e.g. 1000 bytes become
        // 1001.
        val size = video.length()
        click(screen, R.id.tv_save_video)
        assertEquals("MD5修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals(size + 1, video.length())
        // The appended byte must have a value from 0 to 9.
        assertTrue(video.readBytes().last() in 0..9)
        val after = text(screen, R.id.tv_new_md5)
        assertNotEquals(before, after)
        // The new sum equals the sum of the file now on disk, so it is computed from the written
        // bytes.
        assertEquals(md5(video), after)

        // The picked file has gone: the save fails and says so.
        dir.deleteRecursively()
        click(screen, R.id.tv_save_video)
        assertEquals("保存失败，请重试。", ShadowToast.getTextOfLatestToast())
        // Back finishes the screen instead of going to another one.
        click(screen, R.id.iv_title_back)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun batchLinkListsTheAuthorsVideosPageByPage() {
        seniorVip("tools-batch")
        val screen = openTool<MoreVideosActivity>(R.id.cl_batch_download)
        val input = screen.findViewById<EditText>(R.id.et_material_link)
        val list = screen.findViewById<RecyclerView>(R.id.rv_more_video)
        val loadMore = screen.findViewById<View>(R.id.tv_load_more)
        click(screen, R.id.tv_get_material)
        // An empty link is refused with a toast before any request is made.
        assertEquals("请输入或粘贴视频链接", ShadowToast.getTextOfLatestToast())

        // The link sits inside share text, as users paste it; the test only checks that results
        // arrive.
        input.setText("快来看 https://v.douyin.example/abc123/ 复制此链接")
        click(screen, R.id.tv_get_material)
        // The list grows from 2 to 4 to 5 items over three requests, and the waits follow each
        // request until its items arrive.
        Backend.waitFor(20000) { list.adapter!!.itemCount == 2 }
        assertEquals(View.VISIBLE, loadMore.visibility)
        click(screen, R.id.tv_load_more)
        Backend.waitFor(20000) { list.adapter!!.itemCount == 4 }
        click(screen, R.id.tv_load_more)
        Backend.waitFor(20000) { list.adapter!!.itemCount == 5 }
        // After the request that added only one item, the load-more button is GONE.
        assertEquals(View.GONE, loadMore.visibility)

        // Another link starts again from its first page.
        input.setText("https://www.kuaishou.example/s/xyz789")
        click(screen, R.id.tv_get_material)
        Backend.waitFor(20000) { Device.texts(list).contains("分享视频6") }
        // The new link's first page replaces the five rows instead of being added to them.
        assertEquals(2, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(NoWatermarkActivity::class.java.name, open.component!!.className)
        // The row's bean is passed whole, as a Serializable under "noWatermark".
        assertEquals("分享视频6", (open.getSerializableExtra("noWatermark") as MoreVideoBean).title)

        // A link the server does not know gives its message.
        input.setText("https://unknown.example/v/1")
        click(screen, R.id.tv_get_material)
        // The server's refusal arrives over the network, so the test waits for the toast instead
        // of reading it right away.
        Backend.waitFor(20000) { ShadowToast.getTextOfLatestToast() == "暂不支持该链接" }
    }

    @Test
    fun aListedVideoIsCopiedAndSaved() {
        seniorVip("tools-save")
        // Aria must be set up before the save, since the save downloads through it.
        Aria.init(app) // as the agreed start does (SplashActivity.onAgreementAccepted, TodayApp later)
        // Saving here asks for no permission (jobs.md C8): the user granted it on an earlier screen.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Fetches a bean from the same API the batch screen uses, so the screen gets the fields it
        // would get from a tapped row.
        val bean = Backend.api.let { kotlinx.coroutines.runBlocking { it.getMoreVideos("https://v.douyin.example/abc123", "").data.video[0] } }
        val screen = Device.start<NoWatermarkActivity>(Intent(app, NoWatermarkActivity::class.java).putExtra("noWatermark", bean))
        // The link field is filled with the watermark-free URL from the bean.
        assertEquals(bean.video_without_watermark, text(screen, R.id.et_material_link))
        assertEquals(bean.title, text(screen, R.id.tv_video_title))
        assertTrue(videoView(screen, R.id.video_player).isPlaying)
        // With a bean the player shows with copy and save, and the link-entry row is hidden.
        assertEquals(listOf(true, true, true, false), listOf(R.id.video_player, R.id.tv_copy_link, R.id.tv_save_video,
            R.id.tv_get_material).map { screen.findViewById<View>(it).isShown })

        // Copy puts the watermark-free URL, not the title, on the clipboard.
        click(screen, R.id.tv_copy_link)
        assertEquals("视频地址已复制到剪贴板", ShadowToast.getTextOfLatestToast())
        assertEquals(bean.video_without_watermark, clip())

        click(screen, R.id.tv_save_video)
        // The cast fails the test if the latest dialog is not a ProgressDialog.
        val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
        assertEquals("下载中", shadowOf(dialog).title)
        assertSaved(bean.video_without_watermark)
    }

    @Test
    fun extractionFindsTheMp4OfAServedPageAndSavesIt() {
        seniorVip("tools-extract")
        Aria.init(app)
        val screen = openTool<VideoExtractionActivity>(R.id.cl_video_extraction)
        val input = screen.findViewById<EditText>(R.id.et_material_link)
        input.setText("https://v.douyin.com/abc/")
        click(screen, R.id.tv_get_material)
        // A link of this kind is turned away with a tip, and nothing is loaded into the WebView.
        assertEquals("本链接支持无水印提取，请使用无痕去水印功能", ShadowToast.getTextOfLatestToast())

        val page = server.baseUrl + "media/guide.html"
        val video = server.baseUrl + "media/video3.mp4"
        input.setText(page)
        click(screen, R.id.tv_get_material)
        val web = screen.findViewById<WebView>(R.id.wv_video)
        // The page URL is loaded into the screen's WebView, and the tips line is shown.
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_material_tips).visibility)

        // Robolectric's WebView loads nothing: hand the page's resources to the screen's own client.
        val client = shadowOf(web).webViewClient
        client.onLoadResource(web, page)
        client.onLoadResource(web, server.baseUrl + "media/cover1.png")
        // Gives the screen's handling of those resources real time before the next tap.
        Thread.sleep(1000)
        click(screen, R.id.tv_get_video)
        // No mp4 has been reported yet, so a tap on get video sets no path on the player.
        assertNull(shadowOf(videoView(screen, R.id.video_player)).videoPath)
        client.onLoadResource(web, video)
        // The tap is repeated inside the wait because the mp4 reported just before may not be
        // taken up yet; each round's click also idles the looper.
        Backend.waitFor(20000) {
            click(screen, R.id.tv_get_video)
            shadowOf(videoView(screen, R.id.video_player)).videoPath == video
        }
        // Once a video plays, the WebView is hidden.
        assertEquals(View.GONE, web.visibility)
        assertTrue(videoView(screen, R.id.video_player).isPlaying)

        click(screen, R.id.tv_copy_link)
        assertEquals(video, clip())
        // The grant comes only now; the copy above needed no permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        click(screen, R.id.tv_save_video)
        assertTrue(ShadowDialog.getLatestDialog() is ProgressDialog)
        // The extracted URL is on the local server, so the saved file can be matched to
        // media/video3.mp4.
        assertSaved(video)
    }

    @Test
    fun withoutVipTheExtractionGateOffersAnAdOrInAuditModeTheMemberPage() {
        // A plain login with no payment, so every tap below meets the gate.
        Backend.login("tools-gate")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = Device.start<VideoExtractionActivity>(Intent(app, VideoExtractionActivity::class.java))
        // A snapshot to show afterwards that no tap saved a video.
        val old = savedVideos()
        click(screen, R.id.tv_save_video)
        assertEquals("看完视频即可下载素材", ShadowToast.getTextOfLatestToast())
        click(screen, R.id.tv_copy_link)
        assertEquals("看完视频即可复制素材链接", ShadowToast.getTextOfLatestToast())
        // Real time and looper time pass, so a download started anyway would have had time to
        // write its file.
        Thread.sleep(1000)
        idle()
        assertEquals(old, savedVideos())

        // In audit mode, the gate sends the user to the member page instead of offering an ad.
        SPUtils.isAudit = true
        click(screen, R.id.tv_save_video)
        assertEquals("您还不是会员", ShadowToast.getTextOfLatestToast())
        assertEquals(MemberActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // Logged out, out of audit mode: the same ad offer.
        SPUtils.logout()
        // Audit mode is turned off again, so a logged-out user meets the ad offer.
        SPUtils.isAudit = false
        click(screen, R.id.tv_save_video)
        assertEquals("看完视频即可下载素材", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareSendsNothingWithoutWeChat() {
        Backend.login("tools-share")
        val main = Local.mainOn(R.id.navigation_watermark).get()
        click(main, R.id.tv_share)
        // Robolectric has no WeChat installed, so share must start nothing from the activity or
        // the application and send no broadcast to com.tencent.mm.
        assertNull(shadowOf(main).nextStartedActivity)
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(shadowOf(app).broadcastIntents.none { it.`package` == "com.tencent.mm" })
    }
}
