/*
 * Builds a tabbed material screen in which one fixed category list drives both the ViewPager2
 * pages and the tab titles. Each page is a MaterialResourceFragment for its category's id. The
 * help button opens HtmlActivity with courseType 1. Lazy loading is turned on, and initData and
 * onNoRepeatClick do nothing.
 */
package com.welvira.today.ui.material

import android.content.Intent
import android.view.View
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.model.bean.CategoryBean
import com.welvira.today.R
import com.welvira.today.ui.mine.HtmlActivity
import app.databinding.MaterialTabsBinding
import com.google.android.material.tabs.TabLayoutMediator

class MaterialFragment : BaseVmDbFragment<MaterialViewModel, MaterialTabsBinding>() {

    /**
     * List order is tab order. The id goes to the page and the name becomes the tab text. Ids are
     * not sequential (0, 8–11, 1, 12), so a tab's position is not its id.
     */
    var tagList: ArrayList<CategoryBean> = arrayListOf(
        CategoryBean(0, "推荐"),
        CategoryBean(8, "短视频素材"),
        CategoryBean(9, "绿幕特效"),
        CategoryBean(10, "高清素材"),
        CategoryBean(11, "BGM音乐"),
        CategoryBean(1, "动态壁纸"),
        CategoryBean(12, "表情包")
    )

    override fun getLayoutId() = R.layout.material_fragment

    override fun initView() {
        mBinding?.apply {
            includedTitle.helpButton.setOnClickListener {
                startActivity(Intent(mActivity, HtmlActivity::class.java).putExtra(
                    "courseType", 1))
            }
            viewPager.adapter = object : FragmentStateAdapter(this@MaterialFragment) {
                override fun getItemCount() = tagList.size
                override fun createFragment(position: Int) =
                    MaterialResourceFragment.newInstance(tagList[position].id)
            }
            // The adapter must be set before attach(), because TabLayoutMediator throws when the
            // ViewPager2 has no adapter.
            TabLayoutMediator(tabLayout, viewPager, true, true) { tab, position ->
                tab.text = tagList[position].name
            }.attach()
        }
    }

    override fun isLazyLoad() = true

    override fun initData() {
    }

    override fun onNoRepeatClick(v: View) {
    }


}
