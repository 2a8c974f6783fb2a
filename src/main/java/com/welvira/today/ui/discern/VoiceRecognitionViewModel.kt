/*
 * Turns a video link or a local file into recognized text. Links go through getMaterial, either
 * straight to a recognition task or after resolving to a video URL. Local files are uploaded to
 * OSS by uploadOssFile before a task is submitted. Each submitted task is queried once by its id,
 * and the outcome is posted to result. getJsonUrl separately fetches the recognition JSON and
 * posts its text to jsonText. The wait dialog opened at the start is hidden only in getJsonUrl, or
 * replaced by a complete dialog when a step fails.
 */
package com.welvira.today.ui.discern

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.base.requestNoCheck
import com.bellelin.arch.http.OssManager
import com.bellelin.arch.http.stateCallback.DataUiState
import com.bellelin.arch.model.bean.RecognitionBean
import com.bellelin.arch.model.bean.VideoAnalysisBean
import com.bellelin.arch.utils.SPUtils
import com.welvira.today.hideWaitDialog
import com.welvira.today.showCompleteDialog
import com.welvira.today.showWaitDialog

class VoiceRecognitionViewModel : BaseViewModel() {

    /**
     * Taken when the ViewModel is built; the !! makes construction throw if OssManager has no
     * instance.
     */
    private val oss: OSS = OssManager.instance!!.oss
    var result = MutableLiveData<DataUiState<RecognitionBean>>()
    var jsonText = MutableLiveData<String>()
    var mVideoData = MutableLiveData<VideoAnalysisBean>()

    /**
     * A taskType of exactly "image" uses the response content with no success check. Any other
     * value requires isSuccess(), takes the completed flash_result text, and otherwise keeps the
     * sound prompt shown.
     */
    fun getJsonUrl(url: String, taskType: String) {
        requestNoCheck({ baseRequest.getRecognitionJson(url) }, {
            if (taskType == "image") {
                jsonText.value = it.content
                hideWaitDialog()
            } else {
                if (it.isSuccess()) {
                    jsonText.value = it.flash_result.getCompletedText()
                    hideWaitDialog()
                } else {
                    showCompleteDialog(1, "请确保视频内有声音")
                }
            }
        }, { showCompleteDialog(1, "文字识别失败") })
    }

    fun getMaterial(link: String) {
        showWaitDialog("正在解析...")
        // The match can fall anywhere in the link, so "…/a.mp4?t=1" is submitted directly. Other
        // links are first resolved to their videoUrl. Both paths submit with media "link" and type
        // "video".
        if (link.contains(".mp4")) {
            submitRecognitionTask(link, "link", "video")
        } else {
            request({ baseRequest.getUnifyMaterial(link) }, {
                submitRecognitionTask(it.videoUrl, "link", "video")
            }, { showCompleteDialog(1, it.errorMsg) })

        }
    }

    /**
     * 根据任务id查询语音识别的结果
     */
    fun queryRecognitionTask(taskId: String, taskType: String) {
        request({ baseRequest.queryRecognitionTask(taskId) }, {
            // A single query with no retry; whatever bean comes back is posted as a success state.
            result.value = DataUiState(true, data = it)
        }, { showCompleteDialog(1, it.message ?: "请求失败") })
    }

    fun submitRecognitionTask(url: String, media: String, taskType: String) {
        request({ baseRequest.submitRecognitionTask(url, media, taskType) }, {
            // Chains the query with the task id returned by the submission.
            queryRecognitionTask(it.taskId, taskType)
        }, { showCompleteDialog(1, it.message ?: "请求失败") })
    }

    fun uploadOssFile(uri: Uri, taskType: String, path: String) {
        showWaitDialog("正在解析...")
        // Key is "wait4rec/<userId>/<path>"; without a logged-in user it becomes
        // "wait4rec//<path>".
        val put = PutObjectRequest(
            "dubbing-recognition",
            "wait4rec/" + (SPUtils.getUser()?.userId ?: "") + "/" + path,
            uri
        )
        put.progressCallback = OSSProgressCallback { _, currentSize, totalSize ->
            Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
        }
        oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                Log.d("PutObject", "UploadSuccess")
                request?.let {
                    // The object key, not a full URL, is what gets submitted.
                    val url = it.objectKey
                    // Text after the last dot becomes the media value, e.g. "wait4rec/7/a.m4a"
                    // gives "m4a"; a key with no dot is passed whole.
                    val fileType = url.substring(url.lastIndexOf(".") + 1)
                    submitRecognitionTask(url, fileType, taskType)
                }
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                // 请求异常 (the SDK passes only one of the two exceptions; the other is null)
                clientException?.printStackTrace()
                // 服务异常
                Log.e("ErrorCode", "${serviceException?.errorCode}")
                Log.e("RequestId", "${serviceException?.requestId}")
                Log.e("HostId", "${serviceException?.hostId}")
                Log.e("RawMessage", "${serviceException?.rawMessage}")
                // The dialog shows the error code followed directly by the raw message, with no
                // separator; a client-side failure shows its message.
                showCompleteDialog(1, serviceException?.let { "${it.errorCode}${it.rawMessage}" } ?: "${clientException?.message}")
            }
        })
    }
}
