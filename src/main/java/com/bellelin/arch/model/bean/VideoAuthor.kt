/*
 * Author nickname and avatar image URL of a video.
 */
package com.bellelin.arch.model.bean

data class VideoAuthor(val nickname: String, val avatar: String)
