/*
 * Binds OrderData items into data-bound order_recycler_item rows on top of BaseRecyclerAdapter.
 * Each row's holder puts the order on its binding and sends taps on the price text to the listener
 * set through setOnItemClickListener, with the row position and its data.
 */
package com.welvira.today.ui.mine

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.OrderData
import com.welvira.today.R
import app.databinding.OrderItemBindingBase

/**
 * The context must be non-null; a null one throws when the adapter is built.
 */
class MyOrderAdapter(ctx: Context?) : BaseRecyclerAdapter<OrderData>(ctx!!) {

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: OrderData)
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val dataBinding = DataBindingUtil.inflate<OrderItemBindingBase>(mInflater, R.layout.order_recycler_item, parent, false)
        return BrandViewHolder(dataBinding)
    }

    override fun onBindCustomerViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int,
    ) {
        (holder as BrandViewHolder).setContent(position, getItem(position)!!)
    }

    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(private val mBinding: OrderItemBindingBase) :
        BaseRecyclerViewHolder(mBinding.root) {

        fun setContent(position: Int, data: OrderData) {
            // Flushes bindings left over from the item this recycled row showed before, so they
            // are not applied after the new order is set.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }

            mBinding.setOrder(data)
            mBinding.priceText.setOnClickListener {
                // A listener must be set before any price is tapped, or this call throws.
                listener!!.onItemClick(position, data)
            }
        }
    }
}
