package com.bellelin.arch.http.stateCallback

/**
 * 类的介绍：收藏
 */
data class CollectUiState(
    var isSuccess: Boolean = true,
    var collect: Boolean = false,
    var id: Int = -1,
    var errorMsg: String = ""
)
