/*
 * Requests payment orders for a course and publishes the outcome for BuyMaterialActivity to
 * observe. Each choose method passes the goods id and course id to one backend call through
 * request. A success fills that method's own LiveData, and any failure puts its message into the
 * shared errorMsg.
 */
package com.welvira.today.ui.material

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.AlipayBean
import com.bellelin.arch.model.bean.PaymentData

class BuyMaterialViewModel : BaseViewModel() {

    /**
     * The activity sets this back to null after a payment starts, so its observer must accept
     * null.
     */
    var mWechatData: MutableLiveData<PaymentData> = MutableLiveData()
    var mAlipayData: MutableLiveData<AlipayBean> = MutableLiveData()
    var mFeeSuccess: MutableLiveData<String> = MutableLiveData()
    var errorMsg: MutableLiveData<String> = MutableLiveData()

    // 选择支付方式
    fun chooseAlipayPay(goodsId: String, courseId: String) {
        request(
            block = { baseRequest.aliPay(goodsId, courseId) },
            success = { mAlipayData.value = it },
            error = { errorMsg.value = it.errorMsg },
        )
    }

    // 选择支付方式
    fun chooseWechatPay(goodsId: String, courseId: String) {
        request(
            block = { baseRequest.wechatPay(goodsId, courseId) },
            success = { mWechatData.value = it },
            error = { errorMsg.value = it.errorMsg },
        )
    }

    fun chooseFreePay(goodsId: String, courseId: String) {
        request(
            block = { baseRequest.freePay(goodsId, courseId) },
            success = { mFeeSuccess.value = "购买成功" },
            error = { errorMsg.value = it.errorMsg }
        )
    }
}
