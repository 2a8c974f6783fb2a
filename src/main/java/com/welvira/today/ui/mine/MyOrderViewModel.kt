/*
 * Fetches the user's orders of one type and publishes the outcome as a ListDataUiState in
 * resultList, which MyOrderActivity observes.
 */
package com.welvira.today.ui.mine

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.OrderData

class MyOrderViewModel : BaseViewModel() {

    var resultList = MutableLiveData<ListDataUiState<OrderData>>()

    fun getUserOrder(type: Int) {
        request({
            baseRequest.getUserOrder(type)
        }, {
            // Success carries the list and flags it empty when it has no items. Failure carries
            // only the server error message.
            resultList.value = ListDataUiState(
                isSuccess = true,
                isEmpty = it.isEmpty(),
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
