/*
 * Shows a purchased course after payment and offers actions on its pan data: a guide page in a
 * WebView, copying the extraction code to the clipboard, and launching an external app by package
 * name. initView reads the course bean from the intent and fills the layout. Clicks reach
 * onNoRepeatClick through the binding's setClickListener(this). The copy action relies on
 * detailBean having been set in initView.
 */
package com.welvira.today.ui.material

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.webkit.WebSettings
import app.databinding.PaymentFinishActivityBinding
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean
import com.welvira.today.R
import com.welvira.today.TodayApp
import com.welvira.today.copyContent
import com.welvira.today.isAppInstalled
import com.welvira.today.jumpToActivity
import com.welvira.today.launchApp
import com.welvira.today.ui.mine.CustomServiceActivity

/**
 * 视频课程购买成功会跳页面
 * 度娘盘
 */
class PaymentFinishActivity : BaseVmDbActivity<BaseViewModel, PaymentFinishActivityBinding>() {

    private var detailBean: MaterialCollegeCourseBean? = null
    private var mClipboardManager: ClipboardManager? = null
    private var jumpType: String = ""   //跳转类型

    override fun initView() {
        mBinding?.let {
            it.setClickListener(this)
            // Any non-null "type" extra, whatever its value, hides the buy-success block. Without
            // the extra, that block stays as laid out.
            intent.getStringExtra("type").let { type ->
                if(type != null) {
                    it.llBuySuccess.visibility = View.GONE
                }
            }
            // Precondition: callers put a MaterialCollegeCourseBean under "materialDetail",
            // because the cast is to a non-null type.
            detailBean = intent.getSerializableExtra("materialDetail") as MaterialCollegeCourseBean
            // JavaScript and DOM storage let the guide page run its scripts.
            // LOAD_CACHE_ELSE_NETWORK serves a cached copy of the page before going to the
            // network.
            it.guideWebView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadsImagesAutomatically = true
                blockNetworkImage = false
                useWideViewPort = false
                loadWithOverviewMode = false
                allowFileAccess = true
                setAppCacheEnabled(true)
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            }

            detailBean?.let { bean ->
                it.setCourse(bean)
                it.titleBarBinding.titleTextView.text = detailBean?.title

                // The guide URL comes from the bean's pan data, so each purchased course can show
                // its own guide page.
                it.guideWebView.loadUrl(detailBean!!.pan.guide)
            }
            it.titleBarBinding.backView.setOnClickListener { finish() }
        }
    }

    override fun initData() {}

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            //自定义客服
            R.id.ll_service -> jumpToActivity(CustomServiceActivity::class.java, true)
            //复制度盘提取码
            R.id.tv_copy_disk_code -> {
                // The clipboard service is looked up on the first copy and reused for later
                // copies.
                if (mClipboardManager == null) {
                    mClipboardManager = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                }
                mClipboardManager!!.copyContent(detailBean!!.pan.code, this, "BdDiskCode")
                showShortToast("复制提取码成功")
            }
            //打开网盘
            R.id.tv_open_bd_disk -> {
                // The install check uses the app-wide context. When the package is missing, the
                // user only gets a toast and nothing is launched.
                if (isAppInstalled(TodayApp.mContext, "com.baidu.netdisk")) {
                    launchApp("com.baidu.netdisk")
                } else {
                    showShortToast("请先安装百度网盘APP")
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.payment_finish_activity
}
