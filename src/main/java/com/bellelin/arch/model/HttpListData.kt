package com.bellelin.arch.model

import com.bellelin.arch.model.bean.ApiPagerResponse

/**
 * One page of a list request together with whether the request succeeded.
 */
data class HttpListData<T>(val isRequestSucceed: Boolean, val data: ApiPagerResponse<T>?)
