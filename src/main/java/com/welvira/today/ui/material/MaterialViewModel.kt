/*
 * Sends a link through the shared request helper to resolve it into parsed material, then posts
 * the result to mVideoData on success or the failure's errorMsg to mErrorMsg, for screens that
 * observe them.
 */
package com.welvira.today.ui.material

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.VideoAnalysisBean

//素材解析ViewModle
class MaterialViewModel : BaseViewModel() {

    var mVideoData = MutableLiveData<VideoAnalysisBean>()

    var mErrorMsg = MutableLiveData<String>()

    //视频解析素材
    fun getMaterial(link: String) {
        request({
            baseRequest.getUnifyMaterial(link)
        }, {
            mVideoData.value = it
        }, {
            mErrorMsg.value = it.errorMsg
        })
    }

}
