package com.bellelin.arch.model.bean

/**
 * What a share link resolves to; extract holds the headers a download must send.
 */
data class VideoAnalysisBean(
    val title: String,
    val videoUrl: String,
    val poster: String,
    val posters: List<String>,
    val type: String,
    val source: String,
    val extract: List<ExtractBean>
)
