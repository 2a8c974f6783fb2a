/*
 * Shows each PosterBean as an image loaded by Glide, in the detail image list that
 * MaterialDetailActivity fills from a course's details. A square placeholder appears while loading
 * and again if loading fails. When the bean reports a non-zero width and height, Glide decodes the
 * image at exactly that size; otherwise Glide sizes it from the target view.
 */
package com.welvira.today.ui.material

import android.content.Context
import android.view.ViewGroup
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.PosterBean
import com.welvira.today.R
import app.databinding.ItemImageBaseBinding
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide

class MaterialDetailPicAdapter(ctx: Context) : BaseRecyclerAdapter<PosterBean>(ctx) {

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        // A null item skips binding and leaves the recycled image as it was.
        getItem(position)?.let {
            (holder as BrandViewHolder).setContent(position, it)
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        return BrandViewHolder(
            DataBindingUtil.inflate<ItemImageBaseBinding>(mInflater, R.layout.material_detail_pic_recycler_item, parent, false))
    }

    inner class BrandViewHolder(mItemBinding: ItemImageBaseBinding) : BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: ItemImageBaseBinding = mItemBinding
        fun setContent(position: Int, pBean: PosterBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            // Both dimensions must be non-zero. For example, 750 and 1200 request a 750×1200 pixel
            // decode, while a width of 0 falls back to the view-based sizing below.
            if (pBean.getW() != 0 && pBean.getH() != 0) {
                // mContext must be non-null when a row is bound, or this assertion throws.
                Glide.with(mContext!!)
                    .load(pBean.getUrl())
                    .placeholder(R.drawable.icon_square_placeholder)
                    .error(R.drawable.icon_square_placeholder)
                    .override(pBean.getW(), pBean.getH())
                    .into(mBinding.imageView)
            } else {
                Glide.with(mContext!!)
                    .load(pBean.getUrl())
                    .placeholder(R.drawable.icon_square_placeholder)
                    .error(R.drawable.icon_square_placeholder)
                    .into(mBinding.imageView)
            }
        }
    }
}
