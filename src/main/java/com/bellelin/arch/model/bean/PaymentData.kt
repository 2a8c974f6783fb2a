package com.bellelin.arch.model.bean

/**
 * What the WeChat pay SDK is given for an unpaid order.
 */
data class PaymentData(val signature: SignatureBean)
