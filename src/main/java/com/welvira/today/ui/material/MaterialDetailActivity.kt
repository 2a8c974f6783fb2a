/*
 * Shows one course's detail screen: a poster banner, detail images, a catalogue and a list of
 * related recommendations, with three tabs that follow and jump to those sections. The course
 * arrives as the serializable "materialDetail" extra and initView puts it into mDetailData. The
 * observer on mDetailData then fills every view. initData reads that same value to request the
 * goods detail and recommendations, so it depends on initView having run first. Buying is handled
 * in onNoRepeatClick, and a WeChat payment starts whenever mWechatData receives a value. isScroll
 * is shared by the scroll listener and the tab listener, so a tab selected because of scrolling
 * does not scroll the page back.
 */
package com.welvira.today.ui.material

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import com.google.android.material.tabs.TabLayout
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean
import com.bellelin.arch.model.bean.PosterBean
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.WeChatPayListener
import com.bellelin.arch.utils.WechatHelper
import com.bellelin.arch.utils.loge
import com.welvira.today.R
import com.welvira.today.TodayApp
import com.welvira.today.jumpToActivity
import com.welvira.today.sendVolcanoEvent
import com.welvira.today.showVipPaymentDialog
import com.welvira.today.ui.member.MemberActivity
import com.youth.banner.indicator.CircleIndicator
import app.databinding.MaterialDetailBinding

class MaterialDetailActivity : BaseVmDbActivity<MaterialDetailViewModel, MaterialDetailBinding>() {
    /**
     * Tab position read at the latest scroll event; only the scroll listener uses it, to avoid
     * reselecting the current tab.
     */
    private var tabIndex = 0
    /**
     * True only while the scroll listener is selecting a tab. TabLayout calls onTabSelected
     * synchronously from select(), so the flag is still set when that callback runs.
     */
    private var isScroll = false
    lateinit var materialAdapter: MaterialAdapter
    /**
     * Created again on every mDetailData emission; reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var picAdapter: MaterialDetailPicAdapter
    lateinit var catalogueAdapter: MaterialCatalogueAdapter
    override fun getLayoutId(): Int {
        return R.layout.material_details_activity
    }

    override fun initView() {
        val bundle = intent.extras
        bundle?.let {
            // Whenever the intent carries extras, the key must hold a course, because a null
            // result fails this non-null cast.
            mViewModel.mDetailData.value = it.getSerializable("materialDetail") as MaterialCollegeCourseBean
        }
        mBinding.apply {
            clickListener = this@MaterialDetailActivity
            includeTitle.backView.setOnClickListener {
                finish()
            }
            // Draws the struck price crossed out.
            struckPriceView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

            //----初始化相关推荐列表----//
            materialAdapter = MaterialAdapter(mActivity)
            // Opening a recommended course starts a new instance of this screen with that course
            // and finishes this one, so detail screens do not pile up.
            materialAdapter.setOnItemClickListener(object :MaterialAdapter.OnItemClickListener{
                override fun onItemClick(position: Int, data: MaterialCollegeCourseBean) {
                    this@MaterialDetailActivity.jumpToActivity(
                        MaterialDetailActivity::class.java, true,
                        bundle = Bundle().apply {
                            putSerializable("materialDetail",data)
                        })
                    finish()
                }
            })
            // Adds the spacing decoration only once; a second one would add its spacing again.
            if (recommendList.itemDecorationCount == 0) {
                recommendList.addItemDecoration(RecyclerItemDecoration(3, mActivity, 2, 6, 16, 6, 16))
            }
            recommendList.adapter = materialAdapter

            // Runs with the current value once the activity is started, and again on each change.
            // Each run rebuilds the banner and both section adapters from the new course.
            mViewModel.mDetailData.observe(this@MaterialDetailActivity){
                includeTitle.titleView.text = it.title
                //赋值数据
                mBinding.bean = it
                //----轮播图----//
                bannerView.addBannerLifecycleObserver(this@MaterialDetailActivity)
                    .setAdapter(ImageAdapter(it.posters as ArrayList<PosterBean>))
                    .setIndicator(CircleIndicator(this@MaterialDetailActivity))
                //----初始化详情图片列表----//
                picAdapter = MaterialDetailPicAdapter(mActivity)
                detailPicList.adapter = picAdapter
                picAdapter.refreshList(it.details)

                //----详情目录列表----//
                catalogueAdapter = MaterialCatalogueAdapter(mActivity)
                catalogueList.adapter = catalogueAdapter
                catalogueAdapter.refreshList(it.catalogue)

                // The buy button is hidden only for a senior VIP on a course that is not yet paid.
                // A paid course, a non-senior user, or no stored user all show it.
                flashSaleView.visibility = if (it.isPay || (SPUtils.getUser()?.isSeniorVIP() != true)) View.VISIBLE else View.GONE
            }
            mViewModel.mListData.observe(this@MaterialDetailActivity){
                // A null or failed result leaves the recommendation list unchanged; a failure is
                // only logged.
                if (it != null) {
                    if (it.isSuccess) {
                        materialAdapter.refreshList(it.listData)
                    } else {
                        loge(it.errMessage)
                    }
                }
            }
            //----tab切换----//
            labelTabs.apply {
                val tab1 = newTab()
                tab1.text = "详情"
                // Details starts selected. The listener is attached later, so this first selection
                // does not scroll.
                this.addTab(tab1, true)

                val tab2 = newTab()
                tab2.text = "目录"
                this.addTab(tab2, false)

                val tab3 = newTab()
                tab3.text = "相关推荐"
                this.addTab(tab3, false)

                val tabFun = object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // A tab the user taps scrolls the page to the top of its section title.
                        if (!isScroll) {
                            when (tab.position) {
                                0 -> nestedScrollView.scrollTo(0, detailTitleView.top)
                                1 -> nestedScrollView.scrollTo(0, catalogueTitleView.top)
                                2 -> nestedScrollView.scrollTo(0, recommendTitleView.top)
                            }
                        }
                        isScroll = false
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }
                }
                addOnTabSelectedListener(tabFun)
                // Maps the scroll offset to a section. Example: with the catalogue title at 800
                // and the recommendation title at 1600, scrollY 500 selects tab 0, 1000 selects
                // tab 1 and 1600 selects tab 2. At exactly 800 no branch matches, so the tab stays
                // as it was.
                nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    isScroll = true // 阻断tab监听
                    tabIndex = labelTabs.selectedTabPosition
                    when {
                        scrollY < catalogueTitleView.top -> if (tabIndex != 0) labelTabs.getTabAt(0)?.select()//详情
                        scrollY > catalogueTitleView.top && scrollY < recommendTitleView.top -> if (tabIndex != 1) labelTabs.getTabAt(1)?.select()//目录
                        scrollY >= recommendTitleView.top -> if (tabIndex != 2) labelTabs.getTabAt(2)?.select()//相关推荐
                    }
                    isScroll = false
                })
            }
            mViewModel.errorMsg.observe(this@MaterialDetailActivity){
                // Only this exact message opens MemberActivity; a null message is compared as an
                // empty string and falls through to the toast.
                if ("请前往会员页面开通"==(it?:"")){
                    jumpToActivity(MemberActivity::class.java, true, bundle = null)
                }else{
                    showShortToast(it)
                }
            }
            mViewModel.mWechatData.observe(this@MaterialDetailActivity){
                // Clearing the value below makes this observer run again with null, which this
                // check ignores.
                if (it!=null){
                    // Cleared once handled, so a recreated screen does not pay again.
                    mViewModel.mWechatData.value = null
                    // If getInstance returns null, no payment starts and no message is shown.
                    WechatHelper.getInstance(TodayApp.mContext, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
                        ?.payGeneral(it.signature, object : WeChatPayListener {
                            override fun onPayFailure() {
                                showShortToast("支付失败，请重新支付")
                            }

                            override fun onPaySuccess() {
                                // packageResult must already hold a value. actualPrice is divided
                                // by 100.0, so 9900 is reported as 99.0.
                                sendVolcanoEvent(mViewModel.packageResult.value!!.actualPrice/100.0,"VIP会员")
                                // Sets vipGrade to 8 on the stored user and saves it before
                                // getUserInfo is requested. This requires a stored user to exist.
                                SPUtils.getUser()!!.apply {
                                    this.vipGrade =8
                                    SPUtils.setUser(this)
                                }
                                showShortToast("会员开通成功")
                                mViewModel.getUserInfo()
                            }
                        })
                }
            }
        }
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.iv_title_back -> finish()
            R.id.tv_flash_sale -> { //立即抢购
                // A paid course opens PaymentFinishActivity and this screen stays open. An unpaid
                // course, or no course at all, opens BuyMaterialActivity and finishes this screen.
                if (mViewModel.mDetailData.value != null && mViewModel.mDetailData.value!!.isPay){
                    jumpToActivity(
                        PaymentFinishActivity::class.java, true,
                        bundle = Bundle().apply {
                            putSerializable("materialDetail",mViewModel.mDetailData.value)
                        })
                }else{
                    jumpToActivity(
                        BuyMaterialActivity::class.java, true,
                        bundle = Bundle().apply {
                        putSerializable("materialDetail",mViewModel.mDetailData.value)
                    })
                    finish()
                }
            }
            R.id.tv_permanent_vip_free -> { //永久会员免费享
                // A senior VIP goes straight to BuyMaterialActivity. Anyone else sees the VIP
                // dialog, whose callback requests the VIP package.
                if (SPUtils.getUser()?.isSeniorVIP() == true){
                    jumpToActivity(
                        BuyMaterialActivity::class.java, true,
                        bundle = Bundle().apply {
                        putSerializable("materialDetail",mViewModel.mDetailData.value)
                    })
                    finish()
                }else{
                    showVipPaymentDialog {
                        mViewModel.getVipPackage()
                    }
                }
            }
        }
    }

    override fun initData() {
        // With no course loaded, the detail request uses id -1 and the recommendation request uses
        // courseType 0.
        mViewModel.getGoodsDetail(mViewModel.mDetailData.value?.id?:-1)
        mViewModel.getRecommend(0,mViewModel.mDetailData.value?.courseType?:0)
    }

}
