package com.bellelin.arch.model.bean

/**
 *Description:字幕Bean
 */
data class SentenceBean(
    val begin_time: Int,//开始时间
    val channel_id: Int,
    val end_time: Int,//结束时间
    val text: String//字幕内容
)
