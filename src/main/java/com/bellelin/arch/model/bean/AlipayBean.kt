/*
 * Pairs a pay URL string with the trade number of its order.
 */
package com.bellelin.arch.model.bean

data class AlipayBean(val payUrl: String, /*商户单号*/val tradeNo: String)
