package com.bellelin.arch.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bellelin.arch.utils.NoRepeatClickListener
import com.bellelin.arch.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.ParameterizedType

/**
 * Activity base: immersion bar, content view, the view model typed by the subclass, then initView and initData.
 */
abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity(), NoRepeatClickListener {
    /**
     * Left unset when getUseViewModel() is false; reading it then throws.
     */
    lateinit var mViewModel: VM
    lateinit var mActivity: AppCompatActivity
    val TAG: String = javaClass.simpleName

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initData()

    open fun getUseViewModel(): Boolean = true

    open fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    open fun setContent() {
        setContentView(getLayoutId())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this
        initImmersionBar()
        setContent()
        // Created before initView so that initView and initData can use it.
        if (getUseViewModel()) mViewModel = ViewModelProvider(this)[viewModelClass(javaClass)]
        initView()
        initData()
    }

    fun showShortToast(msg: String) = ToastUtils.showShortToast(this, msg)

    fun showLongToast(msg: String) = ToastUtils.showLongToast(this, msg)
}

/** The first type argument of the nearest generic superclass: the view model class a screen declares. */
@Suppress("UNCHECKED_CAST")
internal fun <VM> viewModelClass(cls: Class<*>): Class<VM> {
    var type = cls.genericSuperclass
    // Walks up past non-generic subclasses, such as one screen extending another. For
    // BaseVmDbActivity<VM, DB>, index 0 is VM.
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    return type.actualTypeArguments[0] as Class<VM>
}
