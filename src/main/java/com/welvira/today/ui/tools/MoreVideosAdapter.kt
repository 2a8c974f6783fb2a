/*
 * Binds MoreVideoBean items into data-bound rows of the list held by BaseRecyclerAdapter. Row taps
 * go to the single listener registered through setOnItemClickListener, together with the position
 * and bean captured when the row was bound.
 */
package com.welvira.today.ui.tools

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.MoreVideoItemBaseBinding
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.MoreVideoBean
import com.welvira.today.R

/**
 * A null context throws here because of ctx!!.
 */
class MoreVideosAdapter(ctx: Context?) : BaseRecyclerAdapter<MoreVideoBean>(ctx!!) {

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder).setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val inflateDataBinding: MoreVideoItemBaseBinding = DataBindingUtil.inflate(mInflater, R.layout.more_videos_recycler_item,
            parent, false)
        return BrandViewHolder(inflateDataBinding)
    }


    /**
     * One holder per inflated row; setContent is called again whenever the row is rebound.
     */
    inner class BrandViewHolder(private val mBinding: MoreVideoItemBaseBinding) : BaseRecyclerViewHolder(mBinding.root) {
        fun setContent(position: Int, data: MoreVideoBean) {
            // Pending bindings are flushed before the new bean is assigned.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.moreVideo = data
            // A listener must be registered before any row is tapped, because listener!! throws
            // when none is set.
            mBinding.root.setOnClickListener {
                listener!!.onItemClick(position, data)
            }
        }
    }

    interface OnItemClickListener {
        /**
         * item 的点击
         */
        fun onItemClick(position: Int, data: MoreVideoBean)
    }

    // RecyclerView的item事件监听
    private var listener: OnItemClickListener? = null

    /**
     * Passing null clears the listener, and later taps will then throw.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
