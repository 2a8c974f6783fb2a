package com.bellelin.arch.utils

/** Result of a WeChat login started by [WechatHelper.loginByWeChat]. */
interface WeChatAuthListener {
    fun authorized(code: String)
    /**
     * Called when WeChat answers without ERR_OK or without a code.
     */
    fun failure()
}

/** Result of a WeChat payment started by [WechatHelper.payGeneral]. */
interface WeChatPayListener {
    fun onPaySuccess()
    fun onPayFailure()
}
