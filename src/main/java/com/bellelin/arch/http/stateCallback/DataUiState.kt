package com.bellelin.arch.http.stateCallback

/**
 * 类的介绍：单个数据
 */
data class DataUiState<T>(
    var isSuccess: Boolean = true,
    var errMessage: String = "",
    var data: T? = null
)
