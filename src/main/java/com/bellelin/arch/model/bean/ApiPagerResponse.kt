package com.bellelin.arch.model.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 分页请求Bean
 * @property dataCount Int 本页的项目数
 * @property dataSum Int 总项目数
 * @property pageCount Int 总页数
 * @property pageIdx Int 当前页码
 * @property pageSize Int 每页的项目数
 * @property videos ArrayList<T>
 */
data class ApiPagerResponse<T>(
    val dataCount: Int,
    val dataSum: Int,
    val pageCount: Int,
    val pageIdx: Int,
    val pageSize: Int,
    @SerializedName(value = "videos", alternate = ["collegeMaterials"]) val videos: ArrayList<T>
) : Serializable {
    /**
     * Also true when Gson left videos null despite the non-null type, so callers need no null
     * check.
     */
    fun isEmpty() = videos.isNullOrEmpty()
    /**
     * Page indices assumed 1-based: pageIdx 3 of pageCount 3 means no more pages.
     */
    fun hasMore() = pageIdx < pageCount

    val isLastPage: Boolean get() = !hasMore()
}
