/*
 * Lets the user pick a membership package and pay for it by WeChat or Alipay, then marks the
 * stored user as VIP and reloads their profile. initView builds the package list and the pay
 * button, and initData requests the packages and observes the view model's live data. The
 * observers drive the flow: the package list arrives and one package is preselected, then the pay
 * button asks for WeChat or Alipay order data. The matching observer starts that SDK, and on
 * success getUserInfo fills reUserBean, which opens OpenSuccessActivity. mGoodsId, mGoodsAmount
 * and mGoodsDesc hold the current selection and are shared by the click handlers, the payment
 * callbacks and the success screen.
 */
package com.welvira.today.ui.member

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import com.alipay.sdk.app.PayTask
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.AliPayResult
import com.bellelin.arch.model.bean.MemberPackageBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.WeChatPayListener
import com.bellelin.arch.utils.WechatHelper
import com.bellelin.arch.utils.loge
import com.welvira.today.OnDialogListener
import com.welvira.today.R
import com.welvira.today.TodayApp
import com.welvira.today.jumpToActivity
import com.welvira.today.sendVolcanoEvent
import com.welvira.today.vipRetentionDialog
import app.databinding.BaseVipBinding

class MemberActivity : BaseVmDbActivity<MemberViewModel, BaseVipBinding>(), OnDialogListener {
    lateinit var adapter: MemberPrivilegeAdapter
    /**
     * Selected package id as text; it stays empty until the package list arrives or a row is
     * tapped, and both pay paths send it.
     */
    var mGoodsId = ""
    /**
     * Kept as actualPrice divided by 100, e.g. 1990 becomes 19.9, and reported in the event sent
     * after a successful payment.
     */
    var mGoodsAmount = 0.0
    var mGoodsDesc = "会员"
    /**
     * Receives the Alipay result posted from the worker thread in the Alipay observer, so the
     * toast, the stored user update and the refresh run on the thread this handler was created on
     * rather than on that worker.
     */
    var mHandler = Handler { msg ->
        msg.obj.toString().loge()
        val resultData = AliPayResult(msg.obj as Map<String, String>)
        // Only status "9000" is treated as success; any other value shows the failure toast and
        // leaves the user unchanged.
        if (resultData.rawResult["resultStatus"] == "9000") {
            // Marks the cached user as VIP at once, so pageFinish lets the user leave even before
            // the refresh returns; a missing stored user makes this throw.
            val user = SPUtils.getUser()!!
            user.vipGrade = 1
            SPUtils.setUser(user)
            showShortToast("会员开通成功")
            //发送火山事件
            sendVolcanoEvent(mGoodsAmount, "VIP会员")
            refreshUserInfo()
        } else {
            showShortToast("支付失败，请重新支付")
        }
        // Returning false lets the Handler go on to its own handleMessage as well.
        false
    }

    override fun getLayoutId(): Int {
        return R.layout.member_activity
    }

    override fun initData() {
        mViewModel.getVipPackage()

        mViewModel.result.observe(this) { data ->
            if (null != data) {
                // Preselects the first package whose desc contains "永久会员", or the last package if
                // none does, e.g. three packages with no match select index 2.
                val hasVariousMembership =
                    data.goods.indexOfFirst { it.desc.contains("永久会员") } != -1
                val index: Int = if (hasVariousMembership) {
                    data.goods.indexOfFirst { it.desc.contains("永久会员") }
                } else {
                    data.goods.size - 1
                }
                // The choice is set both on the bean, which highlights the row, and in the three
                // fields, so paying without tapping a row uses this package.
                data.goods[index].select = true
                mGoodsId = data.goods[index].id.toString()
                mGoodsAmount = (data.goods[index].actualPrice / 100.0)
                mGoodsDesc = data.goods[index].desc
                adapter.refreshList(data.goods)
            }
        }
        mViewModel.mWechatData.observe(this) { data ->
            if (null != data) {
                // Cleared once handled, so a recreated screen does not pay again.
                mViewModel.mWechatData.value = null
                // The success callback does the same VIP marking and refresh as the Alipay path,
                // so both paths end in reUserBean.
                WechatHelper.getInstance(
                    TodayApp.mContext,
                    "YOUR_WECHAT_APP_ID",
                    "YOUR_WECHAT_APP_SECRET"
                )?.payGeneral(
                    data.signature,
                    object : WeChatPayListener {
                        override fun onPaySuccess() {
                            //发送火山事件
                            sendVolcanoEvent(mGoodsAmount, "VIP会员")
                            val user = SPUtils.getUser()!!
                            user.vipGrade = 1
                            SPUtils.setUser(user)
                            showShortToast("会员开通成功")
                            refreshUserInfo()
                        }

                        override fun onPayFailure() {
                            showShortToast("支付失败，请重新支付")
                        }
                    }
                )
            }
        }
        mViewModel.mAlipayData.observe(this) {
            // Cleared once handled, so a recreated screen does not pay again.
            if (it == null) return@observe
            mViewModel.mAlipayData.value = null
            // payV2 blocks until the Alipay flow returns, so it runs off the main thread; its
            // result map is passed back through mHandler, which casts it to Map<String, String>.
            Thread {
                val alipay = PayTask(this)
                val result = alipay.payV2(it?.payUrl, true)
                val msg = Message()
                msg.what = 100
                msg.obj = result
                mHandler.sendMessage(msg)
            }.start()
        }
        mViewModel.errorMsg.observe(this) {
            showShortToast(it)
        }
        // Fires after getUserInfo: stores the fresh user, opens the success screen with the chosen
        // package desc and closes this one; a null value is ignored.
        mViewModel.reUserBean.observe(this) {
            if (it != null) {
                SPUtils.setUser(it)
                startActivity(
                    Intent(mActivity, OpenSuccessActivity::class.java)
                        .putExtra("memberType", mGoodsDesc)
                )
                finish()
            }
        }
    }

    override fun initView() {
        if (mBinding == null) return
        mBinding?.includedTitle?.titleView?.text = "魔音素材会员"
        mBinding?.includedTitle!!.rootLayout.setBackgroundColor(Color.WHITE)
        mBinding?.includedTitle?.firstItem?.setOnClickListener {
            pageFinish()
        }
        adapter = MemberPrivilegeAdapter(mActivity)
        // A tap copies the row's id, desc and price into the selection fields and marks as
        // selected only beans with that id, then redraws every row.
        adapter.setOnItemClickListener(object : MemberPrivilegeAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: MemberPackageBean) {
                val list = adapter.list
                mGoodsId = data.id.toString()
                mGoodsDesc = data.desc
                mGoodsAmount = (data.actualPrice / 100.0)
                list?.forEach {
                    it.select = (it.id == data.id)
                }
                adapter.notifyDataSetChanged()
            }
        })
        mBinding?.vipList?.adapter = adapter
        // Sends the selected package id for whichever radio button is checked; if neither WeChat
        // nor Alipay is checked, nothing happens.
        mBinding?.openMember?.setOnClickListener {
            //判断选择的支付方式
            if (mBinding!!.payGroup.checkedRadioButtonId == R.id.rb_wx) {
                mViewModel.chooseWechatPay(mGoodsId)
            } else if (mBinding!!.payGroup.checkedRadioButtonId == R.id.rb_alipay) {
                mViewModel.chooseAlipayPay(mGoodsId)
            }
        }
    }

    override fun onNoRepeatClick(v: View) {

    }

    /**
     * Handles dialog confirmations: "vipOpen" repeats the pay button logic, "VipPrivilege" opens
     * MemberPrivilegeActivity, "giveUp" closes the screen, and any other type is ignored.
     */
    override fun onConfirmClick(dialogType: String, value: String) {
        when (dialogType) {
            "vipOpen" -> {
                //判断选择的支付方式
                if (mBinding?.payGroup!!.checkedRadioButtonId == R.id.rb_wx) {
                    mViewModel.chooseWechatPay(mGoodsId)
                } else if (mBinding?.payGroup!!.checkedRadioButtonId == R.id.rb_alipay) {
                    mViewModel.chooseAlipayPay(mGoodsId)
                }
            }

            "VipPrivilege" -> {
                jumpToActivity(MemberPrivilegeActivity::class.java,true)
            }

            "giveUp"->{
                finish()
            }
        }

    }

    override fun onCancelClick() {

    }

    /**
     * Back presses go through pageFinish, so a non-VIP user gets the retention dialog instead of
     * leaving; other keys and key-up events fall through.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            pageFinish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Closes directly for a VIP user; otherwise, including when no user is stored, shows
     * vipRetentionDialog for this activity.
     */
    fun pageFinish() {
        val user = SPUtils.getUser()
        if (user != null &&
            user.isVIP()
        ) {
            finish()
        } else {
            vipRetentionDialog(mActivity)
        }
    }

    private fun refreshUserInfo() {
        mViewModel.getUserInfo()
    }
}
