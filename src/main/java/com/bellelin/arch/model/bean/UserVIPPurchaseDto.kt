/*
 * Carries a code, content string, signature and a list of PurchaseInfo.
 */
package com.bellelin.arch.model.bean

data class UserVIPPurchaseDto(
    val `code`: Int,
    val content: String,
    val `data`: List<PurchaseInfo>,
    val sign: String
)
