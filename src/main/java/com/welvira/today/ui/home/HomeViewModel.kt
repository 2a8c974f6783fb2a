/*
 * Holds the material category list that a network request fills.
 */
package com.welvira.today.ui.home

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.CategoryListBean

class HomeViewModel : BaseViewModel() {

    /**
     * 素材分类
     */
    var mCategories = MutableLiveData<CategoryListBean>()


    fun getCategories() {
        // The error callback is empty, so on failure mCategories keeps its previous value.
        request({ baseRequest.getMaterialCategory() }, { mCategories.value = it }, {})
    }



}
