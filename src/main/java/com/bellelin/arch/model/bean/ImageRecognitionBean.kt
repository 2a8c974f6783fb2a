/*
 * Holds recognized text content with its current and original width and height.
 */
package com.bellelin.arch.model.bean

data class ImageRecognitionBean(
    val content: String,
    val height: Int,
    val orgHeight: Int,
    val orgWidth: Int,
    val prism_version: String,
    val prism_wnum: Int,
    val width: Int
)
