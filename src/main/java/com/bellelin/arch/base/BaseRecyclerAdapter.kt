/*
 * Base adapter for RecyclerView lists. Subclasses create and bind holders through the two abstract
 * hooks, while the base owns the item list and replaces or extends it, redrawing every row each
 * time.
 */
package com.bellelin.arch.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class BaseRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

/**
 * List adapter base: keeps its own copy of the items it is handed.
 */
abstract class BaseRecyclerAdapter<T>(context: Context) : RecyclerView.Adapter<BaseRecyclerViewHolder>() {
    val mContext: Context? = context
    val mInflater: LayoutInflater = LayoutInflater.from(context)
    var list: MutableList<T>? = mutableListOf()

    /**
     * Returns null for an out-of-range position or a null list instead of throwing.
     */
    fun getItem(position: Int): T? = list?.getOrNull(position)

    fun refreshList(items: List<T>?) {
        list = items.orEmpty().toMutableList()
        notifyDataSetChanged()
    }

    fun appendToList(items: List<T>?) {
        // Concatenates into a fresh list, for example 3 current items plus 2 new ones gives 5. A
        // null on either side counts as empty.
        list = (list.orEmpty() + items.orEmpty()).toMutableList()
        notifyDataSetChanged()
    }

    abstract fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder
    abstract fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = onCreateCustomerViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) = onBindCustomerViewHolder(holder, position)

    override fun getItemCount(): Int = list?.size ?: 0
}
