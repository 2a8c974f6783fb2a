/*
 * Binds TestBean items into rows inflated from test_recycler_item through SquareItemBinding.
 * onCreateCustomerViewHolder wraps each binding in a BrandViewHolder. onBindCustomerViewHolder
 * passes the item and position to setContent, which sets the bound item and a row click handler.
 * That handler forwards taps to the listener registered with setOnItemClickListener.
 */
package com.welvira.today.ui.test

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.TestBean
import com.welvira.today.R
import app.databinding.SquareItemBinding

class TestListAdapter(ctx: Context) : BaseRecyclerAdapter<TestBean>(ctx) {

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: TestBean)
    }

    /**
     * The row click handler dereferences this with !!, so a tap while it is null throws a
     * NullPointerException.
     */
    private var listener: OnItemClickListener? = null


    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<SquareItemBinding>(
            mInflater, R.layout.test_recycler_item, parent, false
        )
        return BrandViewHolder(binding)
    }

    override fun onBindCustomerViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int
    ) {
        val data = getItem(position)
        // A null item leaves the holder's previous content and click handler in place.
        if (data != null) {
            (holder as BrandViewHolder).setContent(position, data)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(binding: SquareItemBinding) :
        BaseRecyclerViewHolder(binding.getRoot()) {
        private val mBinding: SquareItemBinding = binding

        fun setContent(position: Int, data: TestBean) {
            // Flushes bindings left over from the holder's previous item before the new item is
            // set.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setItem(data)
            // Reassigned on every bind, so a recycled row reports the position and item it was
            // last bound to.
            mBinding.getRoot().setOnClickListener {
                listener!!.onItemClick(
                    position,
                    data
                )
            }
        }

    }
}
