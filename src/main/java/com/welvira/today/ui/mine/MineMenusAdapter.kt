/*
 * Turns CommonMenuBean items into rows inflated from profile_menu_item through BrandViewHolder.
 * Each row tap is passed on, with its position and item, to the single listener set through
 * setOnItemClickListener.
 */
package com.welvira.today.ui.mine

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.CommonMenuBean
import com.welvira.today.R
import app.databinding.MenuItemBinding

/**
 * ctx!! throws at construction when the context is null.
 */
class MineMenusAdapter(ctx: Context?) : BaseRecyclerAdapter<CommonMenuBean>(ctx!!) {

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        holder as BrandViewHolder
        // The item is asserted non-null, so a position with no item throws here.
        val item: CommonMenuBean = getItem(position)!!
        holder.setContent(position, item)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val itemBinding: MenuItemBinding = DataBindingUtil.inflate(mInflater, R.layout.profile_menu_item, parent, false)
        return BrandViewHolder(itemBinding)
    }

    inner class BrandViewHolder(mItemBinding: MenuItemBinding) : BaseRecyclerViewHolder(mItemBinding.root) {

        private var mBinding: MenuItemBinding = mItemBinding

        fun setContent(position: Int, data: CommonMenuBean) {
            mBinding.run {
                // Runs any bindings still pending before the new menu is set on the recycled row.
                if (this.hasPendingBindings()) {
                    this.executePendingBindings()
                }
                setMenu(data)
                // The position is captured at bind time. listener!! throws if a row is tapped
                // before a non-null listener has been set.
                root.setOnClickListener { listener!!.onItemClick(position, data) }
            }
        }
    }

    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: CommonMenuBean)
    }

    /**
     * Replaces any earlier listener; passing null makes later row taps throw in setContent.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
