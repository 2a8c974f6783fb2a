/*
 * Loads courses page by page for a category and course type and publishes each result to
 * mListData. mPage is shared between calls: a refresh resets it to 1, and only a successful load
 * advances it. A failure publishes an error state with the message and an empty list.
 */
package com.welvira.today.ui.member

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean

class MemberPrivilegeViewModel :
    BaseViewModel() {
    // 数据集
    var mListData = MutableLiveData<ListDataUiState<MaterialCollegeCourseBean>>()
    var mPage = 1
    fun getMaterialOrCollegeCourses(categoryId: Int, courseType: Int, isRefresh: Boolean) {
        if (isRefresh) {
            mPage = 1
        }
        request({
            baseRequest.getMaterialOrCollegeCourses(categoryId, courseType, mPage)
        }, {
            // Advanced only here, so a failed load asks for the same page again; after pages 1 and
            // 2 succeed, the next non-refresh call requests page 3.
            mPage++
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                isLastPage = !it.hasMore(),
                listData = it.videos
            )
            mListData.value = listDataUiState
        }, {
            val listDataUiState = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<MaterialCollegeCourseBean>()
            )
            mListData.value = listDataUiState
        })
    }
}
