package com.welvira.today.ui.college

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean

class CollegeCoursesViewModel : BaseViewModel() {
    var mListData: MutableLiveData<ListDataUiState<MaterialCollegeCourseBean>> = MutableLiveData()
    var errorMsg: MutableLiveData<String> = MutableLiveData()

    fun getCourses(
        isRefresh: Boolean,
        catId: Int,
        courseType: Int
    ) {
        request(
            { baseRequest.getMaterialOrCollegeCourses(catId, courseType, getPage(isRefresh)) },
            {
                // hasMore is set to the negation of it.hasMore(), so loadListData receives the
                // inverted flag.
                val listDataUiState =
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = it.isEmpty(),
                        hasMore = !it.hasMore(),
                        isFirstEmpty = isRefresh && it.isEmpty(),
                        listData = it.videos
                    )
                // Replaces the state, so the next getPage reads only this response's list size.
                mListData.value = listDataUiState
            }, { errorMsg.value = it.errorMsg })
    }

    /**
     * 获取page
     */
    fun getPage(isRefresh: Boolean) = if (isRefresh) 1 else mListData.value?.listData?.size!! / 20 + 1
}
