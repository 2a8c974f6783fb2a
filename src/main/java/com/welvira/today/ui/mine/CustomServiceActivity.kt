/*
 * Opens the in-app customer service chat after looking up the user's VIP purchase records. A tap
 * on the open-service button asks the view model for the purchases, and the observer registered in
 * initData turns each result into a paid-order count plus the first paid order. jumpToKefu
 * initialises the SDK, attaches a hand-built user data string to Unicorn when a user is stored,
 * and then opens the service screen. The chat opens only through that observer, so no result means
 * no chat.
 */
package com.welvira.today.ui.mine

import android.graphics.Color
import android.util.Log
import android.view.View
import callback.UnicornUserInfoCallback
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.PurchaseInfo
import com.bellelin.arch.utils.NoRepeatClickListener
import com.bellelin.arch.utils.SPUtils
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import com.welvira.today.R
import com.welvira.today.TodayApp
import app.databinding.CustomServiceActivityBinding
import sdk.SdkInitializer

class CustomServiceActivity : BaseVmDbActivity<ServiceViewModel, CustomServiceActivityBinding>() {

    override fun initData() {
        // Runs for every posted result, and a failed lookup still opens the chat, only without
        // purchase details.
        mViewModel.resultList.observe(this, {
            if (it.isSuccess) {
                var paidPurchase: PurchaseInfo? = null
                // An entry counts as paid only when payCode equals "SUCCESS" exactly; payCodes
                // SUCCESS, FAIL, SUCCESS give paidCount 2.
                val paidCount = it.listData.count { info -> info.payCode == "SUCCESS" }
                // first throws when no entry is paid; the catch leaves paidPurchase null, and with
                // paidCount 0 jumpToKefu adds no purchase fields.
                try {
                    paidPurchase = it.listData.first { info -> info.payCode == "SUCCESS" }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                jumpToKefu(paidPurchase, paidCount)
            } else {
                jumpToKefu(null, 0)
            }
        })
    }

    private fun jumpToKefu(paidPurchase: PurchaseInfo?, buyNum: Int) {
        // Runs on every call, right before the user info is built and the chat is opened.
        SdkInitializer.init(TodayApp.app)
        val userInfo = SPUtils.user
        var purchases = ""
        // Purchase entries need at least one paid order. Two or more are labelled as multiple
        // orders, not counted. The amount is divided by 100.0, so 1990 shows as 19.9. Each entry
        // ends with a comma so it can sit before the avatar entry in the array built below.
        if (buyNum > 0 && paidPurchase != null) {
            purchases = StringBuilder()
                .append("{\"key\":\"vip_purchase_number\",\"label\":\"vip购买次数\", \"value\":\"${if (buyNum > 1) "多订单" else "单订单"}\"},")
                .append("{\"key\":\"vip_pay_type\",\"label\":\"支付类型\", \"value\":\"${paidPurchase.payType}\"},")
                .append("{\"key\":\"vip_amount\",\"label\":\"支付金额\", \"value\":\"${(paidPurchase.amount / 100.0)}\"},")
                .append("{\"key\":\"vip_tradeNo\",\"label\":\"商户单号\", \"value\":\"${paidPurchase.tradeNo}\"},")
                .append("{\"key\":\"vip_transactionId\",\"label\":\"交易单号\", \"value\":\"${paidPurchase.transactionId}\"},")
                .append("{\"key\":\"vip_merchantNo\",\"label\":\"商户号\", \"value\":\"${paidPurchase.merchantNo}\"},")
                .toString()
        }
        val ysfUserInfo = YSFUserInfo()
        // Without a stored user no info is passed to Unicorn, but the service screen still opens
        // below.
        if (userInfo != null) {
            ysfUserInfo.apply {
                userId = userInfo.userId.toString()
                authToken = "auth-token-from-user-server"
                // The array is built as text: the real name joins nickname and userId, the version
                // comes from the package manager and falls back to an empty string if the lookup
                // throws, then come the purchase entries, and the avatar entry comes last with no
                // trailing comma before the closing bracket.
                data = StringBuilder()
                    .append("[{\"key\":\"real_name\", \"value\":\"魔音素材-${userInfo.nickName}-${userInfo.userId}\"},")
                    .append("{\"key\":\"mobile_phone\", \"hidden\":true},")
                    .append("{\"key\":\"email\", \"value\":\"\"},")
                    .append("{\"key\":\"app_version\",\"label\":\"App版本\", \"value\":\"${
                        try {
                            TodayApp.mContext.packageManager.getPackageInfo(TodayApp.mContext.packageName, 0).versionName
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                    }\"},")
                    .append(purchases)
                    .append("{\"key\":\"avatar\", \"value\":\"${userInfo.headUrl}\"}")
                    .append("]").toString()
                Log.i("KFUtils", "userInfo:$data")
                Unicorn.setUserInfo(this)
                Unicorn.setUserInfo(this, UnicornUserInfoCallback())
            }
        }
        val consultSource = ConsultSource("/home/profile/kf", "专属人工客服", "")
        Unicorn.openServiceActivity(mActivity, "专属人工客服", consultSource)
    }

    override fun initView() {
        mBinding?.run {
            includeTitle.rootLayout.setBackgroundColor(Color.WHITE)
            includeTitle.titleView.text = "人工客服"
            includeTitle.firstItem.setOnClickListener { finish() }
            tvOpenService.setOnClickListener(object : NoRepeatClickListener {
                override fun onNoRepeatClick(v: View) {
                    // The user is read at click time; if none is stored,
                    // userInfo?.userId.toString() gives the string "null" as the id sent to the
                    // view model.
                    val userInfo = SPUtils.user
                    // 调接口 查该用户支付记录
                    mViewModel.getUserVipPurchaseInfo(userInfo?.userId.toString())
                }
            })
        }
    }

    override fun onNoRepeatClick(v: View) {

    }

    override fun getLayoutId(): Int {
        return R.layout.custom_service_activity
    }
}
