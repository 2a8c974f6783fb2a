/*
 * Wraps a payment result's raw string key-value map; @Keep exempts it from code shrinking.
 */
package com.bellelin.arch.model.bean

import androidx.annotation.Keep

@Keep
data class AliPayResult(val rawResult: Map<String, String>)
