/*
 * Fetches the categories for argument 0 and reports the outcome: a successful call refreshes
 * categoryList, and isRequestSuccess becomes true on success or false on failure.
 */
package com.welvira.today.ui.college

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.CategoryBean

class CollegeViewModel : BaseViewModel() {

    var categoryList = arrayListOf<CategoryBean>()
    var isRequestSuccess = MutableLiveData<Boolean>()

    fun loadCategoryList(){
        request({baseRequest.getMaterialOrCollegeCategories(0)},{
            // The list is cleared first so that repeated loads replace the contents instead of
            // appending to them.
            categoryList.clear()
            categoryList.addAll(it)
            isRequestSuccess.value = true
        },{
            isRequestSuccess.value = false
        })
    }

}
