/*
 * Fragment base that wires a binding, an optional view model and a load-once guard. onCreateView
 * inflates the binding tied to the view's lifecycle. onViewCreated then creates the view model,
 * applies the immersion bar, calls initView and runs initData at once unless lazy. The dataLoaded
 * flag lets onResume call initData only when it has not yet run for the current view.
 */
package com.bellelin.arch.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bellelin.arch.utils.NoRepeatClickListener
import com.bellelin.arch.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar

/**
 * Fragment base: inflates the binding, creates the fragment's view model, then initView and initData
 * (initData waits for the first onResume when isLazyLoad()).
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment(), NoRepeatClickListener {
    lateinit var mBinding: DB
    lateinit var mViewModel: VM
    lateinit var mActivity: AppCompatActivity
    val TAG: String = javaClass.simpleName
    private var dataLoaded = false

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initData()

    open fun isLazyLoad(): Boolean = false
    open fun isImmersionBarEnabled(): Boolean = false
    open fun isUseViewModel(): Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not an AppCompatActivity; the toast helpers use this as
        // their context.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the root itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The view's lifecycle, not the fragment's, so bound LiveData stops being observed when
        // the view is destroyed while the fragment survives.
        mBinding.lifecycleOwner = viewLifecycleOwner
        // First pass now (it attaches the binding's own click callbacks), before initView sets its own.
        mBinding.executePendingBindings()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isUseViewModel()) mViewModel = ViewModelProvider(this)[viewModelClass(javaClass)]
        if (isImmersionBarEnabled()) ImmersionBar.with(this).init()
        initView()
        // Reset for each new view, so after the view is recreated (for example on return from the
        // back stack) initData runs again.
        dataLoaded = false
        if (!isLazyLoad()) loadData()
    }

    override fun onResume() {
        super.onResume()
        // When lazy, the first resume after the view exists does the load; later resumes find
        // dataLoaded true and return.
        loadData()
    }

    private fun loadData() {
        if (dataLoaded) return
        dataLoaded = true
        initData()
    }

    fun showShortToast(msg: String) = ToastUtils.showShortToast(mActivity, msg)

    fun showLongToast(msg: String) = ToastUtils.showLongToast(mActivity, msg)
}
