package com.bellelin.arch.model.bean

/**
 *Description: 支付签名信息
 */
data class SignatureBean(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: Int
)
