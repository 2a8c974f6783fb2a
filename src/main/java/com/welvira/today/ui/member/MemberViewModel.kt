/*
 * Sends payment, user info and VIP package requests. Each public method sends one request through
 * request and puts the success data into its own LiveData. Every failure writes its message to the
 * shared errorMsg, so that value alone does not tell which call failed.
 */
package com.welvira.today.ui.member

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.data.UserBean
import com.bellelin.arch.model.bean.AlipayBean
import com.bellelin.arch.model.bean.MemberPackageData
import com.bellelin.arch.model.bean.PaymentData

class MemberViewModel :
    BaseViewModel() {
    var mWechatData: MutableLiveData<PaymentData> = MutableLiveData()
    var reUserBean = MutableLiveData<UserBean>()
    var mAlipayData = MutableLiveData<AlipayBean>()
    var result = MutableLiveData<MemberPackageData>()
    /**
     * Shared by all four requests, so observers see only the latest failure message.
     */
    var errorMsg = MutableLiveData<String>()
    /**
     * 选择支付宝支付
     */
    fun chooseAlipayPay(goodsId: String) {
        request({
            baseRequest.aliPay(goodsId)
        }, { data -> mAlipayData.value = data },
            { e ->
                errorMsg.value = e.errorMsg
            })
    }

    /**
     * 选择微信支付
     */
    fun chooseWechatPay(goodsId: String) {
        request({
            baseRequest.wechatPay(goodsId)
        }, { data -> mWechatData.value = data }, { e ->
            errorMsg.value = e.errorMsg
        })
    }

    fun getUserInfo() {
        request({
            baseRequest.getUserInfo()
        }, { data -> reUserBean.value = data }, { e ->
            errorMsg.value = e.errorMsg
        })
    }
    fun getVipPackage() {
        request({
            // Always passes 0 as the only argument, so callers cannot choose another value.
            baseRequest.getVipPackage(0)
        }, { data -> result.value = data }, { e ->
            errorMsg.value = e.errorMsg
        })
    }
}
