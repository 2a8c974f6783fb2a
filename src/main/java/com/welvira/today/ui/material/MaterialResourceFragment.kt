/*
 * Shows one category's materials in a pull-to-refresh list and opens a detail screen when an item
 * is tapped. newInstance puts the category id into the arguments, and initView reads it back.
 * initView also builds the adapter, decoration and refresh listeners, and observes the view
 * model's list state. initData asks for the first page. Refresh and load-more both call showData
 * and differ only in the isRefresh flag. Every result, success or failure, reaches the list
 * through the observer and loadListData.
 */
package com.welvira.today.ui.material

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.ext.loadListData
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.welvira.today.R
import com.welvira.today.jumpToActivity
import app.databinding.RefreshListBinding

class MaterialResourceFragment : BaseVmDbFragment<MaterialResourceViewModel, RefreshListBinding>() {
    /**
     * Stays 0 when the fragment has no arguments or the "categoryId" key is missing, because
     * getInt falls back to 0.
     */
    private var mCategoryId = 0
    /**
     * Set only inside the mBinding block, so it is never set if mBinding is null when initView
     * runs.
     */
    lateinit var adapter: MaterialAdapter

    companion object {
        @JvmStatic
        fun newInstance(categoryId: Int): MaterialResourceFragment {
            val fragment = MaterialResourceFragment()
            val bundle = Bundle()
            // This key must match the one read in initView.
            bundle.putInt("categoryId", categoryId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.material_resource_fragment

    override fun onNoRepeatClick(v: View) {}

    override fun isImmersionBarEnabled(): Boolean = false

    override fun initView() {
        if (arguments != null) {
            val bundle = arguments as Bundle
            mCategoryId = bundle.getInt("categoryId")
        }

        mBinding?.let { binding->
            adapter = MaterialAdapter(mActivity)
            adapter.setOnItemClickListener(object :MaterialAdapter.OnItemClickListener{
                override fun onItemClick(position: Int, data: MaterialCollegeCourseBean) {
                    val bundle = Bundle()
                    // The whole tapped item goes to the detail activity as a Serializable under
                    // "materialDetail".
                    bundle.putSerializable("materialDetail", data)
                    this@MaterialResourceFragment.jumpToActivity(
                        MaterialDetailActivity::class.java,
                        true,
                        bundle = bundle
                    )
                }

            })
            // If initView runs again on the same RecyclerView, this check stops a second
            // decoration from being added and doubling the spacing.
            if (binding.rvMaterial.itemDecorationCount == 0) {
                binding.rvMaterial.addItemDecoration(
                    RecyclerItemDecoration(
                        3, mActivity,
                        2, 6, 16, 6, 16
                    )
                )
            }
            binding.rvMaterial.adapter = adapter
            binding.srlMaterial.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    showData(false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    showData(true)
                }

            })

            // Tying the observer to viewLifecycleOwner removes it when the view is destroyed. A
            // recreated view therefore does not gain a second observer.
            mViewModel.mListData.observe(viewLifecycleOwner, Observer { listAppDataUiState ->
                loadListData(listAppDataUiState,adapter,binding.rvMaterial,binding.srlMaterial)
            })

        }

    }

    override fun initData() {
        // The first load counts as a refresh, so the view model starts again from page 1.
        showData(true)
    }


    private fun showData(isRefresh: Boolean) {
        // courseType is always 1 from this screen. Only isRefresh changes between calls.
        mViewModel.getMaterialOrCollegeCourses(mCategoryId,1,isRefresh)
    }
}
