/*
 * Lets a user pay for one material course and then moves on to a confirmation screen. The course
 * arrives as a serializable intent extra in initView and is bound to the layout. The buy button in
 * onNoRepeatClick asks BuyMaterialViewModel for a WeChat, Alipay or free order, and the activity
 * observes the view model's LiveData for the result. A WeChat order is handed to WechatHelper, an
 * Alipay order runs on a worker thread and its result comes back through mHandler, and a free
 * order succeeds at once. Every success path passes the same course on to PaymentFinishActivity
 * and closes this screen.
 */
package com.welvira.today.ui.material

import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import app.databinding.BuyMaterialActivityBinding
import com.alipay.sdk.app.PayTask
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.AliPayResult
import com.bellelin.arch.model.bean.MaterialCollegeCourseBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.WeChatPayListener
import com.bellelin.arch.utils.WechatHelper
import com.bellelin.arch.utils.loge
import com.welvira.today.R
import com.welvira.today.TodayApp
import com.welvira.today.jumpToActivity
import com.welvira.today.sendVolcanoEvent
import com.welvira.today.ui.member.MemberActivity

class BuyMaterialActivity : BaseVmDbActivity<BuyMaterialViewModel, BuyMaterialActivityBinding>() {

    /**
     * Set from the intent in initView; the pay callbacks and click handler dereference it with !!,
     * so it must be set before they run.
     */
    private var detailBean: MaterialCollegeCourseBean? = null

    override fun getLayoutId(): Int {
        return R.layout.buy_material_activity
    }

    override fun initView() {
        mBinding?.apply {
            setClickListener(this@BuyMaterialActivity)
            // The same "materialDetail" key carries this course on to PaymentFinishActivity after
            // a successful payment.
            detailBean = intent.getSerializableExtra("materialDetail") as MaterialCollegeCourseBean
            detailBean?.let {
                setBean(it)
                includedTitle.titleText.text = detailBean!!.title
            }

            // Assigning the flags replaces the paint's previous flags with strike-through alone.
            infoText2.paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG//代码设置 设置文字划线效果 相当于操作 textView.getPaint().setFlags(flags);
            infoText8.paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG//代码设置 设置文字划线效果 相当于操作 textView.getPaint().setFlags(flags);
            infoText4.paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG//代码设置 设置文字划线效果 相当于操作 textView.getPaint().setFlags(flags);

            includedTitle.backView.setOnClickListener {
                finish()
            }
        }
    }

    override fun initData() {
        // Free orders end here; the posted text is ignored, and any new value triggers navigation.
        mViewModel.mFeeSuccess.observe(this) {
            showShortToast("支付成功")
            val bundle = Bundle()
            bundle.putSerializable("materialDetail", detailBean)
            jumpToActivity(PaymentFinishActivity::class.java, true, false, bundle)
            finish()
        }

        mViewModel.mWechatData.observe(this) {
            if (it != null) {
                // Cleared once handled, so a recreated screen does not pay again.
                mViewModel.mWechatData.value = null
                var wechatHelper =
                    WechatHelper.getInstance(
                        TodayApp.mContext,
                        "YOUR_WECHAT_APP_ID",
                        "YOUR_WECHAT_APP_SECRET"
                    )
                // payGeneral receives the server's signature, and the outcome comes back through
                // the listener below.
                wechatHelper?.payGeneral(it.signature, object : WeChatPayListener {
                    override fun onPaySuccess() {
                        // The price is divided by 100 before it is reported, so an actualPrice of
                        // 1990 is sent as 19.9.
                        sendVolcanoEvent(detailBean?.good!!.actualPrice / 100.0, "商品支付")
                        showShortToast("支付成功")
                        val bundle = Bundle()
                        bundle.putSerializable("materialDetail", detailBean)
                        this@BuyMaterialActivity.jumpToActivity(PaymentFinishActivity::class.java, true, false, bundle)
                        finish()
                    }

                    override fun onPayFailure() {
                        // The user stays on this screen, and tapping buy again requests a fresh
                        // payment.
                        showShortToast("支付失败，请重新支付")
                    }
                })
            }
        }


        mViewModel.mAlipayData.observe(this) {
            // Cleared once handled, so a recreated screen does not pay again.
            if (it == null) return@observe
            mViewModel.mAlipayData.value = null
            // payV2 blocks until the Alipay flow ends, so it runs on its own thread and hands the
            // result map to mHandler instead of touching views.
            val payRunnable = Runnable {
                val alipay = PayTask(this)
                val result = alipay.payV2(it?.payUrl, true)
                val msg = Message()
                // mHandler does not check what, so 100 only tags the message.
                msg.what = 100
                msg.obj = result
                mHandler.sendMessage(msg)
            }
            val payThread = Thread(payRunnable)
            payThread.start()
        }
        mViewModel.errorMsg.observe(this) {
            showShortToast(it)
        }
    }

    // Receives the Alipay result posted from the payment thread
    var mHandler: Handler = Handler { msg ->
        loge(msg.obj.toString())
        // The handler is created while the activity is constructed on the main thread, so this
        // callback runs on the main looper, where toasts and navigation are allowed.
        val payResult = AliPayResult(msg.obj as Map<String, String>)
        // 判断resultStatus 为9000则代表支付成功
        if (payResult.rawResult["resultStatus"] == "9000") {
          // Only a success is reported to analytics; any other status shows the retry toast below.
          sendVolcanoEvent(
            detailBean?.good!!.actualPrice / 100.0,
            "商品支付"
          )
            showShortToast("支付成功")
            val bundle = Bundle()
            bundle.putSerializable("materialDetail", detailBean)
            this@BuyMaterialActivity.jumpToActivity(PaymentFinishActivity::class.java, true, false, bundle)
            finish()
        } else {
            showShortToast("支付失败，请重新支付")
        }
        // Returning false lets the Handler also call handleMessage, which is not overridden here.
        false
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.tv_goods_vip_price -> {
                // Senior VIPs who tap the VIP price get no action; other users are sent to
                // MemberActivity.
                if (!SPUtils.getUser()!!.isSeniorVIP()) {
                    jumpToActivity(MemberActivity::class.java, true)
                }
            }
            R.id.tv_buy_material -> {
                // Paid checkout happens only when feeType is nonzero and the user is not a senior
                // VIP; for example, feeType 0 or any senior VIP goes to chooseFreePay.
                if (detailBean?.feeType != 0 && !SPUtils.getUser()!!.isSeniorVIP()) {
                    // If neither radio button is checked, no request is made.
                    if (mBinding.radioGroup.checkedRadioButtonId == R.id.rb_wx) {
                        mViewModel.chooseWechatPay(detailBean!!.goodId.toString(), detailBean!!.id.toString())
                    } else if (mBinding.radioGroup.checkedRadioButtonId == R.id.rb_alipay) {
                        mViewModel.chooseAlipayPay(detailBean!!.goodId.toString(), detailBean!!.id.toString())
                    }
                } else {
                    mViewModel.chooseFreePay(detailBean!!.goodId.toString(), detailBean!!.id.toString())
                }
            }
        }
    }
}
