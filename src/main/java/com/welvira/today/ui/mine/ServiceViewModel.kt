/*
 * Fetches VIP purchase records for a user id and publishes them in resultList as a
 * ListDataUiState: the list on success, the error message on failure.
 */
package com.welvira.today.ui.mine

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.PurchaseInfo

class ServiceViewModel : BaseViewModel() {

    var resultList = MutableLiveData<ListDataUiState<PurchaseInfo>>()

    fun getUserVipPurchaseInfo(userId: String) {
        request({
            baseRequest.getUserVipPurchaseInfo(userId)
        }, {
            // Unlike MyOrderViewModel, success does not set isEmpty and passes an empty error
            // message.
            resultList.value = ListDataUiState(
                isSuccess = true,
                errMessage = "",
                listData = it
            )
        }, {
            resultList.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg
            )
        })
    }
}
