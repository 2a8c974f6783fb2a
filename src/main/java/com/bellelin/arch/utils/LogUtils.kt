package com.bellelin.arch.utils

import android.util.Log

fun logi(msg: String, tag: String) {
    Log.i(tag, msg)
}
