package com.bellelin.arch.utils

/**
 * WeChat login answer, handed over by WXEntryActivity: the SendAuth code, or failure.
 */
interface WeChatAuthListener {
    fun authorized(code: String)
    fun failure()
}
