/*
 * Formats values for display: a countdown split into two-digit hour, minute and second strings, a
 * phone number with its middle masked, and prices with exactly two decimals. Each method is a
 * stateless static helper exposed to Java through @JvmStatic.
 */
package com.bellelin.arch.utils

import java.text.DecimalFormat

object StringUtils {

    /**
     * 显示支付倒计时:减去一秒后返回时、分、秒(各两位)
     */
    @JvmStatic
    fun setPayTimeShow(useTime: Long): List<String>? {
        // useTime is read as seconds, and this list is returned in every branch, so the result is
        // never null. For example, 3600 gives 1, 0, 0; the decrement then borrows twice and yields
        // 00, 59, 59.
        val mTime = ArrayList<String>()
        var hour = (useTime / 3600).toInt()
        var minute = (useTime % 3600 / 60).toInt()
        var second = (useTime % 60).toInt()
        if (useTime > 0) {
            second--
            if (second < 0) {
                minute--
                second = 59
                if (minute < 0) {
                    hour--
                    minute = 59
                }
            }
            val hourStr = if (hour < 10) "0$hour" else "" + hour
            val minuteStr = if (minute < 10) "0$minute" else "" + minute
            val secondStr = if (second < 10) "0$second" else "" + second
            mTime.add(hourStr)
            mTime.add(minuteStr)
            mTime.add(secondStr)
        } else {
            mTime.add("00")
            mTime.add("00")
            mTime.add("00")
        }

        return mTime
    }

    @JvmStatic
    fun setPhoneFormat(phone: String?): String {
        var phone: String = phone ?: ""
        // Null becomes "" and input shorter than 7 characters comes back unchanged; otherwise
        // "13812345678" becomes "138****5678".
        if (phone.isNotEmpty()) {
            if (phone.length >= 7) {
                val startNum = phone.substring(0, 3)
                val endNum = phone.substring(phone.length - 4)
                phone = "${startNum}****${endNum}"
            }
        } else {
            phone = ""
        }
        return phone
    }

    @JvmStatic
    fun setPriceFormat(number: Any): String? {
        val decimalFormat = DecimalFormat("0.00")//构造方法的字符格式这里如果小数不足2位,会以0补足.
        // DecimalFormat.format only accepts Number instances and throws IllegalArgumentException
        // for anything else.
        val price = decimalFormat.format(number)//format 返回的是字符串
        return if (price != null && price.isNotEmpty()) {
            price
        } else {
            ""
        }
    }

    @JvmStatic
    fun setDoublePriceFormat(cents: Int): String {
        val decimalFormat = DecimalFormat("0.00")//构造方法的字符格式这里如果小数不足2位,会以0补足.
        // Converts integer cents to units, so 1234 gives "12.34" and 5 gives "0.05".
        return decimalFormat.format(1.0 * cents / 100)//format 返回的是字符串
    }
}
