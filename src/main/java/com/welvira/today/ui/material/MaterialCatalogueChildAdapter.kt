/*
 * Shows each CatalogueChildBean as one list row whose title is the bean's itemName. The rows are
 * inflated from material_catalogue_child_recycler_item through data binding. Binding casts every
 * holder to BrandViewHolder, which is the only holder type this adapter creates.
 */
package com.welvira.today.ui.material

import android.content.Context
import android.view.ViewGroup
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.CatalogueChildBean
import com.welvira.today.R
import app.databinding.ItemTitleBinding
import androidx.databinding.DataBindingUtil

class MaterialCatalogueChildAdapter(ctx: Context) : BaseRecyclerAdapter<CatalogueChildBean>(ctx) {

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        // A null item skips binding, so the recycled row keeps whatever title it showed before.
        getItem(position)?.let {
            (holder as BrandViewHolder).setContent(position, it)
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        return BrandViewHolder(
            DataBindingUtil.inflate<ItemTitleBinding>(mInflater, R.layout.material_catalogue_child_recycler_item, parent, false))
    }

    inner class BrandViewHolder(mItemBinding: ItemTitleBinding) : BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: ItemTitleBinding = mItemBinding
        fun setContent(position: Int, data: CatalogueChildBean) {
            // Queued binding expressions are flushed first, so the title written directly below is
            // the last value set.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.titleText.text = data.itemName
        }
    }
}
