/*
 * Initializes the TTAdSdk ad SDK once per process and hands out its ad manager. init passes
 * straight to doInit, which calls TTAdSdk.init with the config from buildConfig and only logs the
 * success or failure callback. Call init before get, because get just returns
 * TTAdSdk.getAdManager().
 */
package com.welvira.today

import android.content.Context

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bellelin.arch.utils.loge
import com.bellelin.arch.utils.logd

object TTAdManagerHolder {
    private var sInit = false
    internal val TAG = "TTAdManagerHolder->"
    fun init(context: Context) {
        doInit(context)
    }

    //step1:接入广告sdk的初始化操作
    private fun doInit(context: Context) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context), object : TTAdSdk.InitCallback {
                override fun success() {
                    logd("success", TAG)
                }

                override fun fail(code: Int, msg: String?) {
                    loge("code=$code-msg-$msg", TAG)
                }
            })
            // sInit turns true as soon as TTAdSdk.init is called, before either callback runs.
            // isInit() is therefore true even if fail is invoked later, and a second init is
            // skipped.
            sInit = true
        }
    }

    private fun buildConfig(context: Context): TTAdConfig {
        // Direct download is allowed on the Wi-Fi and 4G network types listed below, and the title
        // bar uses the dark theme.
        return TTAdConfig.Builder()
            .appId("YOUR_PANGLE_APP_ID")
            .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
            .appName(context.getString(R.string.app_name))
            .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
            .allowShowNotify(true) //是否允许sdk展示通知栏提示
            .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
            .directDownloadNetworkType(
                TTAdConstant.NETWORK_STATE_WIFI,
                TTAdConstant.NETWORK_STATE_4G
            )
            .supportMultiProcess(false) //是否支持多进程，true支持
            .needClearTaskReset()
            .build()
    }

    fun isInit(): Boolean = sInit

    fun get(): TTAdManager {
        return TTAdSdk.getAdManager()
    }
}
