package com.bellelin.arch.utils

/**
 * WeChat payment answer, handed over by WXPayEntryActivity.
 */
interface WeChatPayListener {
    fun onPaySuccess()
    fun onPayFailure()
}
