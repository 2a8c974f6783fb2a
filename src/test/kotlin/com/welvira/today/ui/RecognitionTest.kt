package com.welvira.today.ui

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.bellelin.arch.utils.SPUtils
import com.google.android.material.tabs.TabLayout
import com.kongzue.dialogx.dialogs.WaitDialog
import com.welvira.today.R
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.support.Device
import com.welvira.today.support.Device.idle
import com.welvira.today.ui.discern.VoiceRecognitionActivity
import com.welvira.today.ui.discern.VoiceRecognitionFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * J33–J36: text from a shared video link, a local video, a picture and a recording, recognised by the
 * local server (tesseract, ffmpeg, pocketsphinx); the inputs are made here with espeak-ng and ffmpeg.
 */
@RunWith(RobolectricTestRunner::class)
class RecognitionTest {
    /**
     * A fresh folder for each test, removed afterwards; speech reuses speech.wav only within one
     * test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var server: ApiServer
    private val app: Context get() = ApplicationProvider.getApplicationContext()

    /** What espeak-ng says; pocketsphinx hears part of it (e.g. "i like to read well"). */
    private val spoken = "i like to read books"

    @Before
    fun setUp() {
        Device.forgetLastClick()
        // ApiServer.start is called directly, without Backend.startServer's retry, so a port still
        // held makes setUp fail at once.
        server = ApiServer.start()
        // Every test logs in with the same code; the stored user is not a VIP unless a test pays
        // and refreshes it.
        Backend.login("recognition-test")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aSharedLinkGivesTheWordsOfItsVideo() {
        val page = open(0, 0)
        // The link sits inside share text; the field is expected to hold only the link afterwards.
        page.input(R.id.et_video_url).setText("看看这个 https://v.douyin.example/speech42 复制打开")
        page.click(R.id.tv_extract_text)
        val text = waitForText(page)
        assertHeard(text)
        // The counter is the text's length over 5000, e.g. a 22-character result gives "22/5000".
        assertEquals("${text.length}/5000", page.text(R.id.tv_text_num))
        assertEquals("https://v.douyin.example/speech42", page.input(R.id.et_video_url).text.toString())
        // A user who is not a VIP is then offered the membership; leaving the offer closes the screen.
        val offer = ShadowDialog.getLatestDialog()
        assertTrue(offer.isShowing)
        offer.findViewById<View>(R.id.iv_dialog_dismiss).performClick()
        assertTrue(page.activity.isFinishing)
    }

    @Test
    fun aLocalVideoIsUploadedAndGivesItsWords() {
        val video = speech("mp4")
        val page = open(0, 1)
        // Checks that the label of the selected tab is the local-video page.
        assertEquals("本地视频", page.activity.findViewById<TabLayout>(R.id.tl_category).let { it.getTabAt(it.selectedTabPosition)!!.text })
        pick(page, "video/*", video)
        assertHeard(waitForText(page))
        // Uploaded to the bucket under wait4rec/<userId>/<millis>.mp4 and submitted by that key.
        val task = server.tasks().single()
        // For example, user 42 matches wait4rec/42/123.mp4; the task is printed when the match
        // fails.
        assertTrue(task.toString(), Regex("wait4rec/${SPUtils.getUser()!!.userId}/\\d+\\.mp4").matches(task["mediaAddress"].asString))
        assertEquals("mp4", task["media"].asString)
        assertEquals("video", task["taskType"].asString)
    }

    @Test
    fun aPictureGivesItsPrintedWords() {
        val picture = File(tmp.root, "words.jpg")
        // Draws HELLO WORLD in black on a white 720x160 frame and writes that one frame as a JPEG.
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=white:s=720x160",
            "-vf", "drawtext=text='HELLO WORLD':fontsize=72:fontcolor=black:x=40:y=45", "-frames:v", "1", picture.path)
        // Type 3 has one page, so tab 0 is used, and the fragment is found by type 3.
        val page = open(3)
        pick(page, "image/*", picture)
        val text = waitForText(page)
        // Only the two words are checked, so stray characters from the recognition do not fail the
        // test.
        assertTrue(text, text.contains("HELLO") && text.contains("WORLD"))
    }

    @Test
    fun aRecordingGivesItsSpokenWords() {
        val page = open(2)
        pick(page, "audio/*", speech("mp3"))
        assertHeard(waitForText(page))
    }

    @Test
    fun copyPutsTheTextOnTheClipboardAndTheClearButtonsEmptyTheFields() {
        val page = open(2)
        page.click(R.id.tv_copy_text)
        // With no text yet, copy shows a tip instead of writing to the clipboard.
        assertEquals("未发现文案信息", ShadowToast.getTextOfLatestToast())
        pick(page, "audio/*", speech("mp3"))
        val text = waitForText(page)
        page.click(R.id.tv_copy_text)
        assertEquals("文案已复制到剪贴板", ShadowToast.getTextOfLatestToast())
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(text, clip.getItemAt(0).text.toString())
        page.click(R.id.tv_clear_text)
        // Clearing empties the text box and sets the counter back to 0/5000.
        assertEquals("", page.input(R.id.et_text).text.toString())
        assertEquals("0/5000", page.text(R.id.tv_text_num))

        // A second activity on the link page, opened only to test its clear button.
        val link = open(0, 0)
        link.input(R.id.et_video_url).setText("https://v.douyin.example/speech42")
        link.click(R.id.tv_clear_url)
        assertEquals("", link.input(R.id.et_video_url).text.toString())
    }

    @Test
    fun aBlankLinkAsksForOne() {
        val page = open(0, 0)
        page.click(R.id.tv_extract_text)
        assertEquals("请输入视频链接", ShadowToast.getTextOfLatestToast())
        // A blank link stops before any dialog, so the latest-dialog record stays empty.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun anUnreadableFileFailsTheRecognition() {
        // The .jpg name is kept, but the content is text, so the picker accepts it and the
        // recognition fails.
        val broken = File(tmp.root, "broken.jpg").apply { writeText("not a picture") }
        val page = open(3)
        pick(page, "image/*", broken)
        // DialogX draws the failure tip in the window, so it is looked for among the window's
        // views.
        waitFor { shows(page.activity, "文字识别失败") }
        assertEquals("", page.input(R.id.et_text).text.toString())

        // A picked file gone before its upload: the wait turns into the upload's error.
        idle(1500)
        // This file is never created, so its upload fails.
        pick(page, "image/*", File(tmp.root, "gone.jpg"))
        // Any exception from WaitDialog.getMessage counts as not yet. The wait ends when the
        // message names the file.
        waitFor { runCatching { WaitDialog.getMessage()?.toString() }.getOrNull().orEmpty().contains("gone.jpg") }
    }

    @Test
    fun aDirectVideoLinkTheServerLacksFails() {
        val page = open(0, 0)
        // The server has no such file, so the recognition of this direct link fails.
        page.input(R.id.et_video_url).setText(server.baseUrl + "media/missing.mp4")
        page.click(R.id.tv_extract_text)
        waitFor { shows(page.activity, "文字识别失败") }
    }

    @Test
    fun aVipIsNotOfferedTheMembership() {
        Backend.payVip(server, "永久会员")
        // login stored the user before the payment, so the stored user is replaced with the
        // server's current one.
        SPUtils.setUser(runBlocking { Backend.api.getUserInfo().data })
        val page = open(0, 0)
        // A direct link to the server's own speech.mp4.
        page.input(R.id.et_video_url).setText(server.baseUrl + "media/speech.mp4")
        page.click(R.id.tv_extract_text)
        assertHeard(waitForText(page))
        // A VIP gets no membership offer, and the screen stays open.
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(page.activity.isFinishing)
    }

    // ---- the screen ----

    private class Page(val activity: Activity, val root: View) {
        /**
         * Views are looked up in the fragment's view, so ids shared with other pages of the
         * ViewPager2 do not clash.
         */
        fun input(id: Int): EditText = root.findViewById(id)
        fun text(id: Int): String = root.findViewById<TextView>(id).text.toString()
        fun click(id: Int) {
            // Idles first, so NoRepeatClickListener's interval has passed since the last tap and
            // pending work has run.
            idle(600)
            val v = root.findViewById<View>(id)
            // A hidden view fails the test with its resource name, instead of taking a click that
            // does nothing.
            assertEquals("view ${activity.resources.getResourceEntryName(id)} is shown", View.VISIBLE, v.visibility)
            v.performClick()
            idle(100)
        }
    }

    /** Opens VoiceRecognitionActivity with [type] as the tools list does and goes to its page [tab]. */
    private fun open(type: Int, tab: Int = 0): Page {
        // The type and eventName extras are set as the tools list sets them.
        val intent = Intent(app, VoiceRecognitionActivity::class.java).putExtra("type", type).putExtra("eventName", "dubbingText")
        val activity = Robolectric.buildActivity(VoiceRecognitionActivity::class.java, intent).setup().get()
        idle(600)
        // Tab 0 is the page shown at start; any other tab is selected before the fragment lookup.
        if (tab != 0) {
            activity.findViewById<TabLayout>(R.id.tl_category).getTabAt(tab)!!.select()
            idle(600)
        }
        // Checks that the ViewPager2 really moved to [tab].
        assertEquals(tab, activity.findViewById<ViewPager2>(R.id.vp_category).currentItem)
        // ViewPager2 may keep several fragments. For type 0, the wanted page carries the tab as
        // its type, e.g. open(0, 1) finds type 1; other types find their own type, e.g. open(3)
        // finds type 3.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<VoiceRecognitionFragment>()
            .first { it.isResumed && it.arguments!!.getInt("type") == (if (type == 0) tab else type) }
        return Page(activity, fragment.requireView())
    }

    /** Taps 选择文件 (storage permission granted) and answers the picker of [mime] with [file]. */
    private fun pick(page: Page, mime: String, file: File) {
        // Granted before the tap, so the tap opens the picker.
        shadowOf(app as android.app.Application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        page.click(R.id.tv_get_file)
        val request = shadowOf(page.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        assertEquals(mime, request.intent.type)
        shadowOf(page.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Waits for the recognised text in the text box; fails at once when the wait dialog turns into another tip. */
    private fun waitForText(page: Page): String {
        waitFor {
            val tip = runCatching { WaitDialog.getMessage()?.toString() }.getOrNull()
            // Any tip other than the parsing one, such as an upload error, throws inside the wait
            // and fails at once instead of after 90 seconds.
            check(tip == null || tip == "正在解析...") { "failed: $tip" }
            page.input(R.id.et_text).text.isNotEmpty()
        }
        return page.input(R.id.et_text).text.toString()
    }

    private fun assertHeard(text: String) {
        // Words of up to two letters are dropped, leaving like, read and books.
        val words = spoken.split(" ").filter { it.length > 2 }
        // One whole word matched in any case is enough; e.g. "i like to read well" passes on
        // "like".
        assertTrue("heard: $text", words.any { Regex("\\b$it\\b", RegexOption.IGNORE_CASE).containsMatchIn(text) })
    }

    /** A spoken English sentence as a recording (mp3) or as the sound of a video (mp4). */
    private fun speech(ext: String): File {
        val wav = File(tmp.root, "speech.wav")
        // The wav is made once per test, and both the mp3 and the mp4 are made from it.
        if (!wav.exists()) run("espeak-ng", "-v", "en-us", "-s", "140", "-w", wav.path, spoken)
        val out = File(tmp.root, "speech.$ext")
        if (ext == "mp4") {
            // A black 160x120 picture at 10 frames per second carries the speech as AAC audio;
            // -shortest ends the video with the audio.
            run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=black:s=160x120:r=10", "-i", wav.path,
                "-shortest", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", out.path)
        } else {
            // ffmpeg picks the output format from the file's extension.
            run("ffmpeg", "-y", "-loglevel", "error", "-i", wav.path, out.path)
        }
        return out
    }

    private fun run(vararg command: String) {
        // stderr is merged into stdout, so one stream holds all the output.
        val p = ProcessBuilder(*command).redirectErrorStream(true).start()
        // The output is read to its end before waiting, so a process that fills its pipe cannot
        // block.
        val out = p.inputStream.bufferedReader().readText()
        assertTrue("timed out: ${command.joinToString(" ")}", p.waitFor(60, TimeUnit.SECONDS))
        // A nonzero exit fails the test with the command and its output.
        assertEquals("${command.joinToString(" ")}: $out", 0, p.exitValue())
    }

    /** Whether a view of the activity's window (DialogX draws its tips there) shows [text]. */
    private fun shows(activity: Activity, text: String): Boolean {
        // Only shown TextViews whose whole text equals [text] count; groups are searched to any
        // depth.
        fun find(v: View): Boolean = (v is TextView && v.isShown && v.text.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
        return find(activity.window.decorView)
    }

    companion object {
        /** Runs the main looper, its clock moving on (the app polls the task every few seconds), until [done]. */
        private fun waitFor(timeoutMs: Long = 90_000, done: () -> Boolean) = Backend.waitFor(timeoutMs, stepMs = 200, done = done)
    }
}
