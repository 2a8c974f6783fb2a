package com.bellelin.arch.data

import java.io.Serializable
import java.text.SimpleDateFormat

/**
 * Stored as JSON by SPUtils. vipGrade: 0 none, 1 member, 8 permanent (senior) member; rank 8 gets
 * materials free. vipDueTime is the VIP expiry in unix seconds.
 */
data class UserBean(
    var userId: Int,
    var token: String?,
    var nickName: String?,
    var headUrl: String?,
    var vipGrade: Int,
    var vipDueTime: Long
) : Serializable {
    /**
     * A permanent membership (vipGrade 8, as written after that purchase) reads as rank 8, so the
     * price rules that test rank agree with isSeniorVIP.
     */
    var rank: Int = 0
        get() = if (vipGrade == 8) 8 else field

    /**
     * Any grade from 1 up, so grade 8 counts too.
     */
    fun isVIP(): Boolean = vipGrade >= 1

    fun isSeniorVIP(): Boolean = rank == 8

    /**
     * vipDueTime is multiplied by 1000 because format takes milliseconds; the date uses the
     * device's time zone.
     */
    fun vipDueDate(): String =
        if (isSeniorVIP()) "永久会员" else SimpleDateFormat("yyyy-MM-dd").format(vipDueTime * 1000) + "到期"
}
