/*
 * Loads a category's courses one page at a time and posts each outcome as a ListDataUiState to
 * mListData. A refresh sets mPage back to 1. A successful response moves mPage forward, and a
 * failure leaves it unchanged.
 */
package com.welvira.today.ui.material

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean

class MaterialResourceViewModel : BaseViewModel() {
    var mListData = MutableLiveData<ListDataUiState<MaterialCollegeCourseBean>>()

    var mPage = 1

    //categoryId: 类别id courseType: 类别
    fun getMaterialOrCollegeCourses(categoryId: Int,courseType: Int,isRefresh: Boolean) {
        if (isRefresh)
            mPage = 1
        request({
            baseRequest.getMaterialOrCollegeCourses(categoryId,courseType,mPage)
        }, {
            // For example, a refresh asks for page 1, and success sets mPage to 2, so the next
            // load-more asks for page 2.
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
            //请求失败处理
            val listDataUiState = ListDataUiState<MaterialCollegeCourseBean>(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
            mListData.value = listDataUiState
        })
    }
}
