/*
 * Applies one page result to a SmartRefreshLayout and a list adapter. The refresh and load-more
 * indicators always stop, and on success the adapter's list is replaced or extended unless the
 * first page came back empty.
 */
package com.bellelin.arch.ext

import androidx.recyclerview.widget.RecyclerView
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.scwang.smart.refresh.layout.SmartRefreshLayout

inline fun <T> loadListData(data: ListDataUiState<T>, adapter: BaseRecyclerAdapter<T>, rv: RecyclerView, srl: SmartRefreshLayout) {

    srl.finishRefresh()
    if (data.isLastPage) {
        srl.finishLoadMoreWithNoMoreData()
    } else {
        // Clearing the flag lets load-more fire again after an earlier last page.
        srl.setNoMoreData(false)
        srl.finishLoadMore()
    }
    when {
        data.isSuccess -> {
            when {
                data.isFirstEmpty -> {

                }
                else -> {
                    // A refresh replaces the whole list, while a later page is appended.
                    if (data.isRefresh) {
                        adapter.refreshList(data.listData)
                    } else {
                        adapter.appendToList(data.listData)
                    }
                }
            }
        }
        else -> {
            if (data.isRefresh) {

            }
        }
    }

}
