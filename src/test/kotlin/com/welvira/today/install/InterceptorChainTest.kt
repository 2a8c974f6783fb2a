package com.welvira.today.install

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.install.optimise.AppInstallOptimiser
import app.install.optimise.InterceptorChain
import app.install.optimise.LinkModeInterceptor
import com.ss.android.downloadlib.activity.TTDelegateActivity
import com.ss.android.socialbase.downloader.model.DownloadInfo
import model.DownloadModel
import monitor.ForegroundMonitor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.DownloadModelRepository
import settings.DownloadSettings

/** app.install.optimise: the install interceptor chain. */
@RunWith(RobolectricTestRunner::class)
class InterceptorChainTest {
    @Test
    fun theChainRunsItsTwoInterceptorsInOrderAndCallsBackOnce() {
        // The ad SDK's start: it follows the app's activities.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The monitor is registered before any activity is built, so it sees the screen's whole
        // lifecycle.
        ForegroundMonitor.Holder.instance.register(app)
        // With this on, starting an activity the manifest does not declare throws instead of being
        // recorded.
        shadowOf(app).checkActivities(true) // as on a device: only declared activities start
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val top = screen.get()
        val chain = InterceptorChain()
        // The order is asserted: LinkModeInterceptor runs before AppInstallOptimiser.
        assertEquals(listOf(LinkModeInterceptor::class.java, AppInstallOptimiser::class.java), chain.interceptors.map { it.javaClass })

        // Plain install: the link mode is copied, then the install goes on at once.
        DownloadModelRepository.Holder.instance.putDownloadModel(DownloadModel(1).apply { linkMode = 2 })
        val plain = DownloadInfo(1)
        var calls = 0
        chain.intercept(plain) { calls++ }
        // The model's linkMode 2 is copied into the info's stored JSON under "link_mode", matched
        // by id 1.
        assertEquals(2, plain.getDBJsonData("link_mode"))
        assertEquals(1, calls)

        // App-link mode: the install waits for the delegate activity, then goes on once.
        DownloadModelRepository.Holder.instance.putDownloadModel(DownloadModel(2).apply {
            linkMode = 1
            settings = DownloadSettings(JSONObject().put("app_link_switch", 1).put("app_link_opt_install_switch", 1))
        })
        val linked = DownloadInfo(2)
        var linkedCalls = 0
        chain.intercept(linked) { linkedCalls++ }
        assertEquals(1, linked.getDBJsonData("link_mode"))
        // Nothing is called yet; the callback is held until the delegate activity is created.
        assertEquals(0, linkedCalls)
        val delegate = shadowOf(top).nextStartedActivity
        assertEquals(TTDelegateActivity::class.java.name, delegate.component!!.className)
        // Creating the delegate from the intent that was started is what releases the held
        // install.
        Robolectric.buildActivity(TTDelegateActivity::class.java, delegate).create()
        assertEquals(1, linkedCalls)

        // In the background the install waits for the app's return, then goes on once.
        DownloadModelRepository.Holder.instance.putDownloadModel(DownloadModel(3).apply {
            settings = DownloadSettings(JSONObject().put("app_link_opt_install_switch", 1))
        })
        // Pausing and stopping the only screen puts the app in the background as the monitor sees
        // it.
        screen.pause().stop()
        var backgroundCalls = 0
        chain.intercept(DownloadInfo(3)) { backgroundCalls++ }
        assertEquals(0, backgroundCalls)
        // Bringing the screen back releases the waiting install exactly once.
        screen.restart().resume()
        assertEquals(1, backgroundCalls)

        // No download: straight to the callback.
        var none = 0
        // A null download skips both interceptors.
        chain.intercept(null) { none++ }
        assertEquals(1, none)

        // App-link mode with no activity left to start the delegate: the install goes on without it.
        screen.pause().stop().destroy()
        DownloadModelRepository.Holder.instance.putDownloadModel(DownloadModel(4).apply {
            settings = DownloadSettings(JSONObject().put("app_link_switch", 1))
        })
        var noScreenCalls = 0
        chain.intercept(DownloadInfo(4)) { noScreenCalls++ }
        assertEquals(1, noScreenCalls)
    }
}
