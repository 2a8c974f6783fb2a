/*
 * A listed video; each myVideoBean read builds a fresh MyVideoBean from it.
 */
package com.bellelin.arch.model.bean

data class VideoBean(val title: String, val poster: String, val videoUrl: String) {
    val myVideoBean: MyVideoBean get() = MyVideoBean(title, videoUrl)
}
