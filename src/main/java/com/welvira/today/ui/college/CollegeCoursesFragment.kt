/*
 * Shows one category's courses in a list with pull-to-refresh and load-more. newInstance stores
 * the category id in the fragment arguments, and initView reads it back. initView then wires the
 * adapter, item decoration, refresh listener and LiveData observers. initData triggers the first
 * load. Every load goes through showData into the view model. Results return through mListData
 * into loadListData, and error messages surface as a short toast.
 */
package com.welvira.today.ui.college

import android.os.Bundle
import android.view.View
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.ext.loadListData
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.welvira.today.R
import com.welvira.today.jumpToActivity
import com.welvira.today.ui.material.MaterialDetailActivity
import app.databinding.CoursesBinding

private const val ARG_CATEGORY_ID = "categoryId"

class CollegeCoursesFragment : BaseVmDbFragment<CollegeCoursesViewModel, CoursesBinding>() {
    private var isImmersionBarEnabled = false
    /**
     * Stays -1 only if there are no arguments; if the bundle lacks the key, getInt yields 0, which
     * is also the recommended tab's id.
     */
    private var mCategoryId = -1
    lateinit var collegeCoursesAdapter: CollegeCoursesAdapter

    override fun getLayoutId(): Int {
        return R.layout.college_courses_fragment
    }

    override fun initView() {
        arguments?.let {
            mCategoryId = it.getInt(ARG_CATEGORY_ID)
        }
        mBinding?.apply {
            collegeCoursesAdapter = CollegeCoursesAdapter(mActivity)
            // The tapped row's bean is sent as a Serializable extra under "materialDetail"; the
            // position argument is ignored.
            collegeCoursesAdapter.setOnItemClickListener { _, data ->
                val bundle = Bundle()
                bundle.putSerializable("materialDetail", data)
                this@CollegeCoursesFragment.jumpToActivity(MaterialDetailActivity::class.java, true, bundle = bundle)
            }
            // The count check keeps a repeated initView on the same RecyclerView from stacking a
            // second decoration.
            if (rvCourses.itemDecorationCount == 0) {
                rvCourses.addItemDecoration(
                    RecyclerItemDecoration(
                        3, mActivity, 1, 0, 14, 0, 14
                    )
                )
            }
            rvCourses.adapter = collegeCoursesAdapter
            // Load-more keeps the view model's current page, while refresh starts again from page
            // 1.
            srlCourses.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    showData(false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    showData(true)
                }
            })
            // Observing with viewLifecycleOwner drops these observers when the view is destroyed,
            // so a recreated view does not get duplicate callbacks.
            mViewModel.mListData.observe(viewLifecycleOwner) {
                loadListData(it, collegeCoursesAdapter, rvCourses, srlCourses)
            }
            mViewModel.errorMsg.observe(viewLifecycleOwner) {
                showShortToast(it)
            }
        }
    }

    private fun showData(isRefresh: Boolean) {
        // The category comes from the arguments, and the course type is always 0 on this screen.
        mViewModel.getCourses(isRefresh, mCategoryId, 0)
    }

    override fun isImmersionBarEnabled(): Boolean {
        return isImmersionBarEnabled
    }

    /**
     * The first load is a refresh, so the page is 1.
     */
    override fun initData() {
        showData(true)
    }

    override fun onNoRepeatClick(v: View) {

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param categoryId 分类ID
         * @return A new instance of fragment CollegeCoursesFragment.
         */
        @JvmStatic
        fun newInstance(categoryId: Int) =
            CollegeCoursesFragment().apply {
                // The id goes into arguments because that bundle is restored when the system
                // recreates the fragment, whereas plain fields would be lost.
                arguments = Bundle().apply {
                    putInt(ARG_CATEGORY_ID, categoryId)
                }
            }
    }
}
