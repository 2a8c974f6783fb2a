/*
 * Pairs a video URL with a changeable title and is Java-serializable.
 */
package com.bellelin.arch.model.bean

import java.io.Serializable

data class MyVideoBean(
	var title: String,
	val videoUrl: String,
) : Serializable
