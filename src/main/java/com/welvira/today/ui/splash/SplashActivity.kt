/*
 * Runs the launch screen. On a normal start it waits 3 s and then tries to show a splash ad. On a
 * first start it shows WelcomeFragment after 2 s and waits for the user to accept the terms, and
 * onAgreementAccepted then initializes the SDKs, hides the fragment and starts the same ad step 3
 * s later. Each ad outcome that reaches jumpHome opens MainActivity and finishes this activity.
 * The delays run on mHandler, so onDestroy cancels any that are still pending.
 */
package com.welvira.today.ui.splash

import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.commit
import callbacks.Callbacks
import com.arialyy.aria.core.Aria
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.gyf.immersionbar.ImmersionBar
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmActivity
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.getChannel
import com.bellelin.arch.utils.logd
import com.bellelin.arch.utils.loge
import com.tendcloud.tenddata.TCAgent
import com.welvira.today.R
import com.welvira.today.TTAdManagerHolder
import com.welvira.today.ui.main.MainActivity
import session.SessionConfig
import session.SessionLogger
import session.SessionManager

class SplashActivity : BaseVmActivity<BaseViewModel>() {
    lateinit var mHandler: Handler
    lateinit var welcomeFragment: WelcomeFragment

    /**
     * Null until the ad holder is initialized; set in initView when it already is, otherwise in
     * onAgreementAccepted.
     */
    var mTTAdNative: TTAdNative? = null
    private var flContent: FrameLayout? = null
    private var isHtml: Boolean = false
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

    }

    override fun initView() {
        mHandler = Handler(mainLooper)
        if (TTAdManagerHolder.isInit()) {
            mTTAdNative = TTAdManagerHolder.get().createAdNative(this)
            logd("穿山甲 mTTAdNative已初始化", TAG)

        }

        flContent = findViewById(R.id.fl_content)
        // When isFirst() is false the welcome flow is skipped and the ad loads after 3 s.
        // Otherwise WelcomeFragment is shown after 2 s and onAgreementAccepted continues the flow once
        // the user agrees.
        if (!SPUtils.isFirst()) {
            SPUtils.isFirst(false)
            mHandler.postDelayed({
                loadAd()
            }, 3000)

        } else {
            welcomeFragment = WelcomeFragment()
            mHandler.postDelayed(
                {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.fl_content, welcomeFragment).commit()

                }, 2000

            )
        }


    }

    override fun onDestroy() {
        // A splash left early starts nothing that it had posted.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * 跳转到主页面
     */
    private fun jumpHome(delayTime: Long) {
        // delayTime is 2000 ms on the audit, error and timeout paths and 0 once an ad is skipped,
        // runs out or cannot be attached; finish() keeps the splash out of the back stack.
        mHandler.postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            finish()

        }, delayTime

        )
    }

    private fun loadAd() {
        // In audit mode, or when the ad holder was never initialized, no ad is requested and the
        // home screen opens after 2 s.
        logd("穿山甲-loadAD" + TTAdManagerHolder.isInit(), TAG)

        //判断是否是审核状态
        if (SPUtils.isAudit() || !TTAdManagerHolder.isInit()) {
            loge("审核状态" + SPUtils.isAudit(), TAG)
            jumpHome(2000)
            return
        }
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId("YOUR_SPLASH_AD_CODE_ID")
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .build()
        // The !! relies on mTTAdNative having been created in initView or onAgreementAccepted
        // whenever isInit() passes; 5000 is the load time limit, after which onTimeout fires.
        mTTAdNative!!.loadSplashAd(
            adSlot, object : TTAdNative.SplashAdListener {
                override fun onError(code: Int, message: String?) {
                    loge("code-$code-msg-$message", "TTAdManagerHolder->")
                    jumpHome(2000)

                }

                override fun onTimeout() {
                    jumpHome(2000)

                }

                override fun onSplashAdLoad(ad: TTSplashAd?) {
                    if (ad == null) return
                    val view = ad.splashView
                    // The ad view is attached only while the container exists and the activity is
                    // not finishing; otherwise the app goes straight home.
                    if (flContent != null && !this@SplashActivity.isFinishing) {
                        flContent?.run {
                            // Clears whatever fl_content holds, including the hidden welcome
                            // fragment's view on a first start, so only the ad view shows.
                            removeAllViews()
                            addView(view)
                        }
                        ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                            override fun onAdClicked(view: View?, type: Int) {
                            }

                            override fun onAdShow(view: View?, type: Int) {

                            }

                            // Skipping the ad or letting it run out both go home with no delay.
                            override fun onAdSkip() {
                                jumpHome(0)

                            }

                            override fun onAdTimeOver() {
                                jumpHome(0)

                            }
                        })
                    } else {
                        jumpHome(0)
                    }
                }

            }, 5000
        )


    }

    override fun getUseViewModel(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.splash_activity
    }

    override fun initData() {

    }

    override fun onNoRepeatClick(v: View) {

    }

    override fun onResume() {
        super.onResume()
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun onAgreementAccepted() {

        // Runs only after the user accepts in WelcomeFragment; TTAdManagerHolder.init must come
        // before get().createAdNative, which needs the initialized holder.
        Aria.init(this)

            TTAdManagerHolder.init(this)

            mTTAdNative = TTAdManagerHolder.get().createAdNative(this)

        TCAgent.init(this, "YOUR_TALKINGDATA_APP_KEY", getChannel(this))
        TCAgent.setReportUncaughtExceptions(true);

        // A null channel becomes an empty string for SessionConfig, while the analytics agent
        // above receives the raw value.
        val channel = getChannel(this)?:""

        var config = SessionConfig("YOUR_APPLOG_APP_ID", channel)
        config.logger = SessionLogger { s, _ ->
            logd("" + s, "AppLog------->: ")
        }
        config.callbacks = Callbacks.DEFAULT
        config.enabled = true
        SessionManager.init(this, config)

        supportFragmentManager.commit {
            hide(welcomeFragment)
        }

        // isFirst(false) is written only when this delayed step fires, so leaving before then
        // keeps the welcome flow for the next launch.
        mHandler.postDelayed({
                SPUtils.isFirst(false)
                loadAd()
        }, 3000

        )
    }
}
