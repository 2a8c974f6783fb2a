/*
 * Lists membership packages for MemberActivity, inflating each row from vip_package_recycler_view
 * with data binding and filling it from a MemberPackageBean. Each row shows the bean's select flag
 * as the view's selected state and forwards taps to the listener set through
 * setOnItemClickListener.
 */
package com.welvira.today.ui.member

import android.content.Context
import android.graphics.Paint
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.MemberPackageBean
import com.welvira.today.R
import app.databinding.MemberPackageBindingBase

/**
 * ctx must not be null, since it is passed to the base adapter with a non-null assertion.
 */
class MemberPrivilegeAdapter(ctx: Context?) : BaseRecyclerAdapter<MemberPackageBean>(ctx!!) {
    private var listener: OnItemClickListener? = null
    interface OnItemClickListener {
        fun onItemClick(position: Int, data: MemberPackageBean)
    }
    override fun onCreateCustomerViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BaseRecyclerViewHolder {
        val mItemBinding = DataBindingUtil.inflate<MemberPackageBindingBase>(
            mInflater,
            R.layout.vip_package_recycler_view,
            parent,
            false
        )
        return BrandViewHolder(mItemBinding)
    }
    override fun onBindCustomerViewHolder(
            holder: BaseRecyclerViewHolder,
            position: Int
    ) {
        (holder as BrandViewHolder).setContent(position, getItem(position)!!)
    }
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
    inner class BrandViewHolder(mItemBinding: MemberPackageBindingBase) :
        BaseRecyclerViewHolder(mItemBinding.root) {
        private val mBinding: MemberPackageBindingBase = mItemBinding
        fun setContent(
            position: Int,
            data: MemberPackageBean
        ) {
            mBinding.apply {
                // Flushes bindings still queued from an earlier bean before the new one is set, so
                // a recycled row does not briefly show old values.
                if (hasPendingBindings()) {
                    executePendingBindings()
                }
                setMemberPackage(data)
                root.isSelected = data.select
                // 原价加删除线
                originalPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                root.setOnClickListener {
                    // A listener must be set before the first tap or this throws; the position is
                    // the one captured when the row was bound.
                    listener!!.onItemClick(position, data)
                }
            }
        }
    }
}
