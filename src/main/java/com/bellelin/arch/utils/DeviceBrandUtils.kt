package com.bellelin.arch.utils

import android.os.Build
import java.util.Locale

/**
 * The device brand as the server names it in IssueBean.channel: lower case, e.g. "huawei", "xiaomi".
 */
fun getDeviceBrandStr(): String = (Build.BRAND ?: "").lowercase(Locale.ROOT)
