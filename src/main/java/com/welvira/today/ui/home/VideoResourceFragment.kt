/*
 * Lists the videos of one category with pull-to-refresh and load-more, and opens a player activity
 * when an item is tapped. newInstance stores the category id in arguments, initView reads it back
 * and wires the adapter, refresh layout and observer, and initData starts the first refresh. Each
 * refresh or load-more goes to MaterialViewModel, which tracks the page. Its LiveData results are
 * handed to loadListData to update the list and the refresh layout.
 */
package com.welvira.today.ui.home

import android.os.Bundle
import android.view.View
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.ext.loadListData
import com.bellelin.arch.model.bean.VideoBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.welvira.today.R
import com.welvira.today.jumpToActivity
import com.welvira.today.ui.material.VideoActivity
import app.databinding.VideoResourceFragmentBinding

/**
 * Bundle key shared by newInstance and initView.
 */
private const val ARG_CATEGORY_ID = "categoryId"

/**
 * 视频资源
 */
class VideoResourceFragment : BaseVmDbFragment<MaterialViewModel, VideoResourceFragmentBinding>() {


    /**
     * Defaults to 0 when no arguments were set, which requests the same id the home pager uses for
     * its first two tabs.
     */
    private var mCategoryId: Int = 0
    override fun isImmersionBarEnabled(): Boolean = false


    override fun getLayoutId(): Int = R.layout.video_resource_fragment

    /**
     * Passing the id through arguments keeps it across fragment recreation, unlike a constructor
     * parameter.
     */
    companion object {
        @JvmStatic
        fun newInstance(categoryId: Int) =
            VideoResourceFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_CATEGORY_ID, categoryId)
                }
            }
    }


    override fun initData() {
        showData(true)
    }


    override fun initView() {
        arguments?.let {
            mCategoryId = it.getInt(ARG_CATEGORY_ID)
        }

        if (mBinding == null) return

        adapter = VideosAdapter(mActivity!!).apply {
            setOnItemClickListener(object : VideosAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: VideoBean) {
                    val bundle = Bundle()
                    // Only myVideoBean is passed on, and it must be Serializable to go in the
                    // Bundle.
                    bundle.putSerializable("videoBean", data.myVideoBean)
                    jumpToActivity(VideoActivity::class.java, toLogin = true, bundle = bundle)
                }
            })
        }
        mBinding.rvMaterial.adapter = adapter
        mBinding.srlMaterial.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                showData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                showData(true)
            }
        })
        // The observer is bound to the view lifecycle, so updates stop when the view is destroyed
        // and are not delivered twice after recreation.
        mViewModel.mListData.observe(viewLifecycleOwner) {
            loadListData(it, adapter, mBinding.rvMaterial, mBinding.srlMaterial)
        }
    }


    private fun showData(isRefresh: Boolean) {
        mViewModel.getVideosList(mCategoryId, isRefresh)
    }




    /**
     * Set in initView. Reading it before then throws, and it is also unset when initView returns
     * early on a null binding.
     */
    lateinit var adapter: VideosAdapter
    override fun onNoRepeatClick(view: View) {

    }


}
