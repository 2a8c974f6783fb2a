/*
 * Shows menu entries as data-bound RecyclerView rows and reports each row tap to one registered
 * listener. The adapter inflates a row binding per holder and hands the item at each position to
 * the holder, which assigns it to the binding and installs the click handler.
 */
package com.welvira.today.ui.watermark

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.CommonMenuBean
import com.welvira.today.R
import app.databinding.DubbingToolsRecyclerItemBinding

/**
 * The context must be non-null, because the !! throws on null before the base adapter receives it.
 */
class HomeToolsAdapter(ctx: Context?) :
    BaseRecyclerAdapter<CommonMenuBean>(ctx!!) {

    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: CommonMenuBean)
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val binding =
            DataBindingUtil.inflate<DubbingToolsRecyclerItemBinding>(
                mInflater,
                R.layout.dubbing_tools_recycler_item,
                parent,
                false
            )
        return BrandViewHolder(binding)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder).setContent(position, getItem(position)!!)
    }

    inner class BrandViewHolder(private val mBinding: DubbingToolsRecyclerItemBinding) :
        BaseRecyclerViewHolder(mBinding.root) {
        fun setContent(position: Int, data: CommonMenuBean) {
            // Flushes binding changes still queued from an earlier item before the new menu is
            // assigned.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.menu = data
            // The position and item are captured when the row is bound, and a listener must
            // already be set, because listener!! throws when it is null.
            mBinding.root.setOnClickListener {
                listener!!.onItemClick(position, data)
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
