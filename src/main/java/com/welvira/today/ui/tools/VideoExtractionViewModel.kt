/*
 * Looks up one video or a page of videos for a URL through request; both lookups post results to
 * the same resultBean and failure text to errorMsg, so observers cannot tell which lookup
 * answered.
 */
package com.welvira.today.ui.tools

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.MoreVideoData

class VideoExtractionViewModel : BaseViewModel() {
    /**
     * Sent as-is as the page argument of each moreVideo call; nothing in this class changes it.
     */
    var mPage = ""
    var resultBean = MutableLiveData<MoreVideoData>()
    var errorMsg = MutableLiveData<String>()

    fun moreVideo(url: String) {
        request({ baseRequest.getMoreVideos(url, mPage) }, {
            resultBean.value = it
        }, {
            errorMsg.value = it.errorMsg
        })
    }

    fun singleVideo(url: String) {
        request({ baseRequest.getSingleVideo(url) }, {
            resultBean.value = it
        }, {
            errorMsg.value = it.errorMsg
        })
    }
}
