/*
 * Checks the offer of a clipboard link made when the main or material screen is built after the
 * splash start. On the main screen, confirm clears the clipboard and starts the material screen
 * with the whole copied text, which that screen parses. Cancel also clears the clipboard, confirm
 * on the material screen parses in place, and a logged-out user is sent to log in.
 */
package com.welvira.today.material

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.bellelin.arch.utils.SPUtils
import com.welvira.today.R
import com.welvira.today.material.MaterialFlow.LINK
import com.welvira.today.material.MaterialFlow.clipText
import com.welvira.today.material.MaterialFlow.copy
import com.welvira.today.material.MaterialFlow.latestDialog
import com.welvira.today.material.MaterialFlow.text
import com.welvira.today.server.ApiServer
import com.welvira.today.support.Backend
import com.welvira.today.support.Device.idle
import com.welvira.today.ui.login.LoginActivity
import com.welvira.today.ui.main.MainActivity
import com.welvira.today.ui.material.MaterialActivity
import com.welvira.today.ui.material.MaterialViewModel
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
import org.robolectric.shadows.ShadowDialog

/** J05: a link on the clipboard is offered on resume; confirm opens or parses it, cancel clears it. */
@RunWith(RobolectricTestRunner::class)
class LinkPasteTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = Backend.startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aCopiedLinkIsOfferedOnMainAndConfirmedIsParsedOnTheMaterialScreen() {
        val toMain = MaterialFlow.start()
        MaterialFlow.vip(server, "paste-1")
        // The link sits inside other text, and the dialog shows that whole text.
        copy("看看这个 $LINK 复制打开")
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        idle(600)
        val offer = latestDialog()!!
        assertTrue(offer.isShowing)
        assertEquals("看看这个 $LINK 复制打开", offer.text(R.id.tv_dialog_link))

        offer.findViewById<View>(R.id.tv_dialog_confirm).performClick()
        assertFalse(offer.isShowing)
        // orEmpty lets a cleared, null clip pass the check, as well as a clip without http.
        assertFalse(clipText().orEmpty().contains("http"))
        val toMaterial = shadowOf(main).nextStartedActivity
        assertEquals(MaterialActivity::class.java.name, toMaterial.component!!.className)
        // The extra carries the full copied text; the field check below shows the material screen
        // keeps only the link.
        assertEquals("看看这个 $LINK 复制打开", toMaterial.extras!!.getString("videoLink"))

        val material = Robolectric.buildActivity(MaterialActivity::class.java, toMaterial).setup().get()
        // ViewModelProvider on the activity returns the ViewModel it already uses, so this is the
        // data the screen fills.
        val data = ViewModelProvider(material)[MaterialViewModel::class.java].mVideoData
        Backend.waitFor { data.value != null }
        assertEquals("分享的视频 #素材", data.value!!.title)
        assertEquals(LINK, material.findViewById<EditText>(R.id.et_material_link).text.toString())
        material.findViewById<View>(R.id.iv_title_back).performClick()
        assertTrue(material.isFinishing)
    }

    @Test
    fun cancelClearsTheClipboardConfirmOnTheMaterialScreenParsesInPlaceAndALoggedOutUserMustLogIn() {
        val toMain = MaterialFlow.start()
        Backend.login("paste-2")
        // Text without a link is not offered.
        copy("只是一段文字")
        Robolectric.buildActivity(MainActivity::class.java, toMain).setup()
        idle(600)
        // Text with no link brings no dialog; latestDialog is null because no dialog has been
        // shown yet in this test.
        assertNull(latestDialog())

        // Cancel clears the clipboard.
        copy(LINK)
        MaterialFlow.openMaterial()
        idle(600)
        latestDialog()!!.findViewById<View>(R.id.tv_dialog_cancel).performClick()
        assertFalse(clipText().orEmpty().contains("http"))

        // On the material screen a confirmed link, here given twice, is parsed in place; the tab stays.
        copy("分享 $LINK 再发一次 $LINK")
        // The reset drops the cancelled dialog, so latestDialog and the shown-dialogs wait below
        // only see this screen's dialogs.
        ShadowDialog.reset()
        val again = MaterialFlow.openMaterial()
        idle(600)
        latestDialog()!!.findViewById<View>(R.id.tv_dialog_confirm).performClick()
        // The field holds one LINK, though the text carries it twice.
        assertEquals(LINK, again.findViewById<EditText>(R.id.et_material_link).text.toString())
        val data = ViewModelProvider(again)[MaterialViewModel::class.java].mVideoData
        Backend.waitFor { data.value != null }
        // Tab 0 stays selected here, while a link handed in the intent selects tab 2.
        assertEquals(0, again.findViewById<ViewPager2>(R.id.vp_material_category).currentItem)
        // Each link opened a loading dialog, and none is left over the screen.
        Backend.waitFor { ShadowDialog.getShownDialogs().none { it.isShowing } }

        // On the main screen a logged-out user is sent to log in instead.
        SPUtils.setUser(null)
        // With the user cleared by SPUtils.setUser(null), confirm on the main screen starts
        // LoginActivity instead of the material screen.
        copy(LINK)
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        idle(600)
        latestDialog()!!.findViewById<View>(R.id.tv_dialog_confirm).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
