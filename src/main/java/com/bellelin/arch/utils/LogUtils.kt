/*
 * Logcat wrappers that default to one tag. The String receivers log the string itself, and JvmName
 * avoids a JVM signature clash with the plain functions of the same shape.
 */
@file:JvmName("LogUtils")

package com.bellelin.arch.utils

import android.util.Log

const val DEFAULT_TAG = "Today"

fun logd(msg: String, tag: String = DEFAULT_TAG) {
    Log.d(tag, msg)
}

fun loge(msg: String, tag: String = DEFAULT_TAG) {
    Log.e(tag, msg)
}

fun logi(msg: String, tag: String) {
    Log.i(tag, msg)
}

@JvmName("logdReceiver")
fun String.logd(tag: String = DEFAULT_TAG) = logd(this, tag)

@JvmName("logeReceiver")
fun String.loge(tag: String = DEFAULT_TAG) = loge(this, tag)
