/*
 * Holds one payment record and formats its pay time as a date.
 */
package com.bellelin.arch.model.bean

import java.text.SimpleDateFormat

data class OrderBean(
	val payAmount: Int,
	val payTime: Long,
	val tradeNo: String
) {
	/**
	 * Reads payTime as seconds, multiplying by 1000 for milliseconds, and formats it in the
	 * default time zone.
	 */
	val buyDate: String
		get() = SimpleDateFormat("yyyy-MM-dd").format(payTime * 1000)
}
