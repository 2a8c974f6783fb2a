/*
 * Shows the about screen from the about_activity layout; initView titles the bottom bar and makes
 * its first item close the activity.
 */
package com.welvira.today.ui.mine

import android.view.View
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity
import com.welvira.today.R
import app.databinding.AboutActivityBinding

class AboutActivity : BaseVmDbActivity<BaseViewModel, AboutActivityBinding>() {

    override fun initView() {
        // mBinding is nullable, so all of this setup is skipped when no binding exists.
        mBinding?.run {
            bottomBar.firstItem.setOnClickListener {
                finish()
            }
            bottomBar.titleView.text = "关于我们"

            appName.setOnClickListener {

            }
        }
    }

    override fun initData() {

    }

    override fun onNoRepeatClick(v: View) {

    }

    override fun getLayoutId(): Int {
        return R.layout.about_activity
    }
}
