/*
 * Screen that takes a shared link, sends it to MaterialViewModel for parsing and shows the results
 * in four tabbed pages. A link reaches showData from three places: the videoLink extra in
 * initData, the clipboard dialog through onConfirmClick, and the get-material button. Each path
 * writes the matched URL into searchEdit first, because showData reads that field. showData opens
 * a loading dialog, and the mVideoData and mErrorMsg observers set up in initView close it. For
 * non-VIP users outside audit mode, one express banner ad is also loaded into contentContainer,
 * and its render and dislike callbacks fill or clear that container.
 */
package com.welvira.today.ui.material

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Handler
import android.util.Log
import android.util.Patterns
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.appcompat.app.AlertDialog
import app.databinding.MaterialActivityBinding
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.google.android.material.tabs.TabLayoutMediator
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.utils.ScreenUtils
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.logd
import com.bellelin.arch.utils.loge
import com.welvira.today.OnDialogListener
import com.welvira.today.R
import com.welvira.today.TTAdManagerHolder
import com.welvira.today.clearClipboard
import com.welvira.today.showLinkPasteDialog
import com.welvira.today.showLoadingDialog
import com.welvira.today.ui.mine.HtmlActivity
import com.welvira.today.ui.tools.MaterialPicturesFragment
import com.welvira.today.ui.tools.MaterialVideoFragment
import java.util.regex.Matcher

class MaterialActivity : BaseVmDbActivity<MaterialViewModel, MaterialActivityBinding>(),
    OnDialogListener {
    /**
     * The size of this list sets the page count, and each entry is the tab text at the same index,
     * so the positions in createFragment must follow this order.
     */
    private var mTags = arrayListOf("高清单图", "高清多图", "视频下载", "复制文案")
    lateinit var loadingDialog: AlertDialog
    private lateinit var mClipManager: ClipboardManager
    private var mLink = ""


    /**
     * Set only to the first ad of a successful banner load, so it stays null when no ad has
     * arrived.
     */
    private var mTTAd: TTNativeExpressAd? = null
    private var mTTAdNative: TTAdNative? = null

    /**
     * Hooks up the show and render callbacks and then the dislike callback. On a successful render
     * the ad view replaces whatever contentContainer holds, so only one ad shows at a time.
     */
    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {}
            override fun onAdShow(view: View, type: Int) {
                Log.i(TAG, String.format("TT:onAdShow-%d", type))
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {}
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                mBinding.contentContainer.removeAllViews()
                mBinding.contentContainer.addView(view)
            }
        })
        bindDislike(ad, false)
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
        }
    }

    /**
     * Choosing any dislike reason empties contentContainer, which hides the ad; cancel and show do
     * nothing, and customStyle is not read.
     */
    private fun bindDislike(ad: TTNativeExpressAd, customStyle: Boolean) {
        ad.setDislikeCallback(this, object : TTAdDislike.DislikeInteractionCallback {
            override fun onCancel() {
            }

            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                mBinding.contentContainer.removeAllViews()
            }

            override fun onShow() {
            }
        })
    }

    private fun loadTTBanner() {
        val screenWidth = ScreenUtils.getScreenWidth(mActivity)
        val imgAcceptedWidth = ScreenUtils.px2dip(mActivity, screenWidth)
        // The width is the value px2dip returns for the screen width, less 32. If that value is
        // 360, the ad asks for a width of 328, and a height of 0 is passed with it.
        val expressViewWidth = imgAcceptedWidth - 32
        "width-${expressViewWidth}".loge(TAG)
        val adSlot = AdSlot.Builder()
            .setCodeId("947964700")
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(expressViewWidth.toFloat(), 0F)
            .setImageAcceptedSize(640, 320)
            .build()

        mTTAdNative?.loadBannerExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {
                // A failed load clears the container, so no earlier ad stays visible.
                override fun onError(code: Int, message: String) {
                    mBinding.contentContainer.removeAllViews()
                    Log.i(TAG, String.format("TT:onError-%d-%s", code, message))
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    if (ads.size == 0) {
                        return
                    }
                    mTTAd = ads[0]
                    // 30 * 1000 gives 30000 milliseconds between slides. The listener is bound
                    // before render() so the render callbacks are in place when rendering reports
                    // back.
                    mTTAd!!.setSlideIntervalTime((30 * 1000))
                    bindAdListener(mTTAd!!)
                    mTTAd!!.render()
                }
            })
    }

    /**
     * Sends the trimmed field text as the link and opens the loading dialog, which the view model
     * observers close; a dialog still open from an earlier link is closed first.
     */
    private fun showData() {
        mViewModel.getMaterial(mBinding.searchEdit.text.toString().trim())
        if (::loadingDialog.isInitialized) loadingDialog.dismiss()
        loadingDialog = showLoadingDialog(this, "正在解析...")
        loadingDialog.show()
    }

    /**
     * After a 500 ms delay, this offers the first clipboard item as a link when its text contains
     * http. A null clip or an empty clip does nothing. The dialog gets this activity as its
     * OnDialogListener, and both of its callbacks clear the clipboard.
     */
    fun checkClipboard() {
        try {
            Handler().postDelayed(
                {
                    val clipData: ClipData? = mClipManager.primaryClip
                    if (clipData == null || clipData.itemCount <= 0) {
                        return@postDelayed
                    }
                    val item: ClipData.Item = clipData.getItemAt(0)
                    val textPaste: CharSequence =
                        item.coerceToText(this@MaterialActivity)
                    if (textPaste.toString().isNotEmpty() && textPaste.contains("http")) {
                        showLinkPasteDialog(
                            this@MaterialActivity,
                            textPaste.toString()
                        )
                    }
                }, 500
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId() = R.layout.material_activity

    override fun initData() {
        try {
            // A missing extra becomes an empty string with no URL match, so nothing is parsed.
            // Each match fills the field, starts a parse and selects tab 2, the video page. When
            // there are several matches, each later one reopens the dialog and the field keeps the
            // last URL.
            mLink = intent.getStringExtra("videoLink") ?: ""
            val m: Matcher = Patterns.WEB_URL.matcher(mLink)
            while (m.find()) {
                val url = m.group()
                mBinding.searchEdit.setText(url)
                showData()
                mBinding.tabLayout.getTabAt(2)?.select()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        // The banner loads only when the ad manager is initialised, the audit flag is off and a
        // stored user exists who is not a VIP.
        if (TTAdManagerHolder.isInit()) {
            mTTAdNative = TTAdManagerHolder.get().createAdNative(this)
            "穿山甲 mTTAdNative已初始化".logd(TAG)

            if (!SPUtils.isAudit()) {
                val userBean = SPUtils.getUser()
                if (userBean != null && !userBean.isVIP()) {
                    loadTTBanner()
                }
            }
        }
        mClipManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        mBinding.apply {
            setClickListener(this@MaterialActivity)

            includeTitle.titleView.text = "获取素材"
            emptyText.paint.apply {
                flags = Paint.UNDERLINE_TEXT_FLAG
            }
            pager.adapter = object : FragmentStateAdapter(this@MaterialActivity) {
                override fun getItemCount(): Int {
                    return mTags.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Positions 0 and 3 share MaterialTypeFragment and are told their position;
                    // position 1 falls to the else branch.
                    when (position) {
                        0, 3 -> {
                            return MaterialTypeFragment.newInstance(position);
                        }
                        2 -> {
                            return MaterialVideoFragment()
                        }
                        else -> {
                            return MaterialPicturesFragment()
                        }
                    }
                }

            }
            // With four pages, a limit of 4 keeps every page attached instead of recreating it on
            // tab switches.
            pager.offscreenPageLimit = 4
            TabLayoutMediator(
                tabLayout, pager,
                true, true
            ) { tab, position ->
                tab.text = mTags[position]
            }.attach()

        }

        mViewModel.apply {
            // Either a result or an error closes the loading dialog, so showData must have created
            // it first.
            mVideoData.observe(this@MaterialActivity, {
                loadingDialog.dismiss()
            })
            mErrorMsg.observe(this@MaterialActivity, { errorMsg ->
                showShortToast(errorMsg)
                loadingDialog.dismiss()
            })
        }
    }

    override fun onCancelClick() {
        mClipManager.clearClipboard()
    }

    /**
     * Clearing the clipboard first keeps the next onResume check from offering the same text
     * again. Every URL in value triggers showData, so the field ends on the last one.
     */
    override fun onConfirmClick(dialogType: String, value: String) {
        mClipManager.clearClipboard()
        try {
            val m: Matcher = Patterns.WEB_URL.matcher(value)
            while (m.find()) {
                val url = m.group()
                mBinding.searchEdit.setText(url)
                showData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.iv_title_back -> {
                finish()
            }
            R.id.ll_look_course -> {
                startActivity(
                    Intent(mActivity, HtmlActivity::class.java).putExtra(
                        "courseType",
                        1
                    )
                )
            }

            R.id.tv_get_material -> {
                try {
                    // Cuts the field down to the last URL it contains, and leaves typed text alone
                    // when there is none. showData runs in either case with the field's trimmed
                    // text.
                    val m: Matcher = Patterns.WEB_URL.matcher(mBinding.searchEdit.text.toString())
                    while (m.find()) {
                        val url = m.group()
                        mBinding.searchEdit.setText(url)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                showData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        checkClipboard()
    }
}
