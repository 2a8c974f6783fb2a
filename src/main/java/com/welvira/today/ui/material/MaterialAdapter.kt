/*
 * Lists MaterialCollegeCourseBean rows for a RecyclerView on top of BaseRecyclerAdapter.
 * onCreateCustomerViewHolder inflates one data-bound item per holder, and onBindCustomerViewHolder
 * passes the item at that position to setContent. Row clicks go to the listener registered through
 * setOnItemClickListener.
 */
package com.welvira.today.ui.material

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean
import app.databinding.MaterialCourseItemBinding
import com.welvira.today.R

class MaterialAdapter(ctx: Context) :
    BaseRecyclerAdapter<MaterialCollegeCourseBean>(ctx) {
    inner class BrandViewHolder(mItemBinding: MaterialCourseItemBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: MaterialCourseItemBinding

        init {
            mBinding = mItemBinding
        }

        /**
         * Flushes any pending binding before giving the row its bean. The sold-count view shows
         * only when feeTypeStr is neither null nor empty, and the original price is struck
         * through.
         */
        fun setContent(position: Int, data: MaterialCollegeCourseBean) {
            if (mBinding.hasPendingBindings()) mBinding.executePendingBindings()
            mBinding.setCourse(data)
            mBinding.soldCountView.visibility =
                if (data.feeTypeStr.isNullOrEmpty()) View.GONE else View.VISIBLE
            mBinding.originalPriceView.apply {
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }
            mBinding.apply {
                // The click uses listener!!, so setOnItemClickListener must have received a
                // non-null listener before any row is tapped. The position passed is the one
                // captured when the row was bound.
                root.setOnClickListener {
                    listener!!.onItemClick(position, data)
                }
            }

        }
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val mItemBinding =
            DataBindingUtil.inflate<MaterialCourseItemBinding>(
                mInflater,
                R.layout.material_recycler_item,
                parent,
                false
            )
        return BrandViewHolder(mItemBinding)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val data: MaterialCollegeCourseBean? = getItem(position)
        // A null item leaves the holder as it was. The cast holds because every holder comes from
        // onCreateCustomerViewHolder.
        if (null != data) {
            (holder as BrandViewHolder).setContent(position, data)
        }
    }

    //监听器
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: MaterialCollegeCourseBean)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
