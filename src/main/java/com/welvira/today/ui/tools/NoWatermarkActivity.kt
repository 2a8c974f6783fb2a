/*
 * Plays and saves one watermark-free video passed as a MoreVideoBean under the "noWatermark"
 * extra. Without that extra, only the link input row shows, and it sends the first URL found to
 * MaterialActivity. Saving gives the URL to Aria, which calls back into this activity's
 * DownloadTaskListener methods. Those callbacks update a reused progress dialog and, on
 * completion, request a media scan. The player follows the activity's pause, resume and destroy.
 */
package com.welvira.today.ui.tools

import android.app.ProgressDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import app.databinding.NoWatermarkActivityBinding
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.MoreVideoBean
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.loge
import com.welvira.today.R
import com.welvira.today.copyContent
import com.welvira.today.jumpToActivity
import com.welvira.today.showLoadingDialog
import com.welvira.today.ui.material.MaterialActivity
import androidx.appcompat.app.AlertDialog
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.io.File

class NoWatermarkActivity : BaseVmDbActivity<VideoExtractionViewModel, NoWatermarkActivityBinding>(), DownloadTaskListener {

    private var mVideoBean: MoreVideoBean? = null
    lateinit var loadingDialog: AlertDialog
    var progressDialog: ProgressDialog? = null
    override fun getLayoutId(): Int = R.layout.no_watermark_activity
    override fun initData() {
    }

    override fun initView() {
        // Registering this activity with Aria is what routes the DownloadTaskListener callbacks
        // below to it.
        Aria.download(this).register()

        // mVideoBean stays null when the screen is opened without the extra, and that selects the
        // input-only layout.
        intent.getSerializableExtra("noWatermark")?.let {
            mVideoBean = it as MoreVideoBean
        }

        // The dialog comes from showLoadingDialog. Only the two observers below hide it, on an
        // error or on a result.
        loadingDialog = showLoadingDialog(mActivity, "正在解析...")

        mBinding?.let { mBind ->
            mBind.clickListener = this
            mBind.includeTitle.backButton.setOnClickListener { finish() }
            mBind.includeTitle.titleText.text = "无水印视频提取"
            // The two views are exclusive: the input row shows without a bean, and the player area
            // shows with one.
            mBind.buttonRow.visibility = if (mVideoBean == null) View.VISIBLE else View.GONE
            mBind.rootView.visibility = if (mVideoBean != null) View.VISIBLE else View.GONE
            mVideoBean?.let {
                mBind.linkInput.setText(it.video_without_watermark)
                // The video title is written into the paste button's text.
                mBind.pasteButton.setText(it.title)
                mBind.videoPlayer.setUp(it.video_without_watermark, true, it.title)
                // Simulating a tap on the start button begins playback as soon as the screen
                // opens.
                mBind.videoPlayer.startButton.performClick()
            }
            mViewModel.errorMsg.observe(this) {
                showShortToast(it)
                loadingDialog.hide()
            }
            mViewModel.resultBean.observe(this) {
                loadingDialog.hide()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player GSYVideoManager holds so playback stops when the screen closes.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.tv_get_material -> {
                if (mBinding.linkInput.text.toString().trim().isEmpty()) {
                    showShortToast("请输入或粘贴视频链接")
                    return
                }
                try {
                    val matcher = Patterns.WEB_URL.matcher(mBinding.linkInput.text.toString())
                    // This opens MaterialActivity for the first URL found and finishes this
                    // screen; later URLs are not opened.
                    if (matcher.find()) {
                        val bundle = Bundle().apply {
                            putString("videoLink", matcher.group())
                        }
                        jumpToActivity(MaterialActivity::class.java, true, false, bundle)
                        finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showShortToast("链接解析异常，请重试")
                }
            }

            R.id.tv_copy_link -> {
                val clipboard = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Assumes mVideoBean is set. The !! throws if this button is tapped on a screen
                // opened without a bean.
                clipboard.copyContent(mVideoBean!!.video_without_watermark, mActivity, "wvVideoUrl")
                showShortToast("视频地址已复制到剪贴板")
            }

            R.id.tv_save_video -> {
                // The path is the root folder, or "" when it is null, then the current millis,
                // then "视频.mp4". For example, root "/x/" and millis 12345 give "/x/12345视频.mp4".
                val stringBuffer = StringBuffer(MyFileUtils.getRootFolder() ?: "").append(System.currentTimeMillis()).append("视频.mp4")
                // Creates and starts the Aria task for the bean's URL. Progress and results come
                // back through this activity's listener methods.
                Aria.download(this).load(mVideoBean!!.video_without_watermark)
                    .setFilePath(stringBuffer.toString())
                    .ignoreFilePathOccupy()
                    .create()
                showProgressDialog()
            }
        }
    }

    /**
     * 显示进度框
     */
    fun showProgressDialog() {
        // A dialog already showing is left alone. Otherwise the single instance is created once
        // and reused, with its progress reset to 0 on each show.
        if (progressDialog?.isShowing == true) return

        if (null == progressDialog) {
            progressDialog = ProgressDialog(mActivity)
        }
        progressDialog!!.apply {
            setCancelable(true)
            progress = 0
            setTitle("下载中")
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            max = 100
            show()
            // Cancelling only closes the dialog. The Aria task keeps running.
            setOnCancelListener {
            showShortToast("未完成下载将在后台继续")
        }}

    }

    /**
     * 设置加载进度
     */
    fun setMyProgress(percent: Int) {
        // Aria's percent fits the dialog's max of 100, for example 42 fills 42 of 100.
        progressDialog?.run { progress = percent }
    }

    /**
     * 关闭进度框
     */
    fun hideProgressDialog() {
        // hide keeps the instance so showProgressDialog can reuse it.
        progressDialog?.run { hide() }
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.onVideoResume()
    }
    override fun onTaskStart(task: DownloadTask?) {
    }

    /**
     * Each running update logs the percent and passes it to the dialog.
     */
    override fun onTaskRunning(task: DownloadTask?) {
        task?.let {
            loge(it.percent.toString(), "DownloadTask")
            setMyProgress(it.percent)
        }
    }

    override fun onWait(task: DownloadTask?) {
    }

    override fun onPre(task: DownloadTask?) {
    }

    override fun onTaskPre(task: DownloadTask?) {
    }

    override fun onTaskResume(task: DownloadTask?) {
    }

    override fun onTaskStop(task: DownloadTask?) {
    }

    override fun onTaskCancel(task: DownloadTask?) {
    }

    /**
     * On failure the user sees a toast and the dialog is hidden. No retry starts automatically.
     */
    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        showShortToast("保存失败，请重试。")
        hideProgressDialog()
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {
    }

    /**
     * The scan broadcast runs only when the file exists, so the gallery can index the new video.
     * The toast and dialog hide run even when the file is missing.
     */
    override fun onTaskComplete(task: DownloadTask?) {
        task?.let {
            val file = File(it.filePath)
            if (file.exists()) {
                // 使用系统的媒体扫描器来通知系统更新媒体（图片、音频、视频）的索引
                // 这里针对视频文件进行扫描
                val videoUri = Uri.fromFile(file)
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = videoUri
                mActivity.sendBroadcast(mediaScanIntent)
            }
            showShortToast("视频已保存到相册")
            hideProgressDialog()
        }
    }

}
