package com.welvira.today.ui.mine

import android.view.View
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity
import com.welvira.today.R
import app.databinding.TitleBarBinding

class AboutActivity : BaseVmDbActivity<BaseViewModel, TitleBarBinding>() {

    override fun initView() {
        mBinding?.run {
            bottomBar.title.setOnClickListener {
                finish()
            }
            bottomBar.titleText.text = "关于我们"

            title.setOnClickListener {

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
