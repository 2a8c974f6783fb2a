/*
 * Wraps a server reply's code, message and typed data; Gson maps several alternate JSON keys onto
 * them.
 */
package com.bellelin.arch.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 服务器返回数据（包含泛型<T> data）
 */
data class ApiResponse<out T>(
    val code: Int,
    @SerializedName(value = "errMsg", alternate = ["content", "message"]) val message: String,
    @SerializedName(value = "data", alternate = ["video"]) val data: T
) {
    /**
     * Codes 0 and 200 both count as success.
     */
    fun isSuccess() = code == 0 || code == 200
    fun getResponseCode() = code
    fun getResponseMsg() = message
    fun getResponseData() = data
}
