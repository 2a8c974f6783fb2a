/*
 * Sends the WeChat code and sign through baseRequest. A returned user is posted to resultBean and
 * a failure's message to errorMsg, and LoginActivity observes both. tips holds the text the
 * activity sets while waiting.
 */
package com.welvira.today.ui.login

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.data.UserBean

class LoginViewModel : BaseViewModel(){
    var tips: ObservableField<String> = ObservableField()

    var resultBean = MutableLiveData<UserBean>()
    var errorMsg = MutableLiveData<String>()

    public fun loginWechat(code: String,sign: String) {
            request({ baseRequest.loginWithWeChat(code, sign) }, {
                resultBean.value = it
            }, {
                errorMsg.value = it.errorMsg
            })
    }

}
