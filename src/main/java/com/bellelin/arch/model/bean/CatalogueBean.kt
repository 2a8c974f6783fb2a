package com.bellelin.arch.model.bean

import java.io.Serializable

/**
 * 课程目录
 * @param chapterName String
 * @param items MutableList<CatalogueChildBean>
 */
data class CatalogueBean(
    val chapterName: String,
    val items: MutableList<CatalogueChildBean>
) : Serializable
