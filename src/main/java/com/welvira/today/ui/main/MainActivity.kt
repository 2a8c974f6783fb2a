/*
 * Runs the main screen: five fragments in a ViewPager2 that only the bottom navigation can switch,
 * with two menu items hidden when SPUtils.isAudit() is true. Each time the activity resumes, it
 * reads the clipboard after a short delay and offers a paste dialog for text that contains "http".
 * The activity is also the dialog's listener: it clears the clipboard on either button, and a
 * confirmed paste opens MaterialActivity with the link. mClipManager is assigned only in initView,
 * so checkClipboard and the dialog callbacks rely on initView having run first.
 */
package com.welvira.today.ui.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.ActivityMainBinding
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.getChannel
import com.welvira.today.OnDialogListener
import com.welvira.today.R
import com.welvira.today.TodayApp
import com.welvira.today.clearClipboard
import com.welvira.today.jumpToActivity
import com.welvira.today.jumpToMarket
import com.welvira.today.showLinkPasteDialog
import com.welvira.today.ui.college.CollegeFragment
import com.welvira.today.ui.home.HomeFragment
import com.welvira.today.ui.material.MaterialActivity
import com.welvira.today.ui.material.MaterialFragment
import com.welvira.today.ui.mine.MineFragment
import com.welvira.today.ui.watermark.WatermarkFragment

class MainActivity : BaseVmDbActivity<MainViewModel, ActivityMainBinding>(), OnDialogListener {
    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows the hint.
     */
    private var exitTime: Long = 0
    private lateinit var mClipManager: ClipboardManager

    override fun getLayoutId(): Int = R.layout.main_activity

    fun checkClipboard() {
        if (getChannel(TodayApp.mContext) == "toutiao") return//头条渠道包不检测剪贴板
        try {
            Handler().postDelayed({
                val clipData: ClipData? = mClipManager.getPrimaryClip()
                if (clipData != null && clipData.getItemCount() > 0) {
                    val itemStr: CharSequence = clipData.getItemAt(0).coerceToText(this)
                    if (itemStr.length > 0 && itemStr.contains("http")) {
                        showLinkPasteDialog(this, itemStr.toString())
                    }
                }
            }, 500)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun initData() {
    }

    override fun onNoRepeatClick(v: View) {

    }

    override fun initView() {
        mClipManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        //初始化fragment
        val fragments = arrayListOf<Fragment>().apply {
            add(HomeFragment())
            add(WatermarkFragment())
            add(MaterialFragment())
            add(CollegeFragment())
            add(MineFragment())
        }

        // 设置ViewPager2
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // 禁用滑动切换
        mBinding.viewPager.isUserInputEnabled = false
        // Keeps all five pages alive off-screen, so switching tabs does not recreate them.
        mBinding.viewPager.offscreenPageLimit = fragments.size

        //设置navigationView
        mBinding.bottomNav.itemIconTintList = null//使用自己图片不进行染色

        // 底部导航切换
        mBinding.bottomNav.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                // These indexes must match the order of the fragments list; passing false switches
                // pages without animation.
                R.id.navigation_home -> mBinding.viewPager.setCurrentItem(0, false)
                R.id.navigation_watermark -> mBinding.viewPager.setCurrentItem(1, false)
                R.id.navigation_material -> mBinding.viewPager.setCurrentItem(2, false)
                R.id.navigation_college -> mBinding.viewPager.setCurrentItem(3, false)
                R.id.navigation_mine -> mBinding.viewPager.setCurrentItem(4, false)
                else -> mBinding.viewPager.setCurrentItem(0, false)
            }
            // Returning true lets the tapped item show as selected.
            true
        }

        //处理返回数据
        mViewModel.reportResult.observe(this, Observer { it ->
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
        // Menu positions 1 and 3 are hidden while SPUtils.isAudit() is true and shown otherwise.
        mBinding.bottomNav.menu.getItem(1).isVisible = !SPUtils.isAudit()
        mBinding.bottomNav.menu.getItem(3).isVisible = !SPUtils.isAudit()
        mViewModel.getUserInfo()
    }

    /**
     * Clearing the clipboard means the same link is not offered again on the next resume.
     */
    override fun onCancelClick() {
        //清空剪贴板内容
        mClipManager.clearClipboard()
    }

    /**
     * "paste" clears the clipboard and opens MaterialActivity with the link under the key
     * "videoLink"; "appPraise" opens the market page; any other type does nothing.
     */
    override fun onConfirmClick(dialogType: String, value: String) {
        if (dialogType == "paste") {
            //清空剪贴板内容
            mClipManager.clearClipboard()
            //跳转到素材页面,带入链接
            val bundle = Bundle()
            bundle.putString("videoLink", value)
            jumpToActivity(MaterialActivity::class.java, true, bundle = bundle)
        } else if (dialogType == "appPraise") {
            mActivity?.jumpToMarket()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 双击退出程序
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms shows the hint; a press at 11500 ms differs by 1500, so
            // it exits; a press at 12500 ms would show the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(applicationContext, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                exitTime = System.currentTimeMillis()
            } else {
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                startActivity(startMain)
                System.exit(0)
            }
            // The back key is consumed in both cases, so the default back handling never runs for
            // it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        checkClipboard()
    }
}
