/*
 * Shows CatalogueBean chapters as rows, each with a title and its own nested list.
 * onBindCustomerViewHolder hands the item at a position to setContent, which fills in the chapter
 * name and gives the row's inner RecyclerView a MaterialCatalogueChildAdapter loaded with that
 * chapter's items.
 */
package com.welvira.today.ui.material

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.CatalogueBean
import app.databinding.ItemChildListBaseBinding
import com.welvira.today.R

class MaterialCatalogueAdapter(ctx: Context) :
    BaseRecyclerAdapter<CatalogueBean>(ctx) {
    //自定义ViewHolder实现
    inner class BrandViewHolder(mItemBinding: ItemChildListBaseBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding : ItemChildListBaseBinding
        init {
            mBinding = mItemBinding
        }

        fun setContent(position: Int, data: CatalogueBean) {
            if (mBinding.hasPendingBindings()) mBinding.executePendingBindings()
            mBinding.titleView.text = data.chapterName
            // Every bind builds a new child adapter and fills it with data.items, rather than
            // reusing the previous chapter's adapter on a recycled row. mContext must be non-null
            // at this point.
            val mAdapter = MaterialCatalogueChildAdapter(mContext!!)
            mBinding.recyclerView.adapter = mAdapter
            mAdapter.refreshList(data.items)

        }
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val mItemBinding =
            DataBindingUtil.inflate<ItemChildListBaseBinding>(
                mInflater,
                R.layout.material_catalogue_recycler_item,
                parent,
                false
            )
        return BrandViewHolder(mItemBinding)
    }

    override fun onBindCustomerViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int
    ) {
        val data: CatalogueBean? =
            getItem(position)
        // Null items are skipped. The cast holds because onCreateCustomerViewHolder only ever
        // creates BrandViewHolder.
        if (null != data) {
            (holder as BrandViewHolder).setContent(position, data)
        }
    }
}
