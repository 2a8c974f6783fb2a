/*
 * Drives a test screen with a countdown counter and a paged list of TestBean items, both exposed
 * as LiveData. countDown collects a flow that emits once per second and lowers count on each
 * emission. getVideosList asks the request helper for a page worked out from the items held in
 * mList. It then posts a ListDataUiState for either success or failure to mListData.
 */
package com.welvira.today.ui.test

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.HttpListData
import com.bellelin.arch.model.TestBean
import com.bellelin.arch.utils.logd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TestViewModel : BaseViewModel() {
    val TAG = "TestViewModel"
    var count = MutableLiveData<Int>(60)
    var mListData: MutableLiveData<ListDataUiState<TestBean>> = MutableLiveData()
    var mHttpData: MutableLiveData<HttpListData<TestBean>> = MutableLiveData()

    private val mList = arrayListOf<TestBean>()

    private fun getPage(isRefresh: Boolean): Int {
        var pageNum = 1
        // 非刷新时按每页 20 条计算下一页
        if (!isRefresh) {
            // Integer division gives the next page, so 40 or 45 loaded items both give page 3.
            pageNum = (mList.size / 20) + 1
        }
        return pageNum
    }

    fun countDown() {

        viewModelScope.launch {
            flow {
                // Sixty emissions, one per second, so the countdown lasts about sixty seconds.
                for (i in 59 downTo 0) {
                    delay(1000) //每次发射延迟1s
                    emit(i) //将数据源给下游
                }
            }
                .flowOn(Dispatchers.Default)//上游在 Default 调度器中执行

                .onStart {
                    logd("倒计时开始", TAG)
                }
                .onCompletion {
                    logd("倒计时结束", TAG)
                }
                .collect {
                    // Ignores the emitted value and decrements instead, so 60 reaches 0 after the
                    // last emission; a null count stays null.
                    count.value = count.value?.minus(1)
                }

        }

    }

    /**
     * 以最简单的方式演示一次
     */
    fun getVideosList(isRefresh: Boolean) {
        request({ baseRequest.getCoroutineTestData(getPage(isRefresh)) },
            {
                //请求成功
                // mList keeps every loaded item, so getPage can work out the next page.
                if (isRefresh) mList.clear()
                mList.addAll(it.videos)
                val listData = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    isLastPage = !it.hasMore(),
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it.videos
                )
                mListData.value = listData
            },
            {
                // On failure mList is left unchanged, so a retry asks for the same page again.
                val listData = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf<TestBean>()
                )
                mListData.value = listData
            }
        )

    }

}
