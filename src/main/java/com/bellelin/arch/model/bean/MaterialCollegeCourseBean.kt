/*
 * Holds one course record and turns its raw fields into display strings, with price fields in
 * cents divided by 100 and formatted to two decimals after "¥". Getters that read the current user
 * from SPUtils are recomputed on every access, so their text follows whoever is stored at that
 * moment.
 */
package com.bellelin.arch.model.bean

import com.bellelin.arch.utils.SPUtils
import java.io.Serializable
import java.text.DecimalFormat

data class MaterialCollegeCourseBean(
    val catalogue: List<CatalogueBean>,
    val categoryId: Int,
    val categoryName: String,
    val courseType: Int,
    val cover: String,
    val coverOrigin: String,
    val details: List<PosterBean>,
    // 0,免费;1,会员免费;2,付费
    val feeType: Int,
    val good: Good,
    val goodId: Int,
    val goodName: String,
    val id: Int,
    val isPay: Boolean,
    val isValid: Boolean,
    val pan: Pan,
    val panId: Int,
    val panSecret: String,
    val panUrl: String,
    val posters: List<PosterBean>,
    val quantity: Int,
    val recommend: Boolean,
    val reputation: Double,
    val subtitle: String,
    val title: String,
    val video: Any,
    val videoOrigin: String,
    val weight: Int
) : Serializable {

    /**
     * Ignores feeType and the user; e.g. good.actualPrice 1999 gives "¥19.99".
     */
    val actualPriceNo: String get() = "¥" + DecimalFormat("0.00").format(this.good.actualPrice / 100.0)

    val feeTypeStr: String
        get() {
            // Only 3 and 4 yield a label; every other feeType gives an empty string.
            return when (feeType) {
                3 -> "年月会员免费"
                4 -> "永久会员免费"
                else -> ""
            }
        }

    /**
     * 高级会员免费，否则按收费类型显示
     */
    val actualPrice: String
        get() {
            // A null user makes the safe call yield null, which is not true, so the feeType branch
            // runs.
            return if (SPUtils.getUser()?.isSeniorVIP() == true) {
                "免费"
            } else {
                // Values 3 and 4 land in else and show the price.
                when (this.feeType) {
                    0 -> "免费"
                    1 -> "会员免费"
                    else -> "¥" + DecimalFormat("0.00").format(this.good.actualPrice / 100.0)
                }
            }

        }

    /**
     * 原价
     */
    val originalPrice: String
        get() {
            return "¥" + DecimalFormat("0.00").format(this.good.price / 100.0)
        }

    /**
     * 等级为8的用户或免费资源为¥0
     */
    val finalPrice: String
        get() {
            // Returns "¥0" without decimals, unlike the other price strings.
            return if (SPUtils.getUser()?.rank == 8 || this.feeType == 0) {
                "¥0"
            } else {
                "¥" + DecimalFormat("0.00").format(this.good.actualPrice / 100.0)
            }
        }
    /**
     * 商品会员折扣
     */
    val goodsVipPrice: String
        get() {
            // The discount shown is the whole actualPrice.
            return if(SPUtils.getUser()?.rank == 8) {
                "-¥" + DecimalFormat("0.00").format(this.good.actualPrice / 100.0)
            } else {
                "不可用，开通免费下载"
            }
        }
    /**
     * For example, 4.5 gives "4.50".
     */
    val reputationNum: String
        get() = DecimalFormat("0.00").format(reputation)


}
