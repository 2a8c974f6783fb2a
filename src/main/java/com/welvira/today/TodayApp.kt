/*
 * Process startup: after the base sets up SPUtils, this class stores its own static contexts and
 * initialises DialogX. When SPUtils.isFirst() is false, it also starts Aria, TTAdManagerHolder,
 * TCAgent and SessionManager with the manifest channel.
 */
package com.welvira.today

import android.app.Application
import android.content.Context
import callbacks.Callbacks
import com.arialyy.aria.core.Aria
import com.bellelin.arch.BaseApp
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.getChannel
import com.bellelin.arch.utils.logd
import com.kongzue.dialogx.DialogX
import com.tendcloud.tenddata.TCAgent
import session.SessionConfig
import session.SessionLogger
import session.SessionManager

/**
 * The application: the contexts the screens read, and, once the user has agreed on an earlier launch,
 * the SDKs that SplashActivity.onAgreementAccepted starts on the first.
 */
class TodayApp : BaseApp() {
    companion object {
        lateinit var mContext: Context
        lateinit var app: Application
    }

    override fun onCreate() {
        // super runs first because BaseApp.onCreate initialises SPUtils, which isFirst reads
        // below.
        super.onCreate()
        mContext = this
        app = this
        DialogX.init(this)
        if (!SPUtils.isFirst()) {
            Aria.init(this)
            TTAdManagerHolder.init(this)
            // A missing channel becomes an empty string for both TCAgent and the session config.
            val channel = getChannel(this) ?: ""
            TCAgent.init(this, "YOUR_TALKINGDATA_APP_KEY", channel)
            val config = SessionConfig("YOUR_APPLOG_APP_ID", channel)
            config.logger = SessionLogger { s, _ -> logd("" + s, "AppLog------->: ") }
            config.callbacks = Callbacks.DEFAULT
            config.enabled = true
            SessionManager.init(this, config)
        }
    }
}
