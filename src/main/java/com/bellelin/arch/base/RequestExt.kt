package com.bellelin.arch.base

import androidx.lifecycle.viewModelScope
import com.bellelin.arch.model.bean.ApiResponse
import com.google.gson.JsonParseException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

/**
 * Runs block in viewModelScope; a code of 0 or 200 hands data to success, any other code or a
 * failure hands an AppException to error. Callbacks run on the main thread.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
): Job = viewModelScope.launch {
    // success runs inside the try, so an exception it throws is also handed to error.
    try {
        val response = block()
        if (response.isSuccess()) {
            success(response.getResponseData())
        } else {
            error(AppException(response.getResponseCode(), response.getResponseMsg() ?: "请求失败"))
        }
    } catch (e: Throwable) {
        // Rethrown so that cancelling viewModelScope when the model is cleared does not call
        // error.
        if (e is kotlinx.coroutines.CancellationException) throw e
        error(toAppException(e))
    }
}

/**
 * Like request, but hands the block's result to success as it is, with no code check.
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
): Job = viewModelScope.launch {
    try {
        success(block())
    } catch (e: Throwable) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        error(toAppException(e))
    }
}

/**
 * AppException is checked first and passes through unchanged. -1, -2 and -3 mark local failures;
 * an HTTP failure keeps its status code.
 */
private fun toAppException(e: Throwable): AppException = when (e) {
    is AppException -> e
    is HttpException -> AppException(e.code(), "网络错误(" + e.code() + ")", e)
    is IOException -> AppException(-1, "网络连接失败，请稍后再试", e)
    is JsonParseException, is IllegalStateException -> AppException(-2, "数据解析失败", e)
    else -> AppException(-3, e.message ?: "请求失败", e)
}
