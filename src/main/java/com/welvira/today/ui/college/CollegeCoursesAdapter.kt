/*
 * Turns a list of course beans into tappable rows. onCreateCustomerViewHolder inflates each row
 * through data binding and wraps it in a BrandViewHolder. onBindCustomerViewHolder hands that
 * position's bean to setContent, which fills the binding, marks the original price and attaches
 * the click. The adapter keeps a single listener that every row reads only at tap time.
 */
package com.welvira.today.ui.college

import android.content.Context
import android.graphics.Paint
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean
import com.welvira.today.R
import app.databinding.ItemCourseBinding

/**
 * Binds course items into ItemCourseBinding rows; taps go to the listener set via
 * setOnItemClickListener.
 */
class CollegeCoursesAdapter(ctx: Context) : BaseRecyclerAdapter<MaterialCollegeCourseBean>(ctx) {
    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        // When getItem yields null the row is left unbound, so a recycled holder keeps showing its
        // previous course.
        getItem(position)?.let {
            (holder as BrandViewHolder).setContent(position, it)
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<ItemCourseBinding>(
            mInflater, R.layout.college_course_recycler_item, parent, false
        )
        return BrandViewHolder(binding)
    }

    inner class BrandViewHolder(mItemBinding: ItemCourseBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {
        private val mBinding: ItemCourseBinding = mItemBinding

        fun setContent(position: Int, data: MaterialCollegeCourseBean) {
            // Flushing bindings queued for the previous item before assigning the new bean keeps
            // the old item's values from being applied after the new ones.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.bean = data
            mBinding.originalPriceView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            mBinding.root.setOnClickListener {
                // Position and bean are captured when the row is bound, but the listener is read
                // only on tap; it must be set by then or the !! throws.
                listener!!.onItemClick(position, data)
            }
        }

    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, data: MaterialCollegeCourseBean)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
