/*
 * Exposes the same user LiveData held by SPUtils.userLive and sends a VIP package request with
 * argument 0 through the base request helper.
 */
package com.welvira.today.ui.mine

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.data.UserBean
import com.bellelin.arch.utils.SPUtils

class MineViewModel : BaseViewModel() {

    var userBean: MutableLiveData<UserBean> = SPUtils.userLive

    fun getVipPackage() {
        request({
            baseRequest.getVipPackage(0)
        }, {

        }, {

        })
    }

}
