/*
 * Runs the WeChat login screen. initView binds the view model, shows the consent check-box group
 * on one channel only, and turns the two 《 titles in login_desc into links to HtmlActivity. A tap
 * on tv_login checks consent on that channel and checks that WeChat is installed. It then gets an
 * auth code from WechatHelper, signs it and calls LoginViewModel.loginWechat. initData observes
 * the view model: a returned user is saved and the screen closes, while an error message is shown
 * as a toast.
 */
package com.welvira.today.ui.login

import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.databinding.ActivityLoginBinding
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.ToastUtils
import com.bellelin.arch.utils.WeChatAuthListener
import com.bellelin.arch.utils.WechatHelper
import com.bellelin.arch.utils.getChannel
import com.welvira.today.R
import com.welvira.today.TodayApp
import com.welvira.today.isAppInstalled
import com.welvira.today.ui.mine.HtmlActivity
import session.SessionManager
import java.util.TreeMap
import crypto.signByMd5

class LoginActivity : BaseVmDbActivity<LoginViewModel, ActivityLoginBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initData() {
        mViewModel.apply {
            // On a non-null user, the user id goes to SessionManager and the whole user goes to
            // SPUtils. The success toast and finish run even when the emitted value is null.
            resultBean.observe(this@LoginActivity, {
               it?.apply {
                   SessionManager.setUserId(userId.toString())
                   SPUtils.setUser(it)
               }
                ToastUtils.showShortToast(this@LoginActivity, "登录成功")
                finish()
            })

            errorMsg.observe(this@LoginActivity, {
                showShortToast(it)
            })
        }
    }

    override fun initView() {
        mBinding?.apply {
            setClickListener(this@LoginActivity)
            setViewModel(mViewModel)
            loginGroup.visibility = if (getChannel(TodayApp.mContext) == "toutiao"){
                View.VISIBLE
            }else{
                View.GONE
            }
            val str = getString(R.string.login_desc)
            val sp = SpannableString(str)
            // Each span covers six characters starting at a 《. The first 《 marks the agreement
            // link and the last one marks the privacy link. So login_desc must contain a 《
            // followed by at least five more characters, or setSpan gets an out-of-range index.
            sp.setSpan(spanAgreement, str.indexOf("《", 0, false), str.indexOf("《", 0, false) + 6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(spanPrivacy, str.lastIndexOf("《"), str.lastIndexOf("《") + 6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The transparent highlight hides the tap background. LinkMovementMethod is what lets
            // the ClickableSpans receive taps at all.
            otherLogin.highlightColor = Color.TRANSPARENT
            otherLogin.text = sp
            otherLogin.movementMethod = LinkMovementMethod.getInstance();
            logo.setOnClickListener { finish() }
        }
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.tv_login -> {
                if (getChannel(TodayApp.mContext) == "toutiao"){
                    // Consent is required only on the same channel that shows the check-box group
                    // in initView.
                    if (!mBinding!!.agreeCheck.isChecked){
                        showShortToast("您还未同意《用户协议》和《隐私政策》")
                        return
                    }
                }
                if (isAppInstalled(this,"com.tencent.mm")){
                    WechatHelper.getInstance(this, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")?.loginByWeChat(object : WeChatAuthListener {
                        override fun authorized(code: String) {
                            mViewModel.tips.set("登录中，请稍等...")

                            val map: HashMap<String, Any> = HashMap()
                            map["code"] = code
                            // TreeMap orders the entries by key. Because map always holds code
                            // here, params is never null.
                            val params = if (map.isNullOrEmpty()) null else TreeMap(map)

                            // Join the sorted non-empty parameters as key=value pairs, then sign them with a twice salted MD5
                            val sb = StringBuilder()
                            var sign = ""
                            params?.let {
                                for (entry in it.entries) {
                                    if (TextUtils.isEmpty(entry.key)) continue
                                    val key = entry.key
                                    val value = entry.value
                                    if (value == "" || value == null) continue
                                    sb.append(key).append("=").append(value).append("&")
                                }
                                // This drops the trailing &. For example, a single entry with code
                                // abc gives the text code=abc.
                                val tempSign = sb.toString().substring(0, sb.length - 1)
                                sign = if (TextUtils.isEmpty(tempSign)) "" else tempSign
                            }
                            sign = signByMd5("" + sign + "ipm")
                            sign = signByMd5("" + sign + "ipm")

                            mViewModel.loginWechat(code,sign)

                        }

                        override fun failure() {
                        }
                    })
                }else{
                    showShortToast("请确认微信已安装")
                }
            }
            R.id.view_cb -> mBinding?.agreeCheck?.apply { setChecked(!this.isChecked) }
        }
    }

    /**
     * Opens HtmlActivity with courseType 4. updateDrawState lets super apply the default link
     * style, then replaces its color with colorPrimary.
     */
    private val spanAgreement: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            mActivity?.startActivity(Intent(mActivity, HtmlActivity::class.java).putExtra("courseType", 4))

        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.colorPrimary, null)
        }
    }

    /**
     * Same as spanAgreement, but passes courseType 5.
     */
    private val spanPrivacy: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            mActivity?.startActivity(Intent(mActivity, HtmlActivity::class.java).putExtra("courseType", 5))

        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.colorPrimary, null)
        }
    }

}
