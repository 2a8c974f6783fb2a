/*
 * Shows one tab of material parsed from a video: the cover picture (type 0) or the title text
 * (type 3), and saves or copies it. The material type comes in through the fragment arguments, and
 * the parsed data comes from the activity-scoped MaterialViewModel. Saving the picture goes
 * through a storage permission request, then either a direct download for VIP users, the member
 * page, or a rewarded video ad whose close starts the download. The download runs through Aria,
 * and this fragment is registered as its listener, so the completion and failure callbacks close
 * the loading dialog that downloadPic opens.
 */
package com.welvira.today.ui.material

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.model.bean.PicBean
import com.bellelin.arch.model.bean.VideoAnalysisBean
import com.bellelin.arch.utils.GlideUtils
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.logd
import com.welvira.today.R
import com.welvira.today.TTAdManagerHolder
import com.welvira.today.copyContent
import com.welvira.today.jumpToActivity
import com.welvira.today.requestStoragePermission
import com.welvira.today.showLoadingDialog
import com.welvira.today.ui.member.MemberActivity
import com.welvira.today.ui.mine.HtmlActivity
import app.databinding.MaterialTypeFragmentBinding
import permission.PermissionCallback
import permission.PermissionSettingPage
import permission.PermissionUtils
import java.io.File

class MaterialTypeFragment : BaseVmDbFragment<BaseViewModel, MaterialTypeFragmentBinding>(), DownloadTaskListener{

    companion object {
        @JvmStatic
        fun newInstance(type: Int) = MaterialTypeFragment().apply {
            arguments = Bundle().apply {
                putInt("materialType", type)
            }
        }
    }

    lateinit var mAdapter: MaterialPicAdapter
    private val mPicList = ArrayList<PicBean>()
    /**
     * Select-all state; each tap on titleText flips it and copies it onto every PicBean.
     */
    private var mCheckAll = false
    private var mType = 0
    private val mParentVM by activityViewModels<MaterialViewModel>()
    /**
     * Set only by the mVideoData observer, so loadData and the save or copy actions need data to
     * have arrived first.
     */
    private lateinit var mVideoBean: VideoAnalysisBean
    private var downloadNum = 0
    //--------------------------------
    var mTTAdNative: TTAdNative? = null
    /**
     * Holds the most recently loaded reward ad.
     */
    private lateinit var mTTRewardVideoAd: TTRewardVideoAd
    //--------------------------------
    var progressDialog: AlertDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.material_type_fragment
    }

    private fun changeCheckAll(){
        resources.getDrawable(if (mCheckAll) R.drawable.icon_pic_check_sel else R.drawable.icon_pic_check_def, null).apply {
            // Bounds must be set by hand because setCompoundDrawables, unlike the intrinsic-bounds
            // variant, draws nothing for a drawable with empty bounds.
            setBounds(0, 0, minimumWidth, minimumHeight)
        }.let {
            mBinding.titleText.setCompoundDrawables(it, null, null, null)
        }
    }

    private fun loadData(binding: MaterialTypeFragmentBinding){
        // Rebuilds the list on every emission with all items unselected, so earlier selections are
        // dropped.
        mPicList.clear()
        mVideoBean.posters.forEach {
            mPicList.add(PicBean(it, false))
        }
        // Type 0 fills the cover image and type 3 shows the title; types 1 and 2 only rebuild the
        // list.
        when(mType){
            0 -> {
                GlideUtils.LoadImage(binding.coverImage, mVideoBean.poster)
            }
            3 -> {
                binding.likeText.text = mVideoBean.title
                binding.collectText.text = "复制文案"
            }
        }
        // Hides the "nothing here" placeholder once data exists.
        binding.authorText.visibility = View.GONE
    }

    override fun isUseViewModel(): Boolean = false

    override fun initView() {
        //注册下载回调
        Aria.download(this).register()
        //穿山甲广告加载
        if(TTAdManagerHolder.isInit()){
            mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity)

            logd("穿山甲 mTTAdNative已初始化", TAG)
        }
        arguments?.getInt("materialType", 0)?.let {
            mType = it
        }
        mBinding.apply {
            clickListener = this@MaterialTypeFragment
            position = mType
            // The empty-state text depends on the type: types 0 and 1 get the picture text, type 2
            // the video text, and any other value the copy text.
            authorText.text = when(mType) {
                0,1 -> "暂无图片"
                2 -> "暂无视频"
                else -> "暂无文案"
            }
            titleText.setOnClickListener {
                mCheckAll = !mCheckAll
                changeCheckAll()
                mPicList.forEach {
                    it.select = mCheckAll
                }
                // The whole list is handed back, so the adapter redraws with the new flags.
                mAdapter.refreshList(mPicList)
            }
        }
    }

    override fun initData() {
        // Observes with the fragment as owner, so updates stop after the fragment is destroyed.
        mParentVM.mVideoData.observe(this){
            mVideoBean = it
            loadData(mBinding)
        }
    }

    override fun onNoRepeatClick(v: View) {
        when(v.id){
            R.id.tv_save_material -> {
                when(mType){
                    0 -> {
                        requestStoragePermission(mActivity, object : PermissionCallback{
                            override fun onGranted(granted: MutableList<String>?, all: Boolean) {
                                // Checked in this order: VIP downloads at once; otherwise the
                                // audit flag sends the user to MemberActivity; otherwise a reward
                                // ad is shown first.
                                if (SPUtils.user?.isVIP() == true) {
                                    downloadPic()
                                } else if (SPUtils.isAudit()) {
                                    showShortToast("您还不是会员")
                                    this@MaterialTypeFragment.jumpToActivity(MemberActivity::class.java, true)
                                } else {
                                    showShortToast("看完视频即可下载素材")
                                    loadRewardAd()
                                }
                            }

                            override fun onDenied(denied: MutableList<String>?, never: Boolean) {
                                showShortToast("权限未开启，无法使用下载功能")
                                // Only a permanent denial opens the system settings page; an
                                // ordinary denial just shows the toast.
                                if (PermissionUtils.isPermanentlyDenied(mActivity, denied)) {
                                    PermissionSettingPage.start(mActivity, denied)
                                }
                            }
                        })
                    }
                    // Type 3 copies the title text rather than downloading; other types ignore the
                    // save button.
                    3 -> {
                        val clip = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clip.copyContent(mVideoBean.title, mActivity, "materialTxt")
                        showShortToast("复制文案成功")
                    }
                }
            }
            R.id.ll_look_course -> {
                // Opens the tutorial page with courseType 2.
                startActivity(Intent(mActivity, HtmlActivity::class.java).apply{
                    putExtra("courseType", 2)
                })
            }
        }
    }

    private fun loadRewardAd(){
        Log.i(TAG, "TT - loadTTRewardVideo")
        val user = SPUtils.user
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_AD_CODE_ID") //广告位id
            .setSupportDeepLink(true)
            .setAdCount(3)
            .setImageAcceptedSize(1080, 1920)
            .setRewardName("开启任务奖励") //奖励的名称
            .setRewardAmount(1)  //奖励的数量
            .setUserID((user?.userId ?: "").toString())//用户id
            .setMediaExtra("down_video") //附加参数
            .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
            .build()

        // Nothing happens on error apart from the log line; the user sees no message.
        mTTAdNative?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener{
            override fun onError(code: Int, message: String) {
                Log.e(TAG, String.format("loadRewardVideoAd:onError-%d, %s", code, message))
            }

            override fun onRewardVideoCached() {

            }

            override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {

            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                // The ad is stored, given its listener, and then shown straight away.
                mTTRewardVideoAd = ad
                mTTRewardVideoAd.setRewardAdInteractionListener( object : TTRewardVideoAd.RewardAdInteractionListener{
                    override fun onAdShow() {
                        Log.i(TAG, "onAdShow")
                    }

                    override fun onAdVideoBarClick() {
                        Log.i(TAG, "onAdVideoBarClick")
                    }

                    // Closing the ad is what starts the download.
                    override fun onAdClose() {
                        Log.i(TAG, "onAdClose")
                        downloadPic()
                    }

                    // 视频播放完成回调
                    override fun onVideoComplete() {
                    }

                    override fun onVideoError() {
                        showShortToast("请稍后再试")
                    }

                    //视频播放完成后，奖励一个奖励的发放回调
                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String) {
                    }

                    // 视频跳过回调
                    override fun onSkippedVideo() {

                    }

                })
                mTTRewardVideoAd.showRewardVideoAd(mActivity)
            }
        })
    }

    fun downloadPic(){
        // The root folder and the file name are joined with no separator, so the root must end in
        // one; for example, root R and time 12345 give R12345单图.jpg. A null root leaves only the
        // bare name.
        val stringBuffer = StringBuffer(MyFileUtils.getRootFolder() ?: "")
        stringBuffer.append(System.currentTimeMillis()).append("单图.jpg")

        // Always downloads the single cover poster, not the selected list items;
        // ignoreFilePathOccupy lets it write even if that path is already in use.
        Aria.download(this)
            .load(mVideoBean.poster)
            .setFilePath(stringBuffer.toString())
            .ignoreFilePathOccupy()
            .create()

        // The dialog stays open until onTaskComplete or onTaskFail hides it.
        showProgressDialog()
    }

    /**
     * 隐藏进度条
     */
    fun hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    override fun onWait(task: DownloadTask?) {

    }

    override fun onPre(task: DownloadTask?) {

    }

    override fun onTaskPre(task: DownloadTask?) {

    }

    override fun onTaskStart(task: DownloadTask?) {

    }

    override fun onTaskRunning(task: DownloadTask?) {

    }

    override fun onTaskResume(task: DownloadTask?) {

    }

    override fun onTaskStop(task: DownloadTask?) {

    }

    override fun onTaskCancel(task: DownloadTask?) {

    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        // Returns early unless isMenuVisible is true, so a fragment whose menu is hidden shows no
        // toast and leaves its dialog open.
        if(!isMenuVisible) return
        showShortToast("保存失败，请重试。")
        hideProgressDialog()
    }

    override fun onTaskComplete(task: DownloadTask?) {
        //下载完成回调
        if(!isMenuVisible) return
        task?.apply {
            File(filePath).also { file ->
                if(file.exists()){
                    // The media-scan broadcast makes the gallery pick up the new file; it is sent
                    // only if the file exists.
                    val uri = Uri.fromFile(file)
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                        data = uri
                    }
                    mActivity.sendBroadcast(intent)
                }
            }
            // Shown whenever the task is not null, even if the file was not found.
            showShortToast("图片已保存到相册")
            hideProgressDialog()
        }
    }

    fun showProgressDialog() {
        // Stops a second dialog from stacking over one that is already showing; a dismissed dialog
        // is replaced with a new one.
        if (progressDialog != null && progressDialog!!.isShowing) {
            return
        }
        progressDialog = showLoadingDialog(mActivity, "正在保存图片")
        progressDialog?.show()
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {

    }
}
