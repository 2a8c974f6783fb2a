/*
 * Shows a payment success screen: the title bar has fixed text, its first item closes the
 * activity, and the headline appends the memberType intent extra.
 */
package com.welvira.today.ui.member

import android.view.View
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity
import com.welvira.today.R
import app.databinding.OpenSuccessActivityBinding

class OpenSuccessActivity : BaseVmDbActivity<BaseViewModel, OpenSuccessActivityBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.open_success_activity
    }

    override fun initView() {
        mBinding?.run {
            includedTitle.firstItem.setOnClickListener { finish() }
            includedTitle.titleView.text = "支付成功"
            // A missing memberType extra gives null, which the string template prints as the text
            // null.
            titleText.text = "恭喜用户开通${intent.getStringExtra("memberType")}"
        }
    }

    override fun onNoRepeatClick(v: View) {
    }

    override fun initData() {
    }
}
