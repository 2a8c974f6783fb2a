/*
 * Holds one membership package and derives display text from it: a promo tag chosen from desc, and
 * a per-day price in yuan from amountPerDay.
 */
package com.bellelin.arch.model.bean

import androidx.annotation.Keep
import java.text.DecimalFormat

@Keep
data class MemberPackageBean(
	val actualPrice: Int,
	val desc: String,
	val duration: Int,
	val id: Int,
	val isRecommendation: Int,
	val payPercentage: Int,
	//每天多少钱，单位是分
	val amountPerDay: Double,
	val price: Int,
	val product_id: String,
	var select: Boolean
) {
	fun hasGoodsTips() = goodsTips.isNullOrEmpty()

	val goodsTips: String
		get() {
			return if (desc.contains("永久会员") || desc.contains("年会员")) "限时优惠" else ""
		}

	val perDay: String
		get() {
			// Converts cents to yuan, so 1234 becomes 12.34 and shows as "12.34/天".
			val yuan = amountPerDay / 100
			return if (yuan < 0) {
				"0.01/天"
			} else {
				val format = DecimalFormat("0.00").format(yuan)
				"$format/天"
			}
		}
}
