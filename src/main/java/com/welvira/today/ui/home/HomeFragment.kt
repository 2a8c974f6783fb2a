/*
 * Shows a home screen whose tab strip and swipeable pager are both built from the category list in
 * tagList, with one tab and one page per entry. The page at position 0 is a material-package
 * fragment, and every other page is a video list filtered by that entry's category id. Clicks on
 * header and banner views open activities, and most of them are sent through jumpToActivity with a
 * login requirement. When the install channel equals one specific value, some header views are
 * hidden and one banner click does nothing.
 */
package com.welvira.today.ui.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.model.bean.CategoryBean
import com.bellelin.arch.utils.getChannel
import com.welvira.today.R
import com.welvira.today.TodayApp
import com.welvira.today.jumpToActivity
import com.welvira.today.ui.material.MaterialActivity
import com.welvira.today.ui.material.MaterialResourceFragment
import com.welvira.today.ui.member.MemberActivity
import com.welvira.today.ui.mine.HtmlActivity
import com.welvira.today.ui.tools.MD5ModifyActivity
import app.databinding.HomeFragmentBinding

class HomeFragment : BaseVmDbFragment<HomeViewModel, HomeFragmentBinding>() {

    override fun initView() {
        mBinding.listener = this
        // group is removed from layout (GONE) for the matching channel, but the avatar stays
        // INVISIBLE so it still holds its space.
        mBinding.group.visibility =
            if (getChannel(TodayApp.mContext) == "toutiao") View.GONE else View.VISIBLE
        mBinding.avatarImage.visibility =
            if (getChannel(TodayApp.mContext) == "toutiao") View.INVISIBLE else View.VISIBLE

        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // tagList is a property initializer, so it is already filled when initView runs, even
            // though it is declared lower in the class.
            override fun getItemCount(): Int = tagList.size


            override fun createFragment(position: Int): Fragment {
                // Only position 0 picks the material fragment, so tagList[0] and tagList[1] both
                // carry id 0 but open different pages.
                return if (position == 0) {
                    MaterialResourceFragment.newInstance(tagList[position].id)
                } else VideoResourceFragment.newInstance(tagList[position].id)
            }
        }

        // The two true flags make tabs follow adapter changes and smooth-scroll the pager;
        // attach() must follow adapter assignment.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, true, true) { tab, position ->
            tab.text = tagList[position].name
        }.attach()
    }

    override fun getLayoutId(): Int =
        R.layout.home_fragment


    override fun initData() {

    }


    override fun onNoRepeatClick(view: View) {
        when (view.id) {
            R.id.iv_head_help ->
                startActivity(Intent(mActivity, HtmlActivity::class.java).putExtra("courseType", 1))

            R.id.tv_get_material ->
                jumpToActivity(MaterialActivity::class.java, toLogin = true)

            R.id.iv_recommend_left ->
                jumpToActivity(MemberActivity::class.java, toLogin = true)

            R.id.iv_recommend_right ->
                if (getChannel(mActivity) != "toutiao") jumpToActivity(MD5ModifyActivity::class.java, toLogin = true)
        }
    }


    /**
     * Order sets tab order, and position 0 is reserved for the material page.
     */
    var tagList = arrayListOf(
        CategoryBean(0, "素材包"),
        CategoryBean(0, "推荐"),
        CategoryBean(3, "绿幕特效"),
        CategoryBean(6, "搞笑素材"),
        CategoryBean(12, "豪车跑车"),
        CategoryBean(2, "高清素材"),
        CategoryBean(4, "音乐提取"),
        CategoryBean(8, "高清壁纸"),
        CategoryBean(1, "片头片尾"),
        CategoryBean(10, "倒计时"),
        CategoryBean(9, "经典转场"),
        CategoryBean(5, "4K高清"),
        CategoryBean(7, "文字特效"),
    )

}
