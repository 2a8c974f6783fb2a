/*
 * Holds one purchase's payment record; only payCode can be reassigned after construction.
 */
package com.bellelin.arch.model.bean

/**
 * Three fields are typed Any, so readers must cast them before typed use.
 */
data class PurchaseInfo(
    val amount: Int,
    val createTime: String,
    val good: String,
    val id: Int,
    val ip: String,
    val merchantNo: String,
    val originTransactionId: Any,
    var payCode: Any,
    val payType: String,
    val prepayId: String,
    val tradeNo: String,
    val tradeType: String,
    val transactionId: Any
)
