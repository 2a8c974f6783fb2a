/*
 * WeChat login callback screen: it hands its launching intent to the WeChat API, which calls onReq
 * or onResp, and it closes after either call or when the intent is not handled. A SendAuth
 * response with ERR_OK and a non-empty code goes to the stored listener's authorized. Any other
 * SendAuth outcome calls failure, and other response types only close the screen.
 */
package com.welvira.today.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bellelin.arch.utils.WechatHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * Receives WeChat's answer to SendAuth and hands the code to WechatHelper's auth listener.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * A getter, so each use calls getInstance anew.
     */
    private val helper: WechatHelper?
        get() = WechatHelper.getInstance(this, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInstance creates wxapi when WeChat starts this screen in a fresh process.
        if (helper == null || !WechatHelper.wxapi.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent current for the new launch.
        setIntent(intent)
        if (!WechatHelper.wxapi.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp != null && resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            val listener = helper?._listener
            val code = (resp as? SendAuth.Resp)?.code
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && !code.isNullOrEmpty()) {
                listener?.authorized(code)
            } else {
                listener?.failure()
            }
        }
        finish()
    }
}
