package com.welvira.today.tools

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.arialyy.aria.core.Aria
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.SPUtils
import com.welvira.today.R
import com.welvira.today.UpdateProgressBar
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.support.Device
import com.welvira.today.support.Device.idle
import com.welvira.today.ui.watermark.WatermarkFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * J38: the recommended apps on the Tools page. A class of its own: MyFileUtils keeps the storage path of the
 * first test in its JVM, and the FileProvider of a later test would not find that folder among its roots.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendedAppsTest {
    private lateinit var server: ApiServer
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Storage stats and INTERNET are set up before anything can download.
        Device.prepareDownloads()
        SPUtils.isAudit = false
        Device.forgetLastClick()
        server = Backend.startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aRecommendedAppDownloadsAndInstallsAndAnInstalledOneOpens() {
        Backend.login("tools-apk")
        // Aria is set up before any row can start a download.
        Aria.init(app)
        // A "toutiao" build: the channel comes from the manifest meta-data CHANNEL.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData =
            Bundle().apply { putString("CHANNEL", "toutiao") }
        // Granted before the page opens, so downloads ask for nothing.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val controller = Local.mainOn(R.id.navigation_watermark)
        val main = controller.get()
        val list = main.findViewById<RecyclerView>(R.id.rv_recommend_apk)
        // The list fills from the server on another thread; two rows are expected.
        Backend.waitFor(20000) { list.adapter!!.itemCount == 2 }
        idle()
        assertTrue(Device.texts(list).containsAll(listOf("去水印工具", "配音工具")))
        // Rows are looked up afresh each time because RecyclerView may rebind them.
        fun bar(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<UpdateProgressBar>(R.id.progress_bar_download)
        assertEquals("下载", bar(0).text)
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<WatermarkFragment>().single()

        // A download that fails puts its row back to 下载, so that a tap tries again.
        fragment.adapter.list!![1].url = server.baseUrl + "media/missing.apk"
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Backend.waitFor(20000) { ShadowToast.showedToast("配音工具下载失败") }
        idle()
        // Both the item's value and the bar are checked, since either one could be reset without
        // the other.
        assertEquals("下载", fragment.adapter.list!![1].getTypeValue())
        assertEquals("下载", bar(1).text)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val apk = File(MyFileUtils.getApkRootFolder(), "去水印工具.apk")
        // The download path is already set at the tap, before the download ends.
        assertEquals(apk.path, fragment.adapter.list!![0].downloadPath)
        Backend.waitFor(20000) { ShadowToast.showedToast("去水印工具下载完成") }
        idle()
        // The saved file must be byte for byte the one served from stubs/server/media.
        assertArrayEquals(File("stubs/server/media/tool1.apk").readBytes(), apk.readBytes())
        // The row's item now says 安装; its bar is refreshed only in part, to the full 100.
        assertEquals("安装", fragment.adapter.list!![0].getTypeValue())
        assertEquals(100f, bar(0).progress)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.welvira.today.fileprovider", install.data!!.authority)
        // Reading through contentResolver shows the install uri resolves to the downloaded bytes.
        app.contentResolver.openInputStream(install.data!!)!!.use { assertArrayEquals(apk.readBytes(), it.readBytes()) }

        // Once both apps are installed, coming back shows 打开 on both rows, and a tap opens the other one.
        val launcher = ComponentName("example.tool2", "example.tool2.Main")
        // Both packages are installed, but only tool2 gets a launcher activity, which the tap on
        // row 1 needs.
        for (name in listOf("example.tool1", "example.tool2")) shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name }
        })
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // Pausing and resuming makes the page check installed packages again.
        controller.pause().resume()
        idle()
        // The bar is drawn into a 72×30 bitmap so its text is read after a draw pass.
        bar(0).draw(Canvas(Bitmap.createBitmap(72, 30, Bitmap.Config.ARGB_8888)))
        assertEquals("打开", bar(0).text)
        assertEquals("打开", bar(1).text)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(launcher, shadowOf(app).nextStartedActivity.component)
    }

}
