/*
 * Plays a video passed in the intent on a loop and lets the user save it to local storage through
 * the Aria download engine. The download button runs a chain: first storage permission, then a VIP
 * check. Non-VIP users are either sent to the member screen or shown a rewarded ad, and closing
 * that ad calls downloadVideo. The activity registers itself as Aria's listener. The isDownloading
 * flag and the progress dialog are shared between downloadVideo and the completion and failure
 * callbacks. The player follows the lifecycle: it pauses in onPause, resumes in onResume and is
 * released in onDestroy.
 */
package com.welvira.today.ui.material

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.MyVideoBean
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.logd
import com.welvira.today.R
import com.welvira.today.TTAdManagerHolder
import com.welvira.today.jumpToActivity
import com.welvira.today.requestStoragePermission
import com.welvira.today.showLoadingDialog
import com.welvira.today.ui.member.MemberActivity
import app.databinding.VideoPlayerBinding
import permission.PermissionCallback
import permission.PermissionSettingPage
import permission.PermissionUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.io.File

class VideoActivity : BaseVmDbActivity<BaseViewModel, VideoPlayerBinding>(), DownloadTaskListener {

    /**
     * True from the moment a download is created until Aria reports completion or failure for a
     * task.
     */
    private var isDownloading = false
    //视频需要播放的实体
    lateinit var mVideoBean: MyVideoBean
    /**
     * Assigned only in onRewardVideoAdLoad, so reading it before an ad has loaded throws, as any
     * lateinit property would.
     */
    private lateinit var mTTRewardVideoAd: TTRewardVideoAd
    var progressDialog: AlertDialog? = null
    /**
     * Stays null when the ad manager is not initialised. In that case loadRewardAd's request is
     * skipped by the safe call.
     */
    var mTTAdNative: TTAdNative? = null

    override fun getLayoutId(): Int = R.layout.video_activity

    override fun initData() {}

    override fun initView() {
        // Registers this activity with Aria so that download events reach the listener methods
        // below.
        Aria.download(this).register()
        if (TTAdManagerHolder.isInit()) {
            mTTAdNative = TTAdManagerHolder.get().createAdNative(this)
            logd("穿山甲 mTTAdNative已初始化", TAG)
        }
        // Precondition: the intent carries a MyVideoBean under "videoBean". Its url and title
        // drive both playback and download.
        mVideoBean = intent.getSerializableExtra("videoBean") as MyVideoBean
        mBinding?.let {
            it.clickListener = this

            it.coverImage.setOnClickListener {
                finish()
            }
            it.descText.text = mVideoBean.title
            // In setUp, the boolean is the player's cache-while-playing flag, and the title is
            // shown by the player.
            it.videoPlayer.setUp(mVideoBean.videoUrl, true, mVideoBean.title)
            it.videoPlayer.setLooping(true)
            // Simulates a tap on the start button so playback begins without user input.
            it.videoPlayer.startButton.performClick()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player held by the player manager, not only this screen's player.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.tv_download_video -> {
                checkMyPermission()
            }
            R.id.iv_back -> {
                finish()
            }
            else -> {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing here and resuming in onResume keep playback from running while the activity is
        // not in the foreground.
        mBinding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.onVideoResume()

    }

    fun downloadVideo() {
        // Blocks a second download while one is pending; onTaskComplete and onTaskFail reset the flag.
        if (isDownloading) {
            showShortToast("下载中，请稍候")
            return
        }
        isDownloading = true

        // A null root folder falls back to an empty prefix. No separator is added between the root
        // and the timestamp, so the root must end with one. Example: root "/a/" and time 123 give
        // "/a/123.mp4".
        val absolutePath = MyFileUtils.getRootFolder() ?: ""
        val buffer = StringBuffer(absolutePath)
            .append(System.currentTimeMillis())
            .append(".mp4")
        // ignoreFilePathOccupy lets Aria create the task even if another task already claims the
        // same path.
        Aria.download(this)
            .load(mVideoBean.videoUrl)     //读取下载地址
            .setFilePath(buffer.toString()) //设置文件保存的完整路径
            .ignoreFilePathOccupy()
            .create()   //启动下载
        // The dialog stays up until onTaskComplete or onTaskFail hides it.
        showProgressDialog()
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {}

    override fun onPre(task: DownloadTask?) {

    }

    override fun onTaskCancel(task: DownloadTask?) {
    }

    /**
     * This callback and onTaskFail clear isDownloading and hide the dialog.
     */
    override fun onTaskComplete(task: DownloadTask?) {
        isDownloading = false
        task?.let {
            // The media-scanner broadcast asks the system to index the new file so gallery apps
            // can list it. It is skipped if the file is missing, but the success toast still
            // appears.
            val file = File(task.filePath)
            if (file.exists()) {
                val uri = Uri.fromFile(file)
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = uri
                mActivity.sendBroadcast(intent)
            }
            showShortToast("视频已保存到相册")
            Log.i(TAG, String.format("Task %s complete ", it.taskName))
            hideProgressDialog()
        }
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        // Clearing the flag lets the user start a new attempt with another tap.
        isDownloading = false
        showShortToast("保存失败，请重试。")
        hideProgressDialog()
    }

    override fun onTaskPre(task: DownloadTask?) {}

    override fun onTaskResume(task: DownloadTask?) {
    }

    override fun onTaskRunning(task: DownloadTask?) {
    }

    override fun onTaskStart(task: DownloadTask?) {
    }

    override fun onTaskStop(task: DownloadTask?) {
    }

    override fun onWait(task: DownloadTask?) {}


    private fun checkMyPermission() {
        // The storage permission must be granted before any download or ad is started, since every
        // later step runs only from onGranted.
        requestStoragePermission(mActivity, object : PermissionCallback {
            //授权权限-所有权限均允许
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // A partial grant does nothing. Only a grant of all requested permissions
                // continues.
                if (all) {
                    // A VIP user downloads right away. If userLive holds no value, the user is
                    // treated as non-VIP.
                    if (SPUtils.userLive.value != null && SPUtils.userLive.value!!.isVIP()) {
                        downloadVideo()
                    } else {
                        // Non-VIP branch: SPUtils.isAudit() decides between opening MemberActivity
                        // and showing a rewarded ad that leads to the download.
                        if (SPUtils.isAudit()) {
                            showShortToast("您还不是会员")
                            this@VideoActivity.jumpToActivity(MemberActivity::class.java, true)
                        } else {
                            showShortToast("看完视频即可下载素材")
                            loadRewardAd()
                        }
                    }
                }
            }
            //拒绝权限 （never 是否点击了权限"不在提醒"}
            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                showShortToast("权限未开启，无法使用下载功能")
                // After a permanent denial, the permission settings page opens so the user can
                // grant access there.
                if (PermissionUtils.isPermanentlyDenied(mActivity, permissions)) {
                    PermissionSettingPage.start(mActivity, permissions)
                }
            }
        })
    }

    fun showProgressDialog() {
        // If a dialog is already on screen it is kept, so repeated calls do not stack dialogs.
        if (progressDialog?.isShowing == true) return
        progressDialog = showLoadingDialog(mActivity, "正在保存视频")
        progressDialog?.show()
    }

    fun hideProgressDialog() {
        // The next showProgressDialog sees isShowing false and builds a new one.
        progressDialog?.dismiss()
    }

    private fun loadRewardAd() {
        Log.i(TAG, "TT - loadTTRewardVideo")
        // The user id falls back to an empty string when no user is stored, and the media extra
        // tags this request as the video-download reward.
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_REWARD_AD_CODE_ID")
            .setSupportDeepLink(true)
            .setAdCount(3) //请求广告数量为1到3条
            .setImageAcceptedSize(1080, 1920) //这个参数设置即可，不影响省流量功能
            .setRewardName("开启任务奖励") //奖励的名称
            .setRewardAmount(1) //奖励的数量
            .setUserID((SPUtils.user?.userId ?: "").toString()) //用户id,必传参数
            .setMediaExtra("down_video") //附加参数，可选
            .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
            .build()
        // The load is asynchronous. The ad is shown as soon as its material loads, without waiting
        // for onRewardVideoCached.
        mTTAdNative?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                // A load error is only logged, so this path neither starts a download nor shows a
                // toast.
                Log.e(TAG, String.format("loadRewardVideoAd:onError-%d, %s", code, message))
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            override fun onRewardVideoCached() {}

            //视频广告素材加载到，如title,视频url等，不包括视频文件。
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                mTTRewardVideoAd = ad
                mTTRewardVideoAd.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        Log.i(TAG, "onAdShow")
                    }
                    override fun onAdVideoBarClick() {
                        Log.i(TAG, "onAdVideoBarClick")
                    }

                    override fun onAdClose() {
                        Log.i(TAG, "onAdClose")
                        // Closing the ad is what starts the download. onRewardVerify and
                        // onSkippedVideo play no part in it.
                        downloadVideo()
                    }

                    //广告视频播放完成回调
                    override fun onVideoComplete() {}

                    //视频播放失败回调
                    override fun onVideoError() {
                        // A playback error only shows a toast. The download still depends on
                        // onAdClose.
                        showShortToast("请稍后再试")
                    }

                    //广告奖励平台服务端校验不通过不会走此回调
                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String,
                        errorCode: Int,
                        errorMsg: String
                    ) {}

                    //视频播放跳过回调，table和api25下无播放告具条，不会触发此回调
                    override fun onSkippedVideo() {
                    }
                })
                // Shown immediately, with this activity as the host screen.
                mTTRewardVideoAd.showRewardVideoAd(this@VideoActivity)
            }

            // Overload that receives the loaded ad. It is left empty, like the no-argument version
            // above.
            override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
            }
        })

    }
}
