/*
 * Loads the recommended app list through request and posts it to resultList on success. A failure
 * is only logged, which leaves resultList unchanged.
 */
package com.welvira.today.ui.watermark

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.RecommendApkBean
import com.bellelin.arch.utils.loge

/**
 * The recommended apps shown on the tools tab.
 */
class WatermarkViewModel : BaseViewModel() {
    var resultList = MutableLiveData<List<RecommendApkBean>?>()

    fun getRecommendApkList() {
        request({ baseRequest.getRecommendApkList() }, {
            resultList.value = it
        }, {
            loge(it.errorMsg, "WatermarkViewModel")
        })
    }
}
