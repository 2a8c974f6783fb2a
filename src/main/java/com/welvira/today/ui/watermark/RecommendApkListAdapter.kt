/*
 * Lists recommended APK entries with a progress view in each row and supports partial rebinds. A
 * full bind assigns the item to the binding, sets the progress text, logs it and installs the
 * click handler. A bind that arrives with a payload refreshes only the progress value and leaves
 * the rest of the row as last bound. Taps go to the single listener set through
 * setOnItemClickListener, which must be set before a row is clicked.
 */
package com.welvira.today.ui.watermark

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.RecommendApkBean
import com.bellelin.arch.utils.loge
import com.welvira.today.R
import app.databinding.ApkItemBinding

class RecommendApkListAdapter(ctx: Context) :
    BaseRecyclerAdapter<RecommendApkBean>(ctx) {
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: RecommendApkBean)
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val binding =
            DataBindingUtil.inflate<ApkItemBinding>(
                mInflater,
                R.layout.recommend_apk_recycler_view,
                parent,
                false
            )
        return BrandViewHolder(binding)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        // A null item skips the bind, so a recycled holder keeps showing its previous content.
        getItem(position)?.apply {
            (holder as BrandViewHolder).setContent(position, this)
        }

    }

    inner class BrandViewHolder(private val mBinding: ApkItemBinding) :
        BaseRecyclerViewHolder(mBinding.root) {
        fun setContent(position: Int, data: RecommendApkBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.apk = data
            loge(data.getTypeValue() + position, "UpdateProgressBar")
            mBinding.progressView.setUpdateText(data.getTypeValue())
            mBinding.root.setOnClickListener {
                listener!!.onItemClick(position, data)
            }
        }

        /**
         * 如果不需要刷新整个item，只取具体的里面要刷新的即可
         */
        fun setPartContent(position: Int, data: RecommendApkBean) {
            // Only the progress value changes here. The text, the apk binding and the click
            // handler keep whatever the last full bind set.
            mBinding.progressView.setProgress(data.currentProgress.toFloat())
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * The payload contents are never read. Any non-empty list, for example one produced by
     * notifyItemChanged(3, someToken), updates only row 3's progress, while an empty list runs the
     * full two-argument bind.
     */
    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) { // 如果payloads为空，则直接重新走全部更新的逻辑
            onBindViewHolder(holder, position)
        } else { // 否则更新指定iteam信息
            getItem(position)?.apply {
                (holder as BrandViewHolder).setPartContent(position, this)
            }
        }
    }
}
