package com.bellelin.arch.http.stateCallback

/**
 * 类的介绍：列表数据
 */
data class ListDataUiState<T>(
    var isSuccess: Boolean,
    var errMessage: String = "",
    var isRefresh: Boolean = false,
    var isEmpty: Boolean = false,
    var isLastPage: Boolean = false,
    var isFirstEmpty: Boolean = false,
    var listData: ArrayList<T> = arrayListOf()
)
