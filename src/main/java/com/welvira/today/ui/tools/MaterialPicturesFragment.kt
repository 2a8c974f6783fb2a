/*
 * Shows a video's poster images in a grid, lets the user select some or all of them, and saves the
 * selected images as one Aria group download. Data arrives from the activity-scoped
 * MaterialViewModel's mVideoData, and each emission rebuilds mPicList as unselected entries with a
 * new adapter. Item clicks and the title's check-all toggle both change the select flags in
 * mPicList, and mCheckAll follows them. Saving runs through the storage permission request, then a
 * direct download, the member page or a rewarded video whose close starts the download. initView
 * registers the fragment with Aria, so the completion or failure callbacks close the progress
 * dialog that downloadPic opens.
 */
package com.welvira.today.ui.tools

import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadGroupTaskListener
import com.arialyy.aria.core.task.DownloadGroupTask
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.model.bean.PicBean
import com.bellelin.arch.model.bean.VideoAnalysisBean
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.logd
import com.welvira.today.R
import com.welvira.today.TTAdManagerHolder
import com.welvira.today.jumpToActivity
import com.welvira.today.requestStoragePermission
import com.welvira.today.showLoadingDialog
import com.welvira.today.ui.material.MaterialPicAdapter
import com.welvira.today.ui.material.MaterialViewModel
import com.welvira.today.ui.member.MemberActivity
import app.databinding.MaterialTypeFragmentBinding
import permission.PermissionCallback
import permission.PermissionSettingPage
import permission.PermissionUtils

/**
 * The fragment is its own Aria group listener; only the completion and failure callbacks touch the
 * UI, and the rest are empty.
 */
class MaterialPicturesFragment : BaseVmDbFragment<BaseViewModel, MaterialTypeFragmentBinding>(),
    DownloadGroupTaskListener {

    /**
     * Only the declaration assigns this private field, so isUseViewModel always reports false to
     * the base class.
     */
    private var useViewModel: Boolean = false
    override fun isUseViewModel(): Boolean {
        return useViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.material_type_fragment
    }

    lateinit var mAdapter: MaterialPicAdapter
    /**
     * True only after an item click leaves every entry selected, or after the title toggle sets
     * every entry to true.
     */
    private var mCheckAll = false                //是否全选
    /**
     * Adapter click positions are used as indexes into this list, so the list and the adapter must
     * keep the same order; refreshList is called after bulk changes.
     */
    private var mPicList = ArrayList<PicBean>()          //展示列表数据集合
    /**
     * Bound to the layout's position variable in initView and not changed in this fragment.
     */
    private var mType = 1

    private val mParentVM: MaterialViewModel by activityViewModels()
    /**
     * Assigned only by the mVideoData observer, so loadData can run only after the first emission.
     */
    private lateinit var mVideoBean: VideoAnalysisBean
    private var downloadNum = 0
    //变更全选样式
    private fun changeCheckAll() {

        // Picks the selected or default check icon from the current mCheckAll.
        val drawable =
            resources.getDrawable(
                if (mCheckAll) R.drawable.icon_pic_check_sel
                else R.drawable.icon_pic_check_def,
                null
            )
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set here or
        // the icon has no size.
        drawable.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
        mBinding.titleText.setCompoundDrawables(drawable,null,null,null)
    }


    /**
     * Rebuilds the list from mVideoBean.posters with every entry unselected and creates a fresh
     * adapter, so earlier selections are lost.
     */
    private fun loadData(binding: MaterialTypeFragmentBinding) {
        mPicList.clear()
        for (poster in mVideoBean.posters) {
            mPicList.add(
                PicBean(poster,false)
            )
        }

        mAdapter = MaterialPicAdapter(mActivity).apply {
            setOnItemClickListener(object : MaterialPicAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: PicBean) {
                    // Flips the flag on the list entry at the clicked position, using the
                    // adapter's data as the current value.
                    mPicList[position].apply {
                        select = !data.select
                    }
                    mAdapter.notifyItemChanged(position)     // 换成变化效果
                    // For example, with 3 entries and 2 selected, 3 == 2 gives false; selecting
                    // the third gives 3 == 3, which is true.
                    mCheckAll = mPicList.size == mPicList.count { it.select }
                    changeCheckAll()
                }
            })
        }

        // loadData runs on every emission, so without this check each call would stack one more
        // decoration and add its spacing again.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(RecyclerItemDecoration(3, mActivity, 2, 6, 15, 6, 15))
        }
        binding.recyclerView.adapter = mAdapter
        mAdapter.refreshList(mPicList)
        // The "暂无图片" placeholder set in initView is hidden as soon as any video data arrives.
        binding.authorText.visibility = View.GONE
    }

    override fun initData() {
        // Each emission replaces mVideoBean and rebuilds the grid.
        mParentVM.mVideoData.observe(this, { 
            mVideoBean = it
            loadData(mBinding)
        } )
    }

    /**
     * Stays null when TTAdManagerHolder is not initialized; loadRewardAd's safe call then requests
     * no ad.
     */
    var mTTAdNative: TTAdNative? = null

    override fun initView() {
        // Aria delivers the group task callbacks below to this fragment only after this
        // registration.
        Aria.download(this).register()
        if (TTAdManagerHolder.isInit()){
            mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity)
            logd("穿山甲 mTTAdNative已初始化", TAG)
        }

        // The binding's first pass installs its own click callbacks; running it now keeps the
        // check-all listener below from being replaced by it.
        mBinding.executePendingBindings()
        // Hands the fragment to the layout as its click listener and sets the empty-state text,
        // which stays until data loads.
        mBinding.run {
            clickListener = this@MaterialPicturesFragment
            position = mType
            authorText.text = "暂无图片"
            // Flips mCheckAll and copies it to every entry; the isInitialized check is needed
            // because the title can be tapped before the first data creates the lateinit adapter.
            titleText.setOnClickListener {
                mCheckAll = !mCheckAll
                changeCheckAll()
                mPicList.forEach { bean: PicBean ->bean.select = mCheckAll }
                if (::mAdapter.isInitialized) mAdapter.refreshList(mPicList)
            }
        }

    }

    /**
     * Assigned only in onRewardVideoAdLoad.
     */
    private lateinit var mTTRewardVideoAd: TTRewardVideoAd

    /**
     * Requests a vertical rewarded video for the current user id, or an empty id when no user is
     * stored, and shows it as soon as it loads, without waiting for the cache callbacks.
     */
    private fun loadRewardAd() {
        Log.i(TAG, "TT - loadTTRewardVideo")
        //创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_TT_REWARD_CODE_ID") //广告位id
            .setSupportDeepLink(true)
            .setAdCount(3) //请求广告数量
            .setImageAcceptedSize(1080, 1920)
            .setRewardName("开启任务奖励") //奖励的名称
            .setRewardAmount(1)  //奖励的数量
            .setUserID((SPUtils.user?.userId ?: "").toString())//用户id
            .setMediaExtra("down_video") //附加参数
            .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向：竖屏
            .build()
        //请求广告，对请求回调的广告作渲染处理

        mTTAdNative?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            // The interaction listener is attached before showRewardVideoAd so that the close
            // event reaches downloadPic.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {

                mTTRewardVideoAd = ad
                mTTRewardVideoAd.setRewardAdInteractionListener(object :
                    TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        Log.i(TAG, "onAdShow")
                    }

                    override fun onAdVideoBarClick() {
                        Log.i(TAG, "onAdVideoBarClick")
                    }

                    // 看完广告后开始下载
                    override fun onAdClose() {
                        Log.i(TAG, "onAdClose")
                        // The download uses whatever entries are selected at the moment the ad
                        // closes.
                        downloadPic()
                    }

                    override fun onVideoComplete() {
                    }

                    override fun onVideoError() {
                        // A playback error only shows a toast; no download starts.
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

                    override fun onSkippedVideo() {
                    }
                })
                mTTRewardVideoAd.showRewardVideoAd(mActivity)
            }

            // A load failure is only logged, so the user sees no further message.
            override fun onError(code: Int, message: String) {
                Log.e(TAG, String.format("loadRewardVideoAd:onError-%d, %s", code, message))
            }

            override fun onRewardVideoCached() {}

            override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {

            }
        })

    }

    /**
     * Selected entries become one Aria group task, and the progress dialog opens.
     */
    fun downloadPic() {
        val dataList = mPicList.filter {
            it.select
        }
        // url -> path
        if (dataList.isNotEmpty()) {
            val loadPaths = ArrayList<String>()
            val saveNames = ArrayList<String>()
            downloadNum = dataList.size
            dataList.forEachIndexed {i:Int,pic: PicBean ->
                loadPaths.add(pic.picUrl)
                // Save names follow the order of loadPaths; the index keeps names distinct within
                // a group, e.g. T多图0.jpg, T多图1.jpg, T多图2.jpg.
                saveNames.add("${System.currentTimeMillis()}多图${i}.jpg")
            }
            // setSubFileName pairs each name with the URL at the same index in loadPaths;
            // unknownSize creates the task without known file sizes, and ignoreFilePathOccupy lets
            // creation go ahead when the target path is already in use.
            Aria.download(this)
                .loadGroup(loadPaths)
                .setDirPath(MyFileUtils.getRootFolder() ?: "")
                .ignoreFilePathOccupy()
                .setSubFileName(saveNames)
                .unknownSize()
                .create()
            // This dialog closes only in onTaskComplete or onTaskFail.
            showProgressDialog()
        } else {
            // With nothing selected, no task is created and the user is asked to pick images.
            showShortToast("请选择要保存的图片")
        }
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.tv_save_material -> {
                requestStoragePermission(mActivity,object : PermissionCallback {
                    // On denial, a toast is shown, and the system settings page opens only when
                    // the permission is permanently denied.
                    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                        showShortToast("权限未开启，无法使用下载功能")
                        if (PermissionUtils.isPermanentlyDenied(
                                mActivity, permissions
                            )
                        ) {
                            PermissionSettingPage.start(mActivity, permissions)
                        }
                    }

                    // Users for whom isVIP() returns true download at once; for the rest,
                    // SPUtils.isAudit() chooses between the member page and a rewarded video.
                    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                        if (SPUtils.user?.isVIP() == true) {
                            downloadPic()
                        } else {
                            if (SPUtils.isAudit()) {
                                showShortToast("您还不是会员")
                                jumpToActivity(MemberActivity::class.java, true)
                            } else {
                                showShortToast("看完视频即可下载素材")
                                loadRewardAd()
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onTaskPre(task: DownloadGroupTask?) {

    }

    override fun onTaskComplete(task: DownloadGroupTask?) {
        // Returns early when isMenuVisible is false, so a page that is not current shows no toast
        // and leaves the dialog open.
        if (!isMenuVisible) return
        // With a null task nothing happens, and the dialog stays open.
        task?.let {
                showShortToast("图片已保存到相册")
                hideProgressDialog()
            }
    }

    override fun onNoSupportBreakPoint(task: DownloadGroupTask?) {

    }

    override fun onTaskResume(task: DownloadGroupTask?) {

    }

    override fun onTaskStop(task: DownloadGroupTask?) {

    }

    override fun onTaskCancel(task: DownloadGroupTask?) {

    }

    /**
     * Unlike completion, failure does not check the task before showing the retry message.
     */
    override fun onTaskFail(task: DownloadGroupTask?, e: Exception?) {
        if (!isMenuVisible) return
        showShortToast("保存失败，请重试。")
        hideProgressDialog()
    }

    override fun onTaskStart(task: DownloadGroupTask?) {

    }

    override fun onWait(task: DownloadGroupTask?) {

    }

    var progressDialog: AlertDialog? = null
    fun showProgressDialog() {
        // Prevents a second dialog when a save is started again while one is already showing.
        if (progressDialog?.isShowing == true) {
            return
        }
        progressDialog = showLoadingDialog(mActivity, "正在保存图片...")
        progressDialog?.show()
    }

    fun hideProgressDialog() {
        // The reference is kept, but isShowing turns false after dismiss, so the next
        // showProgressDialog builds a new dialog.
        progressDialog?.dismiss()
    }

    override fun onPre(task: DownloadGroupTask?) {

    }

    override fun onTaskRunning(task: DownloadGroupTask?) {

    }
}
