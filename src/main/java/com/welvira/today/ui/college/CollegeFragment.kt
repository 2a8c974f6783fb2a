/*
 * Hosts the college section: a ViewPager2 showing one CollegeCoursesFragment per entry of tagList,
 * with tab titles taken from the same list. An app-bar action opens HtmlActivity. The pager
 * adapter and the tab mediator both index tagList by position, so each page, its tab title and its
 * category id stay aligned.
 */
package com.welvira.today.ui.college

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.model.bean.CategoryBean
import com.welvira.today.R
import com.welvira.today.ui.mine.HtmlActivity
import app.databinding.TabPagerBinding

class CollegeFragment : BaseVmDbFragment<CollegeViewModel, TabPagerBinding>() {
    /**
     * List order sets tab order, and each bean's id becomes its page's category id.
     */
    var tagList = arrayListOf(
        CategoryBean(0, "推荐"),
        CategoryBean(6, "运营课程"),
        CategoryBean(7, "剪辑技巧"),
        CategoryBean(3, "拍摄方法")
    )

    override fun getLayoutId(): Int {
        return R.layout.college_fragment
    }

    override fun initView() {
        mBinding?.apply {
            appBarInclude.actionView.setOnClickListener {
                startActivity(
                    Intent(
                        mActivity,
                        HtmlActivity::class.java
                    ).putExtra("courseType", 1)
                )
            }
            // Passing this fragment makes the pages child fragments, whose state the pager can
            // save and restore.
            categoryPager.adapter = object : FragmentStateAdapter(this@CollegeFragment) {
                override fun getItemCount(): Int {
                    return tagList.size
                }

                override fun createFragment(position: Int): Fragment {
                    // A new page fragment is built on demand, and it receives its category only
                    // through newInstance's arguments.
                    return CollegeCoursesFragment.newInstance(tagList[position].id)
                }
            }
            // The true flags rebuild tabs when the adapter reports changes and make tab taps
            // scroll smoothly; attach() needs the adapter set above, or it throws.
            TabLayoutMediator(tabLayout, categoryPager, true, true) { tab, position ->
                tab.text = tagList[position].name;
            }.attach()
        }
    }

    override fun initData() {

    }

    override fun onNoRepeatClick(v: View) {

    }

    /**
     * Lazy loading defers initData until the fragment first resumes; initView still runs at once.
     */
    override fun isLazyLoad(): Boolean {
        return true
    }
}
