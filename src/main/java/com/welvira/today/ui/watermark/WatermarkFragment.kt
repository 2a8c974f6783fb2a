/*
 * Builds a tools screen with three parts: a fixed three-entry tool list that opens the recognition
 * activity with a type code, click handling for the other tool tiles, and a recommended-app list
 * that can download, install or launch apps. Recommended items arrive through the view model's
 * resultList and are stamped as installed or not. Clicks then drive a state kept in typeKey: 0 not
 * downloaded, 1 downloading, 2 downloaded, 3 installed. The fragment registers itself as the
 * download listener, and its running, complete and fail callbacks find the item whose url equals
 * the task key and update that item's state and progress.
 */
package com.welvira.today.ui.watermark

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.model.bean.CommonMenuBean
import com.bellelin.arch.model.bean.RecommendApkBean
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.WechatHelper
import com.bellelin.arch.utils.getChannel
import com.bellelin.arch.utils.getDeviceBrandStr
import com.bellelin.arch.utils.loge
import com.welvira.today.R
import com.welvira.today.TodayApp
import com.welvira.today.installApp
import com.welvira.today.isAppInstalled
import com.welvira.today.jumpToActivity
import com.welvira.today.jumpToMarket
import com.welvira.today.launchApp
import com.welvira.today.ui.discern.VoiceRecognitionActivity
import com.welvira.today.ui.mine.HtmlActivity
import com.welvira.today.ui.tools.MD5ModifyActivity
import com.welvira.today.ui.tools.MoreVideosActivity
import com.welvira.today.ui.tools.NoWatermarkActivity
import com.welvira.today.ui.tools.VideoExtractionActivity

import app.databinding.BaseWatermarkBinding

import permission.PermissionCallback
import permission.PermissionSettingPage
import permission.PermissionUtils

/**
 * MD5修改、去水印以及其它便捷工具
 */
class WatermarkFragment : BaseVmDbFragment<WatermarkViewModel, BaseWatermarkBinding>(), DownloadTaskListener {
    /**
     * Holds the recommended apps. The download callbacks and refreshRecommendApk use it without a
     * check, so they rely on initView having assigned it first.
     */
    lateinit var adapter: RecommendApkListAdapter
    lateinit var toolsAdapter: HomeToolsAdapter
    /**
     * Device brand string compared with each issue entry's channel to decide whether a recommended
     * app goes to the market instead of a direct download.
     */
    private var deviceBrand = "";

    override fun getLayoutId() = R.layout.watermark_fragment

    override fun initData() {
        // The recommended list is requested only outside audit mode and only for two specific
        // channel values; otherwise the list stays empty.
        if (!SPUtils.isAudit()) {
            if (getChannel(TodayApp.mContext) == "toutiao" || getChannel(TodayApp.mContext) == "kuaishou") {
                mViewModel.getRecommendApkList()
            }
        }
    }

    override fun initView() {
        // Registers this fragment with the download library so the DownloadTaskListener callbacks
        // below receive task events.
        Aria.download(this).register()
        deviceBrand = getDeviceBrandStr()
        mBinding?.apply {
            setClickListener(this@WatermarkFragment)
            val data = arrayListOf(
                CommonMenuBean(1, "文案提取", "提取视频中的文案，准确率99.9%", resources.getDrawable(R.drawable.icon_tool_main_two, null)),
                CommonMenuBean(2, "图片转文字", "智能识别，准确率99.5%", resources.getDrawable(R.drawable.icon_tool_main_three, null)),
                CommonMenuBean(3, "录音转文字", "外部录音一键导入，在线编辑", resources.getDrawable(R.drawable.icon_tool_main_four, null))
            )
            toolsAdapter = HomeToolsAdapter(mActivity)
            toolsAdapter.setOnItemClickListener(object : HomeToolsAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: CommonMenuBean) {
                    // Menu ids map to recognition types out of order: id 1 opens type 0, id 2
                    // opens type 3 and id 3 opens type 2.
                    when (data.menuId) {
                        1 -> jumpToRecognitionActivity(0)
                        2 -> jumpToRecognitionActivity(3)
                        3 -> jumpToRecognitionActivity(2)
                    }
                }
            })

            // Guards against stacking a second decoration when the view is initialised again on
            // the same list.
            if (dubbingList.itemDecorationCount == 0) {
                dubbingList.addItemDecoration(RecyclerItemDecoration(0, mActivity, 1, 0, 0, 0, 16))
            }

            dubbingList.adapter = toolsAdapter
            toolsAdapter.refreshList(data)


            adapter = RecommendApkListAdapter(mActivity)
            adapter.setOnItemClickListener(object : RecommendApkListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: RecommendApkBean) {
                    // True when any issue entry names this device's brand and is flagged. For
                    // example, a brand that matches one flagged entry sends a not-installed app to
                    // the market.
                    val isIssue = data.issues.any {
                        it.channel == deviceBrand && it.isIssue
                    }
                    // Installed apps (typeKey 3) skip the market path so they can still be
                    // launched directly.
                    if (isIssue && data.typeKey != 3) {
                        mActivity.jumpToMarket(data.packageName)
                    } else {
                        // Storage permissions are requested before every download, install or
                        // launch action.
                        val permissions = PermissionSettingPage(this@WatermarkFragment.activity)
                        permissions.addPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                        permissions.addPermission("android.permission.READ_EXTERNAL_STORAGE")
                        permissions.request(object : PermissionCallback {
                            override fun onGranted(
                                permissions: List<String>, all: Boolean
                            ) {
                                // typeKey 1 (downloading) has no branch, so clicking an item
                                // mid-download does nothing after the permission check.
                                when (data.typeKey) {
                                    0 -> {
                                        val path = MyFileUtils.getApkRootFolder() ?: ""
                                        // Slashes are replaced so the name forms a single file
                                        // name; for example, a/b becomes a_b.
                                        val fileName = "${data.name}".replace('/', '_').replace('\\', '_')
                                        // Folder and name are joined with no separator added, so
                                        // the folder path must end in one: /apk/ plus a_b gives
                                        // /apk/a_b.apk. A null folder leaves just the file name.
                                        val sb = StringBuffer(path).append("$fileName.apk")
                                        data.downloadPath = sb.toString()
                                        data.currentProgress = 0
                                        // Passes the downloadApk payload, asking the adapter for a
                                        // partial rebind of this row.
                                        adapter.notifyItemChanged(position, "downloadApk")
                                        // Progress for this download comes back through
                                        // onTaskRunning, matched to the item by its url.
                                        Aria.download(this)
                                            .load(data.url) //下载地址
                                            .setFilePath(sb.toString()) //设置文件保存的完整路径
                                            .ignoreFilePathOccupy()   //忽略路径占用
                                            .create() //启动下载
                                    }
                                    2 -> {
                                        // Without a saved path, the item is reset to not
                                        // downloaded so the next click downloads again.
                                        if (data.downloadPath.isNullOrEmpty()) {
                                            showShortToast("安装包存在问题，请重新下载")
                                            data.typeKey = 0
                                            data.currentProgress = 0
                                            adapter.notifyItemChanged(position)
                                        } else {
                                            mActivity.installApp(data.downloadPath)
                                        }
                                    }
                                    3 -> {
                                        // Install state is re-checked at click time; if the app
                                        // was removed, the item falls back to the download state.
                                        if (isAppInstalled(mActivity, data.packageName)) {
                                            launchApp(data.packageName)
                                        } else {
                                            showShortToast("您还没有安装${data.name}，请先下载")
                                            data.typeKey = 0
                                            data.currentProgress = 0
                                            adapter.notifyItemChanged(position)
                                        }
                                    }
                                }
                            }

                            override fun onDenied(
                                permissions: List<String>, never: Boolean
                            ) {
                                showLongToast("权限未开启，请手动授予读写手机存储和应用内安装其它应用权限")
                                // Requires the fragment to be attached, because the non-null
                                // assertion throws otherwise.
                                val context = this@WatermarkFragment.context!!
                                val activity = PermissionUtils.findActivity(context)
                                if (activity != null) {
                                    PermissionSettingPage.start(activity, permissions)
                                } else {
                                    // No activity behind the context: open the permission settings page as a new task
                                    val intent = PermissionSettingPage.getSettingIntent(context, permissions)
                                    // Android requires this flag when an activity is started from
                                    // a context that is not an activity.
                                    if (context !is Activity) {
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    }
                                    context.startActivity(intent)
                                }
                            }
                        })
                    }
                }
            })
            recommendList.adapter = adapter
            // Each delivered list is re-stamped before display: installed apps get 3 and all
            // others get 0, which discards any earlier download state. A null list skips the loop
            // and is passed on as is.
            mViewModel.resultList.observe(this@WatermarkFragment, Observer {
                it?.forEach { data ->
                    if (isAppInstalled(mActivity, data.packageName)) {
                        data.typeKey = 3
                    } else {
                        data.typeKey = 0
                    }
                }
                adapter.refreshList(it)
            })
        }
    }

    /**
     * type selects the mode the recognition activity opens in; eventName is passed along with it.
     */
    fun jumpToRecognitionActivity(type: Int) {
        val bundle = Bundle().apply {
            putInt("type", type)
            putString("eventName", "dubbingText")
        }
        jumpToActivity(VoiceRecognitionActivity::class.java, true, bundle = bundle)
    }

    /**
     * Routes tile taps. The help entries open the HTML page with courseType 2 for the watermark
     * guide and courseType 1 for general help.
     */
    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.cl_batch_download -> { //批量下载
                jumpToActivity(MoreVideosActivity::class.java, true, true)
            }
            R.id.cl_clear_watermark -> { //一键清除水印
                jumpToActivity(NoWatermarkActivity::class.java, true)
            }
            R.id.cl_change_md5 -> { //MD5修改
                jumpToActivity(MD5ModifyActivity::class.java, true)
            }
            R.id.cl_clear_watermark_guide -> { //一键去水印使用说明
                startActivity(Intent(mActivity, HtmlActivity::class.java).putExtra("courseType", 2))
            }
            R.id.iv_head_help -> { //使用说明
                startActivity(Intent(mActivity, HtmlActivity::class.java).putExtra("courseType", 1))
            }
            R.id.tv_share -> {
                // Shares a fixed title, description, link and the launcher icon. If the helper
                // returns null, nothing is shared.
                WechatHelper.getInstance(mActivity, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
                    ?.shareToFriend(mActivity, "魔音素材", "这里有许多视频素材可供下载和查看，海量素材应有尽有，无论你要什么素材，魔音短视频素材都能满足你的需求", "http://p.gdown.baidu.com/dd8f34292141949dfac5eb142d309a167d51e9e355770715e99dc9b66fb58f83f75e39aac30580e559059fd03e8553294dd4e14dc8d793106504c7f39107291af5115b1072f713107e245d7a0a0ea2e3efd612ac24cad08b16792122ebd19fd278da3431079e0717f7508eaf475c71966ec3a17628ffa0ebf5b7274fe22c09f1aabe07057bf1f08199b80aeab3320209", R.mipmap.ic_launcher)
            }
            R.id.cl_video_extraction -> {
                jumpToActivity(VideoExtractionActivity::class.java, true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the screen, so apps installed from the market or the installer
        // show as installed.
        refreshRecommendApk()
    }

    /**
     * 刷新状态并查看是否已经安装过应用
     */
    private fun refreshRecommendApk() {
        // An empty adapter means the list was never loaded or came back empty, so it is fetched
        // again under the same audit and channel rules as initData.
        if (adapter.itemCount == 0) {
            if (!SPUtils.isAudit()) {
                if (getChannel(TodayApp.mContext) == "toutiao" || getChannel(TodayApp.mContext) == "kuaishou") {
                    mViewModel.getRecommendApkList()
                }
            }
        } else {
            adapter.run {
                // Only promotes items to 3. An app uninstalled in the meantime keeps its old
                // typeKey until the list reloads or the item is clicked.
                list?.forEach { apk ->
                    if (isAppInstalled(mActivity, apk.packageName)) {
                        apk.typeKey = 3
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onTaskPre(task: DownloadTask?) {}

    override fun onTaskStart(task: DownloadTask?) {}

    override fun onPre(task: DownloadTask?) {
    }

    override fun onTaskResume(task: DownloadTask?) {
    }

    override fun onTaskStop(task: DownloadTask?) {
    }

    override fun onTaskCancel(task: DownloadTask?) {
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        task?.run {
            // Finds the item whose url equals the task key. A result of -1 means the task matches
            // no shown item and is ignored.
            val index = adapter.list!!.indexOfFirst { this.key == it.url }
            if (index != -1) {
                // A failed download returns the item to 0 with zero progress so it can be retried.
                adapter.list!![index].typeKey = 0
                adapter.list!![index].currentProgress = 0
                adapter.notifyItemChanged(index)
                showShortToast("${adapter.list!![index].name}下载失败")
            }
        }
    }

    override fun onTaskComplete(task: DownloadTask?) {
        task?.run {
            val index = adapter.list!!.indexOfFirst { this.key == it.url }
            if (index != -1) {
                // Marks the item as downloaded, so the next click installs it from downloadPath.
                adapter.list!![index].typeKey = 2
                adapter.list!![index].currentProgress = 100
                adapter.notifyItemChanged(index, "downloadApk")
                showShortToast("${adapter.list!![index].name}下载完成")
            }
        }
    }

    override fun onWait(task: DownloadTask?) {
    }

    override fun onTaskRunning(task: DownloadTask?) {
        task?.run {
            val index = adapter.list!!.indexOfFirst { this.key == it.url }
            if (index != -1) {
                adapter.list!![index].typeKey = 1
                // The task's percent drives the row's progress bar, while typeKey 1 leaves clicks
                // with no action until the task completes or fails.
                adapter.list!![index].currentProgress = this.percent
                adapter.notifyItemChanged(index, "downloadApk")
            }
        }
        loge("加载进度" + task?.percent, TAG)
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {
    }
}
