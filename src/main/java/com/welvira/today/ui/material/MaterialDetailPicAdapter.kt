package com.welvira.today.ui.material

import android.content.Context
import android.view.ViewGroup
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.PosterBean
import com.welvira.today.R
import app.databinding.ItemImageBaseBinding
import f3.b
import v0.f_2

class MaterialDetailPicAdapter(ctx: Context) : BaseRecyclerAdapter<PosterBean>(ctx) {

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        getItem(position)?.let {
            (holder as BrandViewHolder).setContent(position, it)
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        return BrandViewHolder(
            f_2.c(mInflater, R.layout.material_detail_pic_recycler_item, parent, false))
    }

    inner class BrandViewHolder(mItemBinding: ItemImageBaseBinding) : BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: ItemImageBaseBinding = mItemBinding
        fun setContent(position: Int, pBean: PosterBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            if (pBean.getW() != 0 && pBean.getH() != 0) {
                b.d(mContext!!)
                    .l(pBean.getUrl())
                    .j(R.drawable.icon_square_placeholder)
                    .f(R.drawable.icon_square_placeholder)
                    .i(pBean.getW(), pBean.getH())
                    .A(mBinding.imageView)
            } else {
                b.d(mContext!!)
                    .l(pBean.getUrl())
                    .j(R.drawable.icon_square_placeholder)
                    .f(R.drawable.icon_square_placeholder)
                    .A(mBinding.imageView)
            }
        }
    }
}
