/*
 * Shows one web page chosen by the courseType extra, which defaults to 1 when absent. initView
 * maps the type to a URL, where types 4 and 5 pick a separate page when the app name equals one
 * label. It then configures the WebView, loads the page and installs two clients. Non-http links
 * are handed to other apps as intents, and http(s) links stay in this view. Page titles fill the
 * header, except for types 4 and 5, which keep fixed titles.
 */
package com.welvira.today.ui.mine

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.utils.getAppName
import com.welvira.today.R
import app.databinding.WebContentBindingBase
import java.net.URISyntaxException

class HtmlActivity : BaseVmDbActivity<BaseViewModel, WebContentBindingBase>() {

    private var mUrl: String = ""
    /**
     * Set in initView before the page loads; the title callback below reads it again later.
     */
    private var mType: Int = 1

    override fun initData() {

    }

    override fun initView() {
        mType = intent.getIntExtra("courseType", 1)
        // Any type outside 1 to 5 falls to the else page; courseType 7, for example, loads it and
        // takes its header from the page title.
        mUrl = when (mType) {
            1 -> "http://static.media-host.example/guide/html/course.html"
            2 -> "http://static.media-host.example/guide/html/qsy.html"
            3 -> "http://static.media-host.example/guide/html/bdwp.html"
            4 -> {
                if (mActivity.getAppName() == "口袋魔音素材") {
                    "https://www.docs-host.example/docs/today_100_vivo.html"
                } else {
                    "https://www.docs-host.example/docs/today_100.html"
                }
            }
            5 -> {
                if (mActivity.getAppName() == "口袋魔音素材") {
                    "https://www.docs-host.example/docs/today_101_vivo.html"
                } else {
                    "https://www.docs-host.example/docs/today_101.html"
                }
            }
            else -> "http://static.media-host.example/wnqsy/question/question10.html"
        }
        mBinding?.run {
            // Only types 4 and 5 get a fixed title here; the others start blank until
            // onReceivedTitle fills the header.
            includedTitle.titleView.text = when (mType) {
                4 -> "用户协议"
                5 -> "隐私政策"
                else -> ""
            }
            includedTitle.firstItem.setOnClickListener { finish() }
            includedTitle.thirdItem.visibility = View.GONE
            val settings: WebSettings = webView.settings
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadsImagesAutomatically = true
            settings.blockNetworkImage = false
            settings.useWideViewPort = false
            settings.loadWithOverviewMode = false
            settings.allowFileAccess = true
            settings.setAppCacheEnabled(true)
            // Uses any cached copy, even an expired one, and goes to the network only when nothing
            // is cached.
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            webView.loadUrl(mUrl)

            webView.webViewClient = object : WebViewClient() {
                // Returning true tells the WebView that the link was handled here and it should
                // not load it; false lets the WebView go on loading it.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val url: String = request.url.toString()
                    var isHandled = false
                    // Any non-http scheme is parsed as an intent URI. Adding BROWSABLE and
                    // clearing component and selector means only activities that accept browsable
                    // links can receive it, not a target named inside the URI.
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        val intent: Intent
                        try {
                            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        } catch (e: URISyntaxException) {
                            Log.e(TAG, "URISyntaxException: " + e.localizedMessage)
                            // A malformed URI returns false and leaves the link to the WebView.
                            return false
                        }
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        try {
                            startActivity(intent)
                            isHandled = true
                        } catch (e: ActivityNotFoundException) {
                            Log.e(TAG, "ActivityNotFoundException: " + e.localizedMessage)
                            // With no app to take the intent, false is returned and the WebView is
                            // left to handle the link.
                            return false
                        }
                    } else {
                        // http and https links are loaded in this same view, and isHandled stays
                        // false.
                        view.loadUrl(url) //使用当前webView处理跳转
                    }
                    return isHandled //true表示此事件在此处被处理
                }
            }

            webView.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    if (mType == 4 || mType == 5) {
                        // Do nothing
                    } else {
                        // A null or empty title falls back to "详情".
                        includedTitle.titleView.text = if (title.isNullOrEmpty()) "详情" else title
                    }
                }
            }
        }
    }

    override fun onNoRepeatClick(v: View) {
    }

    override fun getLayoutId(): Int {
        return R.layout.html_activity
    }
}
