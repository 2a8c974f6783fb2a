/*
 * Shows a list of PicBean items, one row each, using a data-binding layout, and passes taps on a
 * row's check icon to one listener held by the adapter. onCreateCustomerViewHolder inflates the
 * row and wraps it in a BrandViewHolder. onBindCustomerViewHolder hands that holder the item at
 * its position, and setContent binds the item and wires the click.
 */
package com.welvira.today.ui.material

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.PicBean
import com.welvira.today.R
import app.databinding.PicItemBindingBase

/**
 * A null ctx throws at construction because of the !! before it reaches the base adapter.
 */
class MaterialPicAdapter(ctx: Context?) : BaseRecyclerAdapter<PicBean>(ctx!!) {

    private var listener: OnItemClickListener? = null

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val mBinding: PicItemBindingBase = DataBindingUtil.inflate(mInflater,
            R.layout.material_pic_recycler_item, parent, false)
        return BrandViewHolder(mBinding)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder).setContent(
            position,
            getItem(position)!!
        )
    }

    inner class BrandViewHolder(private val mBinding: PicItemBindingBase) : BaseRecyclerViewHolder(mBinding.root) {
        fun setContent(position: Int, data: PicBean) {
            // Any bindings still queued from the item this row showed before run now, before the
            // new pic is set.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setPic(data)
            // The lambda keeps the position and data of this bind, and a rebind replaces it. A tap
            // throws if setOnItemClickListener was never called with a non-null listener.
            mBinding.checkIcon.setOnClickListener { view -> listener!!.onItemClick(position, data) }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: PicBean)
    }
}
