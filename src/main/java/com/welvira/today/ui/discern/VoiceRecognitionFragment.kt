/*
 * Shows one recognition page whose layout and actions depend on the "type" argument. Type 0
 * extracts text from a pasted video link, while types 1, 2 and 3 pick a video, audio or image file
 * and upload it. A link is submitted through getMaterial and a picked file goes to uploadOssFile.
 * The fragment then watches the view model: a finished task's text address goes to getJsonUrl,
 * text delivered through jsonText fills the editable output box, and unfinished tasks are queried
 * again after a delay.
 */
package com.welvira.today.ui.discern

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Patterns
import android.view.View
import app.databinding.VoiceRecognitionFragmentBinding
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.SPUtils
import com.welvira.today.R
import com.welvira.today.showCompleteDialog
import com.welvira.today.showVipRecommendDialog
import com.welvira.today.copyContent
import com.welvira.today.ui.mine.HtmlActivity
import com.welvira.today.requestStoragePermission
import androidx.activity.result.contract.ActivityResultContracts
import permission.PermissionCallback
import android.text.Editable
import android.text.TextWatcher

class VoiceRecognitionFragment :
    BaseVmDbFragment<VoiceRecognitionViewModel, VoiceRecognitionFragmentBinding>() {

    private var mType = 0
    private lateinit var mClipManager: ClipboardManager
    private var fileSuffix = ".mp4"
    private var mEventName = ""

    companion object {
        @JvmStatic
        fun newInstance(type: Int,eventName: String) =
            VoiceRecognitionFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putString("eventName", eventName)
                }
            }
    }
    override fun getLayoutId(): Int {
        return R.layout.voice_recognition_fragment
    }

    override fun initData() {

    }

    override fun initView() {

        // This must run before any copy click, since mClipManager is lateinit and reading it
        // unassigned throws.
        mClipManager = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        arguments?.let {
            mType = it.getInt("type", 0)
            // Missing keys fall back to type 0 and "dubbingText".
            mEventName = it.getString("eventName", "dubbingText")
        }

        mBinding?.let {
            it.listener = this

            // Type 0 shows the link input with its labels, and any other type swaps them for the
            // upload label.
            it.labelTwo.visibility = if (mType == 0) View.VISIBLE else View.GONE
            it.inputTwo.visibility = if (mType == 0) View.VISIBLE else View.GONE
            it.labelFive.visibility = if (mType == 0) View.GONE else View.VISIBLE
            it.labelFour.visibility = if (mType == 0) View.VISIBLE else View.GONE
            it.labelThree.visibility = if (mType == 0) View.GONE else View.VISIBLE
            // labelFive is visible only for non-zero types, so 1 maps to video, 2 to audio, and
            // any other value to image.
            it.labelFive.text = when(mType){
                1 -> "点击上传视频"
                2 -> "点击上传音频"
                else -> "点击上传图片"
            }
            it.labelSix.text = when(mType){
                0 -> "如何获取短视频链接？在线教程"
                1 -> "视频转文字获取失败？在线教程"
                else -> ""
            }
            it.inputOne.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Recomputes the counter on every edit, so 120 characters shows "120/5000". The
                // figure only displays the length and does not cap it.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    it.labelSeven.text = "${it.inputOne.text.toString().length}/5000"
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            // Sets the starting counter for any text already in the box before the first edit.
            it.labelSeven.text = "${it.inputOne.text.length}/5000"
        }

        mViewModel.result.observe(viewLifecycleOwner) {
            it.data?.let { data ->
                if (data.status == 2 || data.status == -1) {
                    if (data.status == 2) {
                        mViewModel.getJsonUrl(data.textAddress, data.taskType)
                    } else {
                        showCompleteDialog(1, "文字识别失败")
                    }
                } else {
                    // Task still running: query it again after a delay
                    Handler().postDelayed({
                        mViewModel.queryRecognitionTask(data.taskId, data.taskType)
                    }, if (data.taskType == "video"){
                        5000
                    }else{
                        3000
                    })
                }
            }
        }

        mViewModel.jsonText.observe(viewLifecycleOwner) {
            // Delivered text switches the page to the result label, and setText fires the
            // TextWatcher so the counter updates too.
            mBinding?.labelFour?.visibility = View.GONE
            mBinding?.labelThree?.visibility = View.VISIBLE
            mBinding?.inputOne?.setText(it)
            // The VIP prompt appears only for a stored user who is not VIP; with no stored user
            // nothing is shown.
            var user = SPUtils.getUser()
            if (user != null){
                if (!user.isVIP()){
                    mActivity.showVipRecommendDialog()
                }
            }
        }

    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.tv_extract_text -> {
                val text = mBinding?.inputTwo?.text
                if (text == null || text.isEmpty()){
                    showShortToast("请输入视频链接")
                }else{
                    try {
                        // Pulls the URL out of pasted share text. The matcher runs over a copy of
                        // the string, so each match overwrites the box and the last URL found
                        // wins. With no match, the text stays as typed.
                        val pattern = Patterns.WEB_URL
                        val matcher = pattern.matcher(mBinding?.inputTwo?.text.toString())
                        while (matcher.find()) {
                            mBinding?.inputTwo?.setText(matcher.group())
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // Submits whatever the box holds after extraction, with surrounding whitespace
                    // trimmed.
                    mViewModel.getMaterial(mBinding?.inputTwo?.text.toString().trim())
                }
            }
            R.id.tv_clear_url -> {
                mBinding?.inputTwo?.text?.clear()
            }
            R.id.tv_clear_text -> {
                mBinding?.inputOne?.text?.clear()
            }
            R.id.tv_get_file -> {
                    // The picker opens only when every requested permission is granted. fileSuffix
                    // is set before launching so that uploadFile later builds the path with the
                    // matching extension. Type 0 opens no picker.
                    requestStoragePermission(mActivity, object : PermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (all) {
                                if (mType == 3){
                                    fileSuffix = ".jpg"
                                    launcher.launch("image/*")
                                }else if (mType == 2){
                                    fileSuffix = ".mp3"
                                    launcher.launch("audio/*")
                                }else if (mType == 1){
                                    fileSuffix = ".video"
                                    launcher.launch("video/*")
                                }
                            }
                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            never: Boolean
                        ) {
                            // A plain denial stays silent; the toast appears only when never is
                            // true.
                            if (never) {
                                showShortToast("权限获取失败，功能无法使用")
                            }
                        }
                    })
            }
            R.id.tv_copy_text -> {
                val text = mBinding?.inputOne?.text
                if (text == null || text.isEmpty()){
                    showShortToast("未发现文案信息")
                }else{
                    mClipManager.copyContent(mBinding?.inputOne?.text.toString(), mActivity, "recognition")
                    showShortToast("文案已复制到剪贴板")
                }
            }
            R.id.tv_help -> {
                // Opens the help page with courseType 1 whatever the page type is.
                startActivity(
                    Intent(mActivity, HtmlActivity::class.java).putExtra(
                        "courseType",
                        1
                    )
                )
            }
        }
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment starts. A cancelled pick yields null and uploads nothing.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        it?.let { uri -> uploadFile(uri) }
    }
    var selectFile = ""
    fun uploadFile(uri: Uri){
        var type = "video"
        // Maps the page type to the upload category: 0 and 1 upload as video, 2 as audio, and
        // anything else as image.
        when(mType){
            0,1 -> type = "video"
            2 -> type = "audio"
            else -> type = "image"
        }
        // Reads the fileSuffix stored when the picker was launched, so this upload depends on the
        // permission callback having run first.
        mViewModel.uploadOssFile(uri,type,MyFileUtils.getMyFormatPath(mActivity,uri,fileSuffix))
    }

}
