/*
 * Loads one category's videos page by page and publishes each result as a list UI state. A refresh
 * restarts at page 1, and each later call asks for the next page.
 */
package com.welvira.today.ui.home

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.VideoBean

class MaterialViewModel : BaseViewModel() {

    /**
     * 视频列表
     */
    var mListData = MutableLiveData<ListDataUiState<VideoBean>>()


    /**
     * Next page to request; it advances only after a successful response.
     */
    var mPage = 1

    fun getVideosList(categoryId: Int, isRefresh: Boolean) {
        if (isRefresh)  mPage = 1

        request({ baseRequest.getMaterialVideos(categoryId, mPage) },
            {
                // On success, refresh loads page 1 and sets mPage to 2, so the next load-more asks
                // for page 2. A failure leaves mPage unchanged, so the same page is retried.
                mPage++
                mListData.value = ListDataUiState(
                    isSuccess = true,
                    isEmpty = it.isEmpty(),
                    isRefresh = isRefresh,
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    isLastPage = !it.hasMore(),
                    listData = it.videos
                )
            }, {
                // Failure sends an empty list with the error message and the refresh flag, so the
                // observer knows which action failed.
                mListData.value = ListDataUiState(
                    isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh,
                    listData = arrayListOf(),
                )
            })
    }
}
