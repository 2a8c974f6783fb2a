/*
 * Plays the video held by the activity's shared MaterialViewModel and lets the user copy its link
 * or save it to local storage. VIP users get either action at once, audit mode sends others to
 * MemberActivity, and everyone else must first watch a reward-video ad whose close callback runs
 * the chosen action. Saving goes through Aria: downloadVideo configures and creates the task,
 * shows a loading dialog, and the registered DownloadTaskListener callbacks hide it on completion
 * or failure. initView must run before initData and clicks, since it registers with Aria and
 * prepares the ad loader.
 */
package com.welvira.today.ui.tools

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.HttpOption
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.download.m3u8.M3U8VodOption
import com.arialyy.aria.core.processor.IVodTsUrlConverter
import com.arialyy.aria.core.task.DownloadTask
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.model.bean.VideoAnalysisBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.logd
import com.welvira.today.R
import com.welvira.today.TTAdManagerHolder
import com.welvira.today.copyContent
import com.welvira.today.jumpToActivity
import com.welvira.today.requestStoragePermission
import com.welvira.today.showLoadingDialog
import com.welvira.today.ui.material.MaterialViewModel
import com.welvira.today.ui.member.MemberActivity
import com.welvira.today.ui.mine.HtmlActivity
import app.databinding.MaterialTypeFragmentBinding
import permission.PermissionCallback
import permission.PermissionSettingPage
import permission.PermissionUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.io.File
import androidx.appcompat.app.AlertDialog

class MaterialVideoFragment : BaseVmDbFragment<BaseViewModel, MaterialTypeFragmentBinding>(),
    DownloadTaskListener {

    /**
     * Bound to the layout's position variable in initView and never changed here.
     */
    private var mType: Int = 2

    var mTTAdNative: TTAdNative? = null
    /**
     * Assigned in onRewardVideoAdLoad before its listener is attached and the ad is shown, so it
     * is never read before a load succeeds.
     */
    private lateinit var mTTRewardVideoAd: TTRewardVideoAd

    /**
     * Scoped to the hosting activity, so this fragment sees the same mVideoData as its siblings.
     */
    private val mParentVM by activityViewModels<MaterialViewModel>()

    override fun getLayoutId(): Int = R.layout.material_type_fragment

    override fun isUseViewModel(): Boolean = false

    override fun initView() {
        // Registering this fragment is what routes Aria task events to the onTask callbacks below.
        Aria.download(this).register()
        // If the ad manager is not initialised, mTTAdNative stays null, and loadRewardAd then does
        // nothing, so non-VIP users get neither copy nor download.
        if (TTAdManagerHolder.isInit()) {
            mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity)
            logd("穿山甲 mTTAdNative已初始化", TAG)
        }

        mBinding.also {
            it.clickListener = this
            it.position = mType
            it.authorText.text = "暂无视频"
        }
    }

    /**
     * Set only by the mVideoData observer; the click handlers and downloadVideo read it, so they
     * depend on data having arrived.
     */
    private lateinit var mVideoBean: VideoAnalysisBean
    override fun initData() {
        // Each emission replaces the current bean and restarts playback with the new URL.
        mParentVM.mVideoData.observe(this) {
            mVideoBean = it
            loadData(mBinding)
        }
    }

    var progressDialog: AlertDialog? = null


    private fun loadData(binding: MaterialTypeFragmentBinding) {
        binding.downloadText.text = mVideoBean.title
        // The true argument asks the player to cache while playing; the title is left empty
        // because downloadText already shows it.
        binding.player.setUp(mVideoBean.videoUrl, true, "")
        //开始播放按钮
        binding.player.startButton.performClick()
        binding.authorText.visibility = View.GONE
    }

    class VodTsUrlConverter : IVodTsUrlConverter {
        override fun convert(m3u8Url: String, tsUrls: List<String>): List<String> {
            val url = Uri.parse(m3u8Url).toString()
            // When the URL has no '/', lastIndexOf returns -1, the base becomes empty, and the
            // segment names pass through unchanged.
            val baseUrl = url.substring(0, url.lastIndexOf('/') + 1)
            val newTsUrls = ArrayList<String>()
            for (tsUrl in tsUrls) {
                newTsUrls.add(baseUrl + tsUrl)
            }
            return newTsUrls
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases every player managed by GSYVideoManager, not only this fragment's.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        mBinding.player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.player.onVideoResume()
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.tv_no_watermark_link -> {
                // Three tiers: VIP copies directly, audit mode redirects to membership, otherwise
                // a reward ad of type 0 unlocks the copy.
                if (SPUtils.getUser()?.isVIP() == true) {
                    val cmb = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.copyContent(mVideoBean.videoUrl, mActivity, "noWatermarkLink")
                    showShortToast("复制链接成功")
                } else if (SPUtils.isAudit()) {
                    showShortToast("您还不是会员")
                    jumpToActivity(MemberActivity::class.java, true)
                } else {
                    showShortToast("看完视频即可复制链接")
                    loadRewardAd(0)
                }
            }

            R.id.tv_save_video -> {
                // Storage permission is requested before any tier check, so even VIP users need it
                // granted to download.
                requestStoragePermission(mActivity, object : PermissionCallback {
                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        showShortToast("权限未开启，无法使用下载功能")
                        // The settings page opens only when the permission can no longer be
                        // requested by dialog.
                        if (PermissionUtils.isPermanentlyDenied(mActivity, permissions)
                        ) {
                            PermissionSettingPage.start(mActivity, permissions)
                        }
                    }

                    override fun onGranted(permissions: List<String>, allGrant: Boolean) {
                        if (SPUtils.getUser()?.isVIP() == true) {
                            downloadVideo()
                        } else if (SPUtils.isAudit()) {
                            showShortToast("您还不是会员")
                            this@MaterialVideoFragment.jumpToActivity(MemberActivity::class.java, true)
                        } else {
                            showShortToast("看完视频即可下载素材")
                            loadRewardAd(1)
                        }
                    }
                })
            }

            R.id.ll_look_course -> {
                startActivity(Intent(mActivity, HtmlActivity::class.java).putExtra("courseType", 2))
            }
        }
    }

    fun downloadVideo() {
        val path = MyFileUtils.getRootFolder()
        // The root folder and timestamp are joined with no separator added, e.g. "/x/" and
        // 1700000000000 give "/x/1700000000000视频.mp4"; a null root yields a bare file name.
        val fileName = StringBuffer(path ?: "").append(System.currentTimeMillis()).append("视频.mp4")
        val target = Aria.download(this)
            .load(mVideoBean.videoUrl)
            .setFilePath(fileName.toString())
            .ignoreFilePathOccupy()

        // For m3u8 sources the segments are merged into one file; the default URL conversion is
        // off, and only the "mango" source gets VodTsUrlConverter.
        if ("m3u8" == mVideoBean.type) {
            val option = M3U8VodOption()
            option.merge(true) // 在下载后是否将ts文件合并成mp4
            option.setUseDefConvert(false)
            if ("mango" == mVideoBean.source) {
                option.setVodTsUrlConvert(VodTsUrlConverter())
            }
            target.m3u8VodOption(option)
        }

        // Each extract entry becomes an HTTP header on the request; an empty list adds no option
        // at all.
        if (mVideoBean.extract != null) {
            if (mVideoBean.extract.size > 0) {
                val option = HttpOption()
                for (extract in mVideoBean.extract) {
                    option.addHeader(extract.name, extract.value)
                }
                target.option(option)
            }
        }

        // The dialog opens after create() and is hidden by onTaskComplete or onTaskFail.
        target.create()
        showProgressDialog()
    }


    /**
     * These Aria callbacks are required by the listener interface but need no handling here.
     */
    override fun onTaskPre(task: DownloadTask?) {}

    override fun onTaskResume(task: DownloadTask?) {}

    override fun onTaskStart(task: DownloadTask?) {}

    override fun onTaskCancel(task: DownloadTask?) {}

    override fun onWait(task: DownloadTask?) {}

    override fun onTaskStop(task: DownloadTask?) {}

    override fun onTaskRunning(task: DownloadTask?) {}

    override fun onNoSupportBreakPoint(task: DownloadTask?) {}

    override fun onPre(task: DownloadTask?) {}

    fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    fun showProgressDialog() {
        // Prevents a second dialog from stacking on one already showing.
        if (progressDialog != null && progressDialog?.isShowing == true) return
        progressDialog = showLoadingDialog(mActivity, "正在保存视频")
        progressDialog?.show()
    }

    override fun onTaskComplete(task: DownloadTask?) {
        // Events arriving while the fragment's menu is not visible are ignored, leaving toast and
        // dialog untouched.
        if (!isMenuVisible) return
        if (task != null) {
            // A media-scan broadcast makes the saved file visible to gallery apps; the toast and
            // dismissal happen even if the file is missing.
            val file = File(task.filePath)
            if (file.exists()) {
                val uri: Uri = Uri.fromFile(file)
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = uri
                mActivity.sendBroadcast(mediaScanIntent)
            }
            showShortToast("视频已保存到相册")
            hideProgressDialog()
        }
    }

    override fun onTaskFail(task: DownloadTask?, e: java.lang.Exception?) {
        if (!isMenuVisible) return
        showShortToast("保存失败，请重试。")
        hideProgressDialog()
    }

    /**
     * 加载激励视频
     * type 0 复制链接
     * type 1 下载视频
     */
    private fun loadRewardAd(type: Int) {
        Log.i(TAG, "TT - loadTTRewardVideo")
        // Requests a vertical reward ad whose reward name, amount and media extra are fixed for
        // both copy and download.
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_AD_CODE_ID")
            .setSupportDeepLink(true)
            .setAdCount(3)
            .setImageAcceptedSize(1080, 1920)
            .setRewardName("开启任务奖励")
            .setRewardAmount(1)
            .setUserID((SPUtils.getUser()?.userId ?: "").toString())
            .setMediaExtra("down_video")
            .setOrientation(TTAdConstant.VERTICAL)
            .build()

        // With a null mTTAdNative this call is skipped, so no callback ever fires.
        mTTAdNative?.loadRewardVideoAd(
            adSlot,
            object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) {
                    Log.e(TAG, String.format("loadRewardVideoAd:onError-%d, %s", code, message))
                }

                override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
                    // The listener is attached before showRewardVideoAd so that no interaction
                    // event is missed.
                    mTTRewardVideoAd = ttRewardVideoAd
                    mTTRewardVideoAd.setRewardAdInteractionListener(object :
                        TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {
                            Log.i(TAG, "onAdShow")
                        }

                        override fun onAdVideoBarClick() {
                            Log.i(TAG, "onAdVideoBarClick")
                        }

                        override fun onSkippedVideo() {
                        }

                        override fun onVideoComplete() {
                        }

                        override fun onVideoError() {
                            showShortToast("请稍后再试")
                        }

                        override fun onRewardVerify(
                            rewardVerify: Boolean,
                            rewardAmount: Int,
                            rewardName: String,
                            errorCode: Int,
                            errorMsg: String
                        ) {
                        }

                        // The unlocked action runs whenever the ad closes; onRewardVerify ignores
                        // its result, so skipping or finishing the ad leads to the same outcome.
                        override fun onAdClose() {
                            Log.i(TAG, "onAdClose")
                            // Type 0 copies the link; any other value, in practice 1, starts
                            // downloadVideo, which again shows the progress dialog.
                            if (type == 0) {
                                val cmb = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                cmb.copyContent(mVideoBean.videoUrl, mActivity, "noWatermarkLink")
                                showShortToast("复制链接成功")
                            } else {
                                downloadVideo()
                            }
                        }
                    })
                    // Shown as soon as it loads; onRewardVideoCached is not waited for.
                    mTTRewardVideoAd.showRewardVideoAd(mActivity)
                }

                override fun onRewardVideoCached() {}

                override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {

                }
            })

    }
}
