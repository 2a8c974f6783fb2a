/*
 * Fetches the current user and saves it with SPUtils; MainActivity shows each reportResult value
 * as a toast.
 */
package com.welvira.today.ui.main

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.utils.SPUtils

class MainViewModel : BaseViewModel() {

    var reportResult: MutableLiveData<String> = MutableLiveData<String>()

    fun getUserInfo() {
        request({ baseRequest.getUserInfo() }, {
            SPUtils.setUser(it)
        }, {

        })
    }
}
