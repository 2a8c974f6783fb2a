package com.bellelin.arch.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Activity base whose content is a data-binding layout.
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {
    lateinit var mBinding: DB

    override fun setContent() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // LiveData read by the layout is observed with this activity's lifecycle.
        mBinding.lifecycleOwner = this
        // The bindings attach their own click callbacks on the first pass: run it now, so that what
        // initView sets afterwards holds.
        mBinding.executePendingBindings()
    }
}
