/*
 * Builds the profile tab from a fixed list of menu entries shown through MineMenusAdapter. Item
 * clicks are routed by menuId to the membership, order, web page, service, praise and settings
 * screens. Clicks on views in the bound layout go to onNoRepeatClick. initData asks the view model
 * for VIP packages, and the binding receives the view model for its own expressions. A nickname
 * tap counter, active only with a stored user and audit mode on, rewrites fields of the stored
 * user after a quick burst of taps.
 */
package com.welvira.today.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.model.bean.CommonMenuBean
import com.bellelin.arch.utils.NoRepeatClickListener
import com.bellelin.arch.utils.SPUtils
import com.welvira.today.R
import com.welvira.today.appPraiseDialog
import com.welvira.today.jumpToActivity
import com.welvira.today.ui.member.MemberActivity
import app.databinding.MineFragmentBinding

class MineFragment : BaseVmDbFragment<MineViewModel, MineFragmentBinding>(), NoRepeatClickListener {

    /**
     * Together with exitTime, tracks a burst of nickname taps: exitTime marks when the burst began
     * and clickCount counts the taps after it.
     */
    private var clickCount: Int = 0
    private var exitTime: Long = 0

    override fun initData() {
        mViewModel.getVipPackage()
    }

    /**
     * Courses and materials both open MyOrderActivity and differ only by courseType 0 or 1 in the
     * bundle.
     */
    private fun jumpToMyOrder(type: Int) {
        val bundle = Bundle()
        bundle.putInt("courseType", type)
        jumpToActivity(MyOrderActivity::class.java, true, bundle = bundle)
    }

    override fun initView() {
        // The list order is the display order; a menuId with no branch in the when below does
        // nothing on click.
        val list: ArrayList<CommonMenuBean> = arrayListOf(
            CommonMenuBean(CommonMenuBean.MENU_VIP, "开通会员", "", resources.getDrawable(R.drawable.icon_member, null)),
            CommonMenuBean(CommonMenuBean.MENU_COURSES, "我的课程", "百度网盘下载链接", resources.getDrawable(R.drawable.icon_mine_courses, null)),
            CommonMenuBean(CommonMenuBean.MENU_MATERIAL, "我的素材", "", resources.getDrawable(R.drawable.icon_mine_material, null)),
            CommonMenuBean(CommonMenuBean.MENU_QUESTION, "常见问题", "", resources.getDrawable(R.drawable.icon_common_question, null)),
            CommonMenuBean(CommonMenuBean.MENU_SERIVES, "人工客服", "", resources.getDrawable(R.drawable.icon_service, null)),
            CommonMenuBean(CommonMenuBean.MENU_PRAISE, "给个好评", "", resources.getDrawable(R.drawable.icon_give_praise, null)),
            CommonMenuBean(CommonMenuBean.MENU_SETTING, "个人设置", "", resources.getDrawable(R.drawable.icon_setting, null))
        )
        mBinding?.let {
            it.setViewModel(mViewModel)
            // Sends clicks from views in the layout to onNoRepeatClick, which reacts only to the
            // avatar, VIP privilege and open-member ids.
            it.setClickListener(this)
            val menuAdapter = MineMenusAdapter(mActivity)
            menuAdapter.setOnItemClickListener(object : MineMenusAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: CommonMenuBean) {
                    when (data.menuId) {
                        CommonMenuBean.MENU_VIP -> {
                            this@MineFragment.jumpToActivity(MemberActivity::class.java, true, true)
                        }
                        CommonMenuBean.MENU_COURSES -> {
                            jumpToMyOrder(0)
                        }
                        CommonMenuBean.MENU_MATERIAL -> {
                            jumpToMyOrder(1)
                        }
                        CommonMenuBean.MENU_QUESTION -> {
                            // Opens HtmlActivity with courseType 1, which selects its first URL
                            // and takes the header from the page title.
                            startActivity(Intent(mActivity, HtmlActivity::class.java).putExtra("courseType", 1))
                        }
                        CommonMenuBean.MENU_SHARE -> {
                        }
                        CommonMenuBean.MENU_SERIVES -> {
                            this@MineFragment.jumpToActivity(CustomServiceActivity::class.java, true)
                        }
                        CommonMenuBean.MENU_PRAISE -> {
                            appPraiseDialog(mActivity)
                        }
                        CommonMenuBean.MENU_SETTING -> {
                            this@MineFragment.jumpToActivity(SettingActivity::class.java, false)
                        }
                        else -> {}
                    }
                }
            })
            it.menuList.adapter = menuAdapter
            menuAdapter.refreshList(list)

            it.nicknameText.setOnClickListener {
                if (SPUtils.user != null && SPUtils.isAudit()) {
                    // The window runs from the start of the burst, not from the last tap. A tap
                    // more than 4000 ms later starts a new burst at 0, and each tap inside the
                    // window adds 1. Taps at 0, 1, 2 and 3 seconds give counts 0, 1, 2 and 3, so
                    // the fourth tap is the first to reach 3.
                    if (System.currentTimeMillis() - exitTime > 4000) {
                        clickCount = 0
                        exitTime = System.currentTimeMillis()
                    } else {
                        clickCount++
                    }
                    // From that tap on, each further tap in the window again sets userId, vipGrade
                    // and rank to fixed values and assigns the changed user back to SPUtils.user.
                    if (clickCount >= 3) {
                        val currentUser = SPUtils.user
                        currentUser?.userId = 18727515
                        currentUser?.vipGrade = 1
                        currentUser?.rank = 8
                        SPUtils.user = currentUser
                    }
                }
            }
        }
    }

    override fun onNoRepeatClick(v: View) {
        val id = v.id
        // These three views open MemberActivity with the same arguments as the VIP menu entry.
        if (id == R.id.iv_avatar || id == R.id.iv_vip_privilege || id == R.id.tv_open_member) {
            jumpToActivity(MemberActivity::class.java, true, true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment
    }
}
