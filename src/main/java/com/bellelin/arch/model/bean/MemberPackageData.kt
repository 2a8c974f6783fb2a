/*
 * Wraps the list of membership packages under the field goods.
 */
package com.bellelin.arch.model.bean

import androidx.annotation.Keep

@Keep
data class MemberPackageData(val goods: List<MemberPackageBean>)
