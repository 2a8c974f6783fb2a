/*
 * Builds the settings screen as a list of menu rows and maps each row tap to an action. A tap can
 * clear caches and refresh the cache-size row, open HtmlActivity or AboutActivity, or show the
 * logout dialog. The rows are built once in initView from fixed labels plus the current version
 * name and total cache size. Logging out clears the session through SPUtils and finishes the
 * activity, either from emptyText or from onConfirmClick.
 */
package com.welvira.today.ui.mine

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import app.databinding.RecyclerBindingBase
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.CommonMenuBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.clearAllCache
import com.bellelin.arch.utils.getTotalCacheSize
import com.bellelin.arch.utils.getVersionName
import com.welvira.today.OnDialogListener
import com.welvira.today.R
import com.welvira.today.TodayApp
import com.welvira.today.popupLogoutDialog

class SettingActivity : BaseVmDbActivity<BaseViewModel, RecyclerBindingBase>(), OnDialogListener {
    /**
     * Created in initView; the click listener refers back to it to redraw the cache row.
     */
    lateinit var adapter: MineMenusAdapter

    override fun initView() {
        // Row order matters: the cache handler updates menuList[1] and notifies position 1, so the
        // cache row must stay second.
        val menuList = arrayListOf(
            CommonMenuBean(
                CommonMenuBean.MENU_VERSION,
                "软件版本",
                getVersionName(mActivity),
                null
            ),
            CommonMenuBean(
                CommonMenuBean.MENU_CACHE,
                "清除缓存",
                getTotalCacheSize(TodayApp.mContext),
                null
            ),
            CommonMenuBean(CommonMenuBean.MENU_AGREEMENT, "用户协议", "", null),
            CommonMenuBean(
                CommonMenuBean.MENU_PRIVACY, "隐私政策",
                "", null
            ),
            CommonMenuBean(CommonMenuBean.MENU_ABOUT, "关于我们", "", null),
            CommonMenuBean(CommonMenuBean.MENU_CANCELLATION, "注销用户", "", null)
        )
        adapter = MineMenusAdapter(mActivity!!)
        adapter.setOnItemClickListener(object : MineMenusAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: CommonMenuBean) {
                when (data.menuId) {
                    CommonMenuBean.MENU_CACHE -> {
                        // Clearing runs before the size is read again, so the row shows what
                        // remains after the clear; notifyItemChanged(1) redraws only that row.
                        clearAllCache(TodayApp.mContext)
                        menuList[1].menuDesc = getTotalCacheSize(TodayApp.mContext)
                        adapter.notifyItemChanged(1)

                        // A throwaway WebView exists only to clear the WebView cache, disk files
                        // included since the argument is true, and is destroyed right after.
                        val webView = WebView(this@SettingActivity)
                        webView.clearCache(true)
                        webView.destroy()
                    }

                    // The agreement row passes courseType 4 and the privacy row passes 5 to
                    // HtmlActivity, the same values that WelcomeFragment's links send.
                    CommonMenuBean.MENU_AGREEMENT ->
                        startActivity(
                            Intent(
                                mActivity,
                                HtmlActivity::class.java
                            ).putExtra("courseType", 4)
                        )

                    CommonMenuBean.MENU_PRIVACY ->
                        startActivity(
                            Intent(
                                mActivity,
                                HtmlActivity::class.java
                            ).putExtra("courseType", 5)
                        )

                    CommonMenuBean.MENU_ABOUT ->
                        startActivity(
                            Intent(
                                mActivity,
                                AboutActivity::class.java
                            )
                        )

                    CommonMenuBean.MENU_CANCELLATION -> {
                        popupLogoutDialog(mActivity)
                    }
                }
            }
        })

        mBinding?.run {
            titleInclude.titleView.text = "更多设置"
            titleInclude.rootLayout.setBackgroundColor(Color.WHITE)
            titleInclude.firstItem.setOnClickListener { finish() }
            listView.adapter = adapter
            adapter.refreshList(menuList)
            emptyText.setOnClickListener {
                SPUtils.logout()
                finish()
            }
        }

    }

    override fun initData() {

    }

    override fun onNoRepeatClick(v: View) {

    }

    /**
     * Any dialog confirming through OnDialogListener logs out, whatever its dialogType or value.
     */
    override fun onConfirmClick(dialogType: String, value: String) {
        SPUtils.logout()
        finish()
    }

    override fun onCancelClick() {
    }

    override fun getLayoutId() = R.layout.setting_activity
}
