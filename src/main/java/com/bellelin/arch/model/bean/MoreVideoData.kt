/*
 * Groups an author with a list of videos, a cursor and a hasMore flag.
 */
package com.bellelin.arch.model.bean

data class MoreVideoData(
	val author: VideoAuthor,
	val cursor: Long,
	val hasMore: Boolean,
	val video: List<MoreVideoBean>,
)
