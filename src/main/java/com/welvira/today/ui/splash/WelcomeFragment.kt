/*
 * Shows the first-launch terms screen. Two text views get clickable links that open HtmlActivity
 * for the agreement and privacy pages. The buttons toggle the consent checkbox, accept, or
 * decline. Accepting requires the checkbox and hands control back to
 * SplashActivity.onAgreementAccepted, while declining finishes the host activity.
 */
package com.welvira.today.ui.splash

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.databinding.DialogWelcomeBinding
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbFragment
import com.welvira.today.R
import com.welvira.today.ui.mine.HtmlActivity

class WelcomeFragment : BaseVmDbFragment<BaseViewModel, DialogWelcomeBinding>() {
    /**
     * Opens HtmlActivity with courseType 4, as SettingActivity's agreement row does; it does
     * nothing once the fragment has no activity.
     */
    private val spanAgreement = object : ClickableSpan() {
        override fun onClick(v: View) {
            mActivity?.let {
                it.startActivity(
                    Intent(
                        mActivity,
                        HtmlActivity::class.java
                    ).putExtra("courseType", 4)
                )
            }
        }

        // Keeps the default link styling from super and then recolors the link text with
        // colorPrimary.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.colorPrimary, null)
        }
    }

    /**
     * Same as spanAgreement but sends courseType 5, the value of the privacy row in
     * SettingActivity.
     */
    private val spanPrivacy = object : ClickableSpan() {
        override fun onClick(v: View) {
            mActivity?.let {
                it.startActivity(
                    Intent(
                        mActivity,
                        HtmlActivity::class.java
                    ).putExtra("courseType", 5)
                )
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.colorPrimary, null)
        }
    }

    override fun initView() {

        mBinding?.run {
            // Hands the fragment to the layout binding as its click listener.
            setClickListener(this@WelcomeFragment)
            val welcomeDesc = getString(R.string.welcome_desc)
            val style = SpannableString(welcomeDesc)
            // The first 《 starts the agreement link and the last 《 starts the privacy link, each 6
            // characters long. With a 《 at index 10 the span covers 10 to 15, since the end index
            // 16 is exclusive. A link therefore fits its title only when the bracketed title is 6
            // characters long.
            style.setSpan(
                spanAgreement,
                welcomeDesc.indexOf("《"), welcomeDesc.indexOf("《") + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            style.setSpan(
                spanPrivacy,
                welcomeDesc.lastIndexOf("《"), welcomeDesc.lastIndexOf("《") + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //配置给TextView
            limitPhoneTitleView.highlightColor = Color.TRANSPARENT;//设置点击后的颜色为透明，否则会一直出现高亮
            limitPhoneTitleView.text = style
            // LinkMovementMethod is what lets the ClickableSpans receive taps.
            limitPhoneTitleView.movementMethod = LinkMovementMethod.getInstance()

            // The same two span objects are reused for this second text, so both texts open the
            // same pages.
            val loginDesc = getString(R.string.login_desc)
            val loginDescStyle = SpannableString(loginDesc)
            loginDescStyle.setSpan(
                spanAgreement,
                loginDesc.indexOf("《"), loginDesc.indexOf("《") + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            loginDescStyle.setSpan(
                spanPrivacy,
                loginDesc.lastIndexOf("《"), loginDesc.lastIndexOf("《") + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            limitSaveTitleView.highlightColor = Color.TRANSPARENT;//设置点击后的颜色为透明，否则会一直出现高亮
            limitSaveTitleView.text = loginDescStyle
            limitSaveTitleView.movementMethod = LinkMovementMethod.getInstance()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.welcome_fragment
    }

    override fun initData() {

    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.view_cb -> {
                // Tapping view_cb flips the checkbox's current state.
                mBinding?.welcomeCheckBox?.run { isChecked = !isChecked }
            }

            R.id.rl_welcome_agree -> {
                // Agreement must be checked before onAgreementAccepted runs. The cast assumes this
                // fragment is only hosted by SplashActivity.
                if (mBinding?.welcomeCheckBox!!.isChecked) {
                    (mActivity as SplashActivity).onAgreementAccepted()

                } else {
                    // Without the checkbox set, only a toast is shown and the flow waits.
                    showShortToast("您还未同意《用户协议》和《隐私政策》")
                }

            }

            R.id.tv_welcome_disagree -> {
                // Declining finishes the host activity, so neither the SDK setup nor the ad step
                // runs.
                mActivity?.finish()
            }
        }

    }
}
