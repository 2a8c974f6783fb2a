/*
 * Loads pages of courses for a category and publishes each result as a list UI state. getCourses
 * resets mPage on refresh and asks getPage which page to request. On success it advances mPage and
 * posts a ListDataUiState built from the response to mListData. On failure it posts only the
 * message to errorMsg.
 */
package com.welvira.today.ui.college

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean

class CollegeCoursesViewModel : BaseViewModel() {
    var mListData: MutableLiveData<ListDataUiState<MaterialCollegeCourseBean>> = MutableLiveData()
    var errorMsg: MutableLiveData<String> = MutableLiveData()
    /**
     * Holds the next page to request; after a refresh loads page 1 it becomes 2, so the following
     * load-more asks for page 2.
     */
    var mPage = 1

    fun getCourses(
        isRefresh: Boolean,
        catId: Int,
        courseType: Int
    ) {
        // Resetting here matters because the success callback increments mPage, and a stale value
        // would skip pages after the refresh.
        if (isRefresh) mPage = 1
        request(
            { baseRequest.getMaterialOrCollegeCourses(catId, courseType, getPage(isRefresh)) },
            {
                // The page only advances on success, so a failed load-more retries the same page.
                mPage++
                // isLastPage is the negation of it.hasMore().
                val listDataUiState =
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = it.isEmpty(),
                        isLastPage = !it.hasMore(),
                        isFirstEmpty = isRefresh && it.isEmpty(),
                        listData = it.videos
                    )
                // isFirstEmpty is true only for an empty refresh, which tells an empty category
                // apart from a load-more that returned nothing.
                mListData.value = listDataUiState
            }, { errorMsg.value = it.errorMsg })
    }

    /**
     * 获取page
     */
    fun getPage(isRefresh: Boolean) = if (isRefresh) 1 else mPage
}
