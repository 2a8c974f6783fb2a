/*
 * Lets the user paste a link, asks VideoExtractionViewModel for pages of videos, and lists them.
 * Tapping a row opens NoWatermarkActivity with that MoreVideoBean. The view model's mPage cursor
 * is cleared for each new link and set from each result, so the load-more button asks for the next
 * page of the same link text. Errors from the view model show as toasts.
 */
package com.welvira.today.ui.tools

import android.os.Bundle
import android.util.Patterns
import android.view.View
import app.databinding.MaterialVideoBinding
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.MoreVideoBean
import com.welvira.today.R
import com.welvira.today.jumpToActivity

class MoreVideosActivity : BaseVmDbActivity<VideoExtractionViewModel, MaterialVideoBinding>() {

    lateinit var adapter: MoreVideosAdapter

    override fun getLayoutId(): Int = R.layout.more_videos_activity
    override fun initData() {
    }

    override fun initView() {
        mBinding?.let { mBind ->
            mBind.clickListener = this
            mBind.includeTitle.titleText.text = "批量解析"
            mBind.includeTitle.backButton.setOnClickListener { finish() }

            adapter = MoreVideosAdapter(mActivity)
            adapter.setOnItemClickListener(object : MoreVideosAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: MoreVideoBean) {
                    val bundle = Bundle().apply {
                        // The key "noWatermark" must match the one NoWatermarkActivity reads with
                        // getSerializableExtra.
                        putSerializable("noWatermark", data)
                    }
                    jumpToActivity(NoWatermarkActivity::class.java, true, false, bundle)
                }
            })
            mBind.videoList.adapter = adapter
            // Null results are ignored. hasMore decides whether the load-more button shows, and
            // the cursor is kept as a string for the next moreVideo call.
            mViewModel.resultBean.observe(this) {
                if (it != null) {
                    mBind.tvLoadMore.visibility = if (it.hasMore) View.VISIBLE else View.GONE
                    mViewModel.mPage = it.cursor.toString()
                    // Results are appended rather than replacing the list, so load-more pages
                    // accumulate items.
                    adapter.appendToList(it.video)
                }
            }

            mViewModel.errorMsg.observe(this) { showShortToast(it) }
        }
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.tv_get_material -> {
                if (mBinding.linkEditText.text.toString().trim().isEmpty()) {
                    showShortToast("请输入或粘贴视频链接")
                    return
                }
                // A new link starts from the first page with an empty list.
                mViewModel.mPage = ""
                adapter.refreshList(null)
                try {
                    val matcher = Patterns.WEB_URL.matcher(mBinding.linkEditText.text.toString())
                    while (matcher.find()) {
                        mBinding.linkEditText.setText(matcher.group())
                        mViewModel.moreVideo(mBinding.linkEditText.text.toString().trim())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showShortToast("链接解析异常，请重试")
                }
            }

            R.id.tv_load_more -> {
                // Uses the current field text and the mPage set by the last result, so the user
                // should not edit the link between pages.
                mViewModel.moreVideo(mBinding.linkEditText.text.toString().trim())
            }
        }
    }
}
