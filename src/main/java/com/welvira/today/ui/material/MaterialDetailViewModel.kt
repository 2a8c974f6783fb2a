/*
 * Holds the LiveData for a material detail screen and fills it from baseRequest calls made through
 * request. In each call the first lambda makes the call, the second takes the result and the third
 * takes the failure. getVipPackage chains into chooseWechatPay: it picks one package, posts it to
 * packageResult, then starts a WeChat payment for that package's id, whose result lands in
 * mWechatData. Failures from payment, user info and package loading all write to errorMsg, so one
 * observer sees all of their error text.
 */
package com.welvira.today.ui.material

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean
import com.bellelin.arch.model.bean.MemberPackageBean
import com.bellelin.arch.model.bean.MemberPackageData
import com.bellelin.arch.model.bean.PaymentData
import com.bellelin.arch.utils.SPUtils

class MaterialDetailViewModel: BaseViewModel() {

    var mDetailData = MutableLiveData<MaterialCollegeCourseBean>()
    var mListData = MutableLiveData<ListDataUiState<MaterialCollegeCourseBean>>()
    var mWechatData = MutableLiveData<PaymentData>()
    var packageResult = MutableLiveData<MemberPackageBean>()
    var errorMsg = MutableLiveData<String>()


    /**
     * 用微信支付购买
     * @param goodsId String
     */
    fun chooseWechatPay(goodsId: String) {
        request(
            { baseRequest.wechatPay(goodsId) },
            {
                mWechatData.value = it
            },
            {
                errorMsg.value = it.errorMsg
            }
        )
    }

    fun getGoodsDetail(courseId: Int) {
        request(
            { baseRequest. getGoodsDetail(courseId) },
            {
                mDetailData.value = it
            },
            {

            })
    }

    fun getRecommend(catId: Int, courseType: Int) {
        request(
            { baseRequest.getMaterialOrCollegeCourses(catId, courseType, 1) },
            {
                // The recommend list always loads page 1 and is marked as a refresh. Both empty
                // flags come from it.isEmpty(), and isLastPage is the inverse of hasMore().
                val listDataUiState = ListDataUiState (
                    isSuccess = true,
                    isRefresh = true,
                    isEmpty = it.isEmpty(),
                    isLastPage = !it.hasMore(),
                    isFirstEmpty = it.isEmpty(),
                    listData = it.videos
                )
                mListData.value = listDataUiState
            },
            {
                // On failure only isSuccess and errMessage are set, so every other field keeps its
                // default.
                val listDataUiState = ListDataUiState<MaterialCollegeCourseBean> (
                    isSuccess = false,
                    errMessage = it.errorMsg
                )
                mListData.value = listDataUiState
            }
        )
    }

    fun getUserInfo() {
        request(
            { baseRequest.getUserInfo() },
            {
                // The fetched user is only stored through SPUtils and no LiveData changes, so
                // nothing observing this model is told.
                SPUtils.setUser(it)
            },
            {
                errorMsg.value = it.errorMsg
            }
        )
    }

    fun getVipPackage() {
        request(
            { baseRequest.getVipPackage(0) },
            {
                // selectGood is -1 when no package desc contains the quoted text, and then the
                // last index is used. With 3 goods and no match the index is 2. With an empty list
                // it is -1, which leads to errorMsg.
                var selectGood = it.goods.indexOfFirst { good ->
                    good.desc.contains("永久会员")
                }
                // Fall back to the last package when no permanent one exists
                (if (selectGood != -1)
                    it.goods.indexOfFirst { good ->
                        good.desc.contains("永久会员")
                    } else it.goods.size - 1).let { goodIndex ->
                    if (goodIndex != -1) {
                        // The package is posted before the payment starts, so observers can show
                        // the chosen package while the WeChat request runs.
                        packageResult.postValue(it.goods[goodIndex])
                        chooseWechatPay(it.goods[goodIndex].id.toString())
                    } else {
                        errorMsg.value = "请前往会员页面开通"
                    }
                }
            },
            {
                errorMsg.value = it.errorMsg
            },
        )
    }

}
