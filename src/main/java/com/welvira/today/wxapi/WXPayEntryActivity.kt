package com.welvira.today.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bellelin.arch.utils.WechatHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.welvira.today.TodayApp

/**
 * WeChat opens this screen with the answer to a PayReq; the answer goes to the listener that
 * WechatHelper.payGeneral stored: errCode 0 is a success, any other code a failure.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private val helper: WechatHelper?
        get() = WechatHelper.getInstance(TodayApp.mContext, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInstance also registers the app, in case the process was restarted while WeChat paid.
        helper
        // Its result is not checked; the screen closes only from onResp.
        WechatHelper.wxapi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        WechatHelper.wxapi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Other response types close the screen without telling the listener.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val listener = helper?._PayListener
            // Cancel and error codes both map to onPayFailure.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) listener?.onPaySuccess() else listener?.onPayFailure()
        }
        finish()
    }
}
