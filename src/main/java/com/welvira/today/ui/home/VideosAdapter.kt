/*
 * Shows a list of VideoBean items in a RecyclerView. onCreateCustomerViewHolder inflates
 * video_recycler_item into a data-binding BrandViewHolder, and onBindCustomerViewHolder hands the
 * item at each position to that holder. A row tap goes to the OnItemClickListener, so
 * setOnItemClickListener must be called before any row is tapped.
 */
package com.welvira.today.ui.home

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.VideoItemBaseBinding
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.VideoBean
import com.welvira.today.R

class VideosAdapter(ctx: Context) : BaseRecyclerAdapter<VideoBean>(ctx) {

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding: VideoItemBaseBinding = DataBindingUtil
                .inflate(mInflater, R.layout.video_recycler_item, parent, false)
        return BrandViewHolder(binding)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        with(holder as BrandViewHolder) {
            // The apply block runs only when getItem returns a non-null item, so a null item
            // leaves the row showing its previous binding.
            getItem(position)?.apply { setContent(position, this) }
        }
    }

    inner class BrandViewHolder(private val mBinding: VideoItemBaseBinding) : BaseRecyclerViewHolder(mBinding.root) {
        fun setContent(position: Int, data: VideoBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.video = data
            // The click captures the position passed in at bind time, not the holder's current
            // adapter position.
            mBinding.root.setOnClickListener {
                listener!!.onItemClick(position, data)
            }
        }

    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: VideoBean)
    }

}
