/*
 * Turns a pasted share link into a saved or copied video: the link is matched with the web-URL
 * pattern and loaded into a WebView, and each page resource whose URL maps to the video/mp4 MIME
 * type is recorded in mVideoUrl. That captured URL then feeds three actions from onNoRepeatClick:
 * copying it to the clipboard, playing it in the embedded player, or downloading it with Aria to a
 * timestamped file. Copy and download are gated the same way: VIP users act at once, audit mode
 * sends others to MemberActivity, and everyone else must watch a reward ad whose close callback
 * performs the action. Download progress comes back through the DownloadTaskListener callbacks,
 * which drive one reused ProgressDialog.
 */
package com.welvira.today.ui.tools

import android.app.ProgressDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.util.Patterns
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.utils.loge
import com.bellelin.arch.utils.logd
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.SPUtils
import com.welvira.today.R
import com.welvira.today.TTAdManagerHolder
import com.welvira.today.copyContent
import com.welvira.today.getMIMETypeFromUrl
import com.welvira.today.isWatermarkVideo
import com.welvira.today.jumpToActivity
import com.welvira.today.requestStoragePermission
import com.welvira.today.ui.member.MemberActivity

import app.databinding.VideoExtractionActivityBinding

import permission.PermissionCallback
import permission.PermissionSettingPage
import permission.PermissionUtils

import com.shuyu.gsyvideoplayer.GSYVideoManager

import java.io.File

/**
 * Registered with Aria in initView as a download listener; of its callbacks only running, complete
 * and fail do work, all through the progress dialog.
 */
class VideoExtractionActivity :BaseVmDbActivity<VideoExtractionViewModel,VideoExtractionActivityBinding>(),DownloadTaskListener {

    /**
     * Copy, preview and download all read this at click time, so they act on whatever mp4 URL the
     * WebView reported last, or on the initial value if none was seen.
     */
    @Volatile private var mVideoUrl: String = ""
    /**
     * Only page titles not starting with http reach this field; preview passes it to the player as
     * the video title.
     */
    private var mVideoTitle: String = ""
    /**
     * Assigned only in onRewardVideoAdLoad and used right after in that same callback.
     */
    private lateinit var mTTRewardVideoAd: TTRewardVideoAd
    /**
     * Stays null when the ad manager was not initialised at initView; loadRewardAd then skips the
     * request, so a non-VIP copy or download gets no ad and no action.
     */
    var mTTAdNative: TTAdNative? = null
    /**
     * Null until the first download and then kept; setMyProgress and hideProgressDialog both
     * tolerate null.
     */
    var progressDialog : ProgressDialog? =null

    override fun getLayoutId() =R.layout.video_extraction_activity
    override fun initData() {
    }

    /**
     * 0复制链接 1下载
     */
    private fun loadRewardAd(type : Int) {
        // The gated action runs in onAdClose, not in onRewardVerify, and type is captured from
        // this call; any type other than 0 takes the download branch.
        Log.i(TAG, "TT - loadTTRewardVideo")
        // 穿山甲 广告位
        val adSlot = AdSlot.Builder().setCodeId("947964694")
            .setSupportDeepLink(true)
            .setAdCount(3)//请求广告数量为1到3条
            .setImageAcceptedSize(1080, 1920)//这个参数设置即可，不影响代码返回的expressViews的大小
            .setRewardName("开启任务奖励")//奖励的名称
            .setRewardAmount(1)//奖励的数量
            .setUserID((SPUtils.getUser()?.userId ?: "").toString())//用户id,必传参数
            .setMediaExtra("down_video")//附加参数，可选
            .setOrientation(TTAdConstant.VERTICAL)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL或TTAdConstant.VERTICAL
            .build()

        if (mTTAdNative != null) {
            //加载激励广告
            mTTAdNative!!.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) {
                    // Load errors are only logged, so the user sees neither the action nor a
                    // message.
                    Log.e(TAG, String.format("loadRewardVideoAd:onError-%d, %s", code, message))
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    // The ad is shown as soon as it loads, so the listener must be attached before
                    // showRewardVideoAd below.
                    mTTRewardVideoAd = ad
                    mTTRewardVideoAd.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {

                        override fun onAdShow() {
                            Log.i(TAG, "onAdShow")
                        }

                        override fun onAdVideoBarClick() {
                            Log.i(TAG, "onAdVideoBarClick")
                        }

                        // Closing the ad triggers the action; the code checks neither video
                        // completion nor reward verification first.
                        override fun onAdClose() {
                            Log.i(TAG, "onAdClose")
                            if (type == 0) {
                                // Same copy as the VIP path in onNoRepeatClick.
                                val cm = mActivity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                                cm.copyContent(mVideoUrl, mActivity, "wvVideoUrl")
                                showShortToast("视频地址已复制到剪贴板")
                            }else {
                                //开始下载
                                val videoPath = StringBuffer(MyFileUtils.getRootFolder()?: "")
                                val fileName = videoPath.append(System.currentTimeMillis()).append("视频.mp4").toString()
                                Aria.download(this)
                                    .load(mVideoUrl)             //读取下载地址
                                    .setFilePath(fileName)              //设置文件保持的路径
                                    .ignoreFilePathOccupy()             //根据文件路径忽略已经实例化过的任务
                                    .create()                                            //创建并启动下载
                                // Shown as soon as the task is created; onTaskRunning then feeds
                                // it percentages and onTaskComplete or onTaskFail hides it.
                                showProgressDialog()
                            }
                        }

                        override fun onVideoComplete() {
                        }

                        override fun onVideoError() {
                            // Only a retry message is shown here; the copy or download stays tied
                            // to onAdClose.
                            showShortToast("请稍后再试")
                        }

                        override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String) {
                        }

                        override fun onSkippedVideo() {
                        }
                    })
                    mTTRewardVideoAd.showRewardVideoAd(mActivity)
                }

                // The ad is already shown from onRewardVideoAdLoad, so nothing waits on either
                // cache callback.
                override fun onRewardVideoCached() {

                }

                override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {

                }
            })
        }
    }

    /**
     * Registers with Aria before any download can be started, creates the ad client only when the
     * ad manager is ready, then wires the WebView clients that capture the title and video URL.
     */
    override fun initView() {
        //注册
        Aria.download(this)
            .register()
        //穿山甲 激励广告
        if (TTAdManagerHolder.isInit()) {
            mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity)
            logd("穿山甲 mTTAdNative已初始化", TAG)
        }

        mBinding.listener = this
        mBinding.includeTitle.subtitleView.setText("提取视频")
        mBinding.webView.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // A title beginning with http is skipped, so the title view and mVideoTitle keep
                // the last non-URL title.
                if (!title.startsWith("http")) {
                    Log.i(TAG, "Title : $title")
                    mVideoTitle = title;
                    mBinding.titleView.setText(title);
                }
            }
        })

        mBinding.webView.setWebViewClient(object : WebViewClient() {

            // Called for every resource the page loads; each call starts its own thread so the
            // MIME lookup runs off the UI thread.
            override fun onLoadResource(view: WebView, url: String) {
                object : Thread() {
                    override fun run() {
                        if (url != null) {
                            val type = getMIMETypeFromUrl(url)
                            if ("video/mp4" == type) {
                                // Written from a background thread and read on the UI thread,
                                // hence volatile. The last mp4 resource seen wins, so a later
                                // video on the page replaces an earlier one.
                                mVideoUrl = url
                                Log.i(TAG, "Video Url:" + mVideoUrl)
                            }
                        }
                    }
                }.start()
            }

            // Every navigation is consumed: http and https links are reloaded in this same
            // WebView, and other schemes are dropped.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return if (url.startsWith("http")) {
                    view.loadUrl(url)
                    true
                } else {
                    true
                }
            }
        })

        //获取设置对象
        val settings = mBinding.webView.settings
        // JavaScript and DOM storage are enabled, as pages commonly need both to build their video
        // player.
        settings.defaultTextEncodingName = "UTF-8"
        //开启DOM
        settings.domStorageEnabled = true
        //启用JavaScript
        settings.javaScriptEnabled = true
        //自动加载图片
        settings.loadsImagesAutomatically = true

        settings.setAppCacheEnabled(true)
        settings.setSupportZoom(true)
        // A wide viewport with overview mode fits the full page width into the view, and
        // single-column layout reflows text to that width.
        settings.useWideViewPort = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.loadWithOverviewMode = true

        //默认加载的网址
        val url = ""
        mBinding.webView.loadUrl(url)

    }

    /**
     * Dismisses the reused dialog so it does not outlive the window, and releases the shared
     * player.
     */
    override fun onDestroy() {
        super.onDestroy()
        progressDialog?.dismiss()
        GSYVideoManager.releaseAllVideos()
    }
    override fun onNoRepeatClick(v: View) {
        when(v.id){
            R.id.iv_title_back -> {
                finish()
            }
            R.id.tv_copy_link-> {  //复制链接
                // Order matters: VIP first, then audit mode, then the ad; comparing with true
                // makes a missing user count as non-VIP.
                if (SPUtils.getUser()?.isVIP() == true) {
                    val cm = mActivity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    cm.copyContent(mVideoUrl, mActivity, "wvVideoUrl")
                    showShortToast("视频地址已复制到剪贴板")
                } else if (SPUtils.isAudit()) {
                    showShortToast("您还不是会员")
                    jumpToActivity(MemberActivity::class.java, true)
                } else {
                    // 观看广告
                    showShortToast("看完视频即可复制素材链接")
                    loadRewardAd(0)
                }
            }
            R.id.tv_get_material-> {  //获取素材
                val link = mBinding.linkEditText.text.toString().trim();
                if (link.isEmpty()) {
                    showShortToast("请输入或粘贴视频链接");
                    return;
                }
                try {
                    // The matcher works on the text as it was before the loop's setText calls, so
                    // every URL in the pasted text is handled; with two URLs both are processed
                    // and the edit text ends holding the second.
                    var matcher = Patterns.WEB_URL.matcher(mBinding.linkEditText.text.toString())
                    while (matcher.find()) {
                        mBinding.linkEditText.setText(matcher.group())
                        if (isWatermarkVideo(matcher.group())) {
                            showShortToast("本链接支持无水印提取，请使用无痕去水印功能")
                        } else {
                            mBinding.webView.loadUrl(matcher.group())
                            // The tips line stays visible while the page loads; preview hides it
                            // again.
                            mBinding.root.findViewById<View>(R.id.tv_material_tips).visibility = View.VISIBLE
                            mViewModel.singleVideo(matcher.group())
                        }
                    }
                } catch (e : Exception) {
                    e.printStackTrace()
                    showShortToast("链接解析异常，请重试")
                }
            }
            // Preview swaps the WebView out for the player container and starts playback of the
            // current mVideoUrl by clicking the player's start button.
            R.id.tv_get_video-> { //视频预览播放
                if (null != mBinding) {
                    mBinding.webView.visibility = View.GONE
                    mBinding.root.findViewById<View>(R.id.tv_material_tips).visibility = View.GONE
                    mBinding.container.visibility = View.VISIBLE
                    mBinding.videoPlayer.setUp(mVideoUrl, true, mVideoTitle);
                    mBinding.videoPlayer.startButton.performClick()
                }
            }
            R.id.tv_save_video-> {
                // Storage permission is requested before both the VIP download and the ad path; on
                // denial the settings page opens only when the permission is permanently denied.
                requestStoragePermission(mActivity, object : PermissionCallback {
                    override fun onDenied(denied: MutableList<String>?, never: Boolean) {
                        showShortToast("权限未开启，无法使用下载功能")
                        if (PermissionUtils.isPermanentlyDenied(this@VideoExtractionActivity.mActivity,denied)) {
                            PermissionSettingPage.start(this@VideoExtractionActivity.mActivity,denied)
                        }
                    }
                    override fun onGranted(granted: MutableList<String>?, all: Boolean) {
                        // Same gating as the copy link branch, and the same file naming as the ad
                        // close download.
                        if (SPUtils.getUser()?.isVIP() == true) {
                            //开始下载
                            val videoPath = StringBuffer(MyFileUtils.getRootFolder()?: "")
                            val fileName = videoPath.append(System.currentTimeMillis()).append("视频.mp4").toString()
                            Aria.download(this)
                                .load(mVideoUrl)             //读取下载地址
                                .setFilePath(fileName)              //设置文件保持的路径
                                .ignoreFilePathOccupy()             //根据文件路径忽略已经实例化过的任务
                                .create()                                            //创建并启动下载
                            showProgressDialog()
                        }else if(SPUtils.isAudit()) {
                            showShortToast("您还不是会员")
                            jumpToActivity(MemberActivity::class.java, true)
                        } else {
                            showShortToast("看完视频即可下载素材")
                            loadRewardAd(1)
                        }
                    }
                })
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing and resuming the player follow the activity lifecycle, so playback stops while
        // the screen is hidden.
        mBinding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.onVideoResume()
    }

    override fun onTaskPre(task: DownloadTask?) {

    }

    override fun onTaskStart(task: DownloadTask?) {

    }

    /**
     * Percent goes straight to the dialog, whose maximum is 100.
     */
    override fun onTaskRunning(task: DownloadTask?) {
        if (task != null) {
            loge("${task.percent}", "DownloadTask")
        }
        if (task != null) {
            setMyProgress(task.percent)
        }
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {

    }

    override fun onPre(task: DownloadTask?) {

    }

    /**
     * A null task skips the completion toast and leaves the dialog up.
     */
    override fun onTaskComplete(task: DownloadTask?) {
        if (task != null) {
            //通知相册更新
            val file = File(task.filePath)
            if (file.exists()) {
                val uri = Uri.fromFile(file)
                // The media scan broadcast lets the gallery list the new file; the toast and hide
                // below run even when the file check fails.
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = uri
                this.mActivity.sendBroadcast(intent)
            }
            showShortToast("视频已保存到相册")
            hideProgressDialog()
        }
    }

    override fun onTaskResume(task: DownloadTask?) {

    }

    override fun onTaskStop(task: DownloadTask?) {

    }

    override fun onTaskCancel(task: DownloadTask?) {

    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        // Runs for any failure, including a null task, so the dialog never stays open after a
        // failed download.
        showShortToast("保存失败，请重试。")
        hideProgressDialog()
    }

    override fun onWait(task: DownloadTask?) {

    }

    /**
     * With max 100, a percent of 42 fills 42 of 100 steps; before the first download the dialog is
     * null and the value is dropped.
     */
    fun setMyProgress(percent: Int) {
        if (progressDialog != null) {
            progressDialog!!.progress = percent
        }
    }

    fun hideProgressDialog() {
        // hide() keeps the dialog instance alive so showProgressDialog can reuse it; onDestroy
        // dismisses it.
        progressDialog?.hide()
    }

    /**
     * If the dialog is already showing, nothing is reset, so a second download shares the bar and
     * whichever task reports last sets it.
     */
    fun showProgressDialog() {
        if (null == progressDialog) {
            progressDialog = ProgressDialog(mActivity);
        }
        if (!progressDialog!!.isShowing) {
            progressDialog!!.setCancelable(true);
            // Reset on each show because the reused instance keeps its last value, such as 100
            // from an earlier download.
            progressDialog!!.setProgress(0);
            progressDialog!!.setTitle("下载中");
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog!!.setMax(100);
            progressDialog!!.show()
            // Cancelling only closes the dialog; this listener does not stop the Aria task.
            progressDialog!!.setOnCancelListener(DialogInterface.OnCancelListener {
                //未完成下载将在后台继续
                showShortToast("未完成下载将在后台继续")
            })
        }
    }
}
