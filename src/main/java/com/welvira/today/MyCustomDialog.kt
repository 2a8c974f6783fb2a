/*
 * Builds the app's custom AlertDialogs, each with R.style.DialogTheme and a data-binding layout as
 * its view, and none can be cancelled by back press or outside touch. All but the loading dialog
 * wire their buttons, call show(), then adjust the window's gravity and size, strip or set decor
 * padding and make the decor background transparent. The Context-based dialogs report clicks by
 * casting the context to OnDialogListener and passing a tag string such as "appPraise", "paste" or
 * "giveUp". The Activity extensions run a passed lambda or act on the activity itself instead. The
 * loading dialog is only built, kept in the shared loadingDialog variable and returned.
 */
package com.welvira.today

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.bellelin.arch.utils.ScreenUtils
import com.welvira.today.ui.member.MemberActivity
import app.databinding.ConfirmDialogBinding
import app.databinding.LoadingDialogBinding
import app.databinding.VipRecommendDialogBinding
import app.databinding.DialogTextBinding
import app.databinding.BaseLogoutBinding
import app.databinding.AppPraisePopupBinding
import app.databinding.VipPaymentDialogBinding

/**
 * Three guide step labels held in a mutable top-level list shared by the whole process.
 */
val guideArray = arrayListOf("点击街景图标 选择蓝色区域查看街景", "点击时光机按钮", "选择时间 穿越过去")

fun appPraiseDialog(mContext: Context) {
    // The context must implement OnDialogListener, because the cast throws ClassCastException
    // otherwise, so the listener is non-null whenever this line succeeds.
    var listener: OnDialogListener? = mContext as OnDialogListener
    val blankDialog = AlertDialog.Builder(mContext, R.style.DialogTheme).create()
    val dialogContentBinding = DataBindingUtil.inflate<AppPraisePopupBinding>(LayoutInflater.from(mContext), R.layout.app_praise_popup, null, false)
    dialogContentBinding?.apply {
        confirmButton.setOnClickListener {
            blankDialog.dismiss()
            listener?.onConfirmClick("appPraise")
        }
        dismissButton.setOnClickListener {
            blankDialog.dismiss()
        }
    }
    blankDialog.setView(dialogContentBinding.root)
    // With cancelling off, the two buttons are the only way the dialog closes.
    blankDialog.setCancelable(false)
    blankDialog.show()
    //尺寸大小
    val params: WindowManager.LayoutParams = blankDialog.window!!.attributes
    params.gravity = Gravity.CENTER
    // Width is a fraction of the screen width, truncated: a 1080 px wide screen gives 1080 * 0.78
    // = 842.4, which becomes 842 px.
    params.width = (ScreenUtils.getScreenWidth(mContext) * 0.78).toInt()
    params.height = WindowManager.LayoutParams.WRAP_CONTENT
    blankDialog.window!!.attributes = params
    //设置dialog背景透明
    blankDialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
}

@SuppressLint("SetTextI18n")
fun popupLogoutDialog(mContext: Context) {
    // Same precondition as in appPraiseDialog: a context that does not implement OnDialogListener
    // makes this cast throw.
    var listener: OnDialogListener? = mContext as OnDialogListener
    val blankDialog = AlertDialog.Builder(mContext, R.style.DialogTheme).create()
    val dialogContentBinding = DataBindingUtil.inflate<BaseLogoutBinding>(LayoutInflater.from(mContext), R.layout.logout_popup, null, false)
    dialogContentBinding?.apply {
        // The icon only closes the dialog and sends no callback, so the listener hears nothing in
        // that case.
        iconView.setOnClickListener {
            blankDialog.dismiss()
        }
        confirmView.setOnClickListener {
            blankDialog.dismiss()
            // Confirm reports an empty tag, unlike the other dialogs, so the listener has to tell
            // this dialog apart by that empty string.
            listener?.onConfirmClick("")
        }
    }
    blankDialog.setView(dialogContentBinding.root)
    blankDialog.setCancelable(false)
    blankDialog.show()
    //尺寸大小
    val params: WindowManager.LayoutParams = blankDialog.window!!.attributes
    params.gravity = Gravity.CENTER
    params.width = (ScreenUtils.getScreenWidth(mContext) * 0.8).toInt()
    params.height = WindowManager.LayoutParams.WRAP_CONTENT
    blankDialog.window!!.attributes = params
    //设置dialog背景透明
    blankDialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
}



fun showLinkPasteDialog(mContext: Context, linkStr: String) {
    var listener: OnDialogListener? = mContext as OnDialogListener
    val blankDialog = AlertDialog.Builder(mContext, R.style.DialogTheme).create()
    val dialogContentBinding = DataBindingUtil.inflate<DialogTextBinding>(LayoutInflater.from(mContext), R.layout.link_paste_dialog, null, false)
    dialogContentBinding?.apply {
        // The link text is shown as given, and the same string is passed back on confirm.
        linkView.text = linkStr
        cancelView.setOnClickListener {
            blankDialog.dismiss()
            // Cancel notifies the listener through onCancelClick, which is the only dialog here
            // that does so.
            listener?.onCancelClick()
        }
        confirmView.setOnClickListener {
            blankDialog.dismiss()
            // This uses the two-argument onConfirmClick, carrying the pasted link alongside the
            // "paste" tag.
            listener?.onConfirmClick("paste", linkStr)
        }
    }
    blankDialog.setView(dialogContentBinding.root)
    blankDialog.setCancelable(false)
    blankDialog.show()
    //尺寸大小
    val params: WindowManager.LayoutParams = blankDialog.window!!.attributes
    params.gravity = Gravity.CENTER
    params.width = (ScreenUtils.getScreenWidth(mContext) * 0.73).toInt()
    params.height = WindowManager.LayoutParams.WRAP_CONTENT
    blankDialog.window!!.attributes = params
    //去掉内边距，设置dialog背景透明
    blankDialog.window!!.decorView.setPadding(0, 0, 0, 0)
    blankDialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
}

/**
 * Holds only the most recently built loading dialog. A new call replaces this reference without
 * dismissing the earlier dialog.
 */
var loadingDialog: AlertDialog? = null
//只创建不显示，由调用方负责show
fun showLoadingDialog(mContext: Context, contentStr: String): AlertDialog {
    loadingDialog = AlertDialog.Builder(mContext, R.style.DialogTheme).create()
    val dialogContentBinding = DataBindingUtil.inflate<LoadingDialogBinding>(LayoutInflater.from(mContext), R.layout.loading_dialog, null, false)
    dialogContentBinding.dialogContent.text = contentStr
    loadingDialog?.setView(dialogContentBinding.root)
    loadingDialog?.setCancelable(false)
    // The variable was assigned just above, so the !! cannot fail here unless another thread
    // overwrites it in between.
    return loadingDialog!!
}


/**
 * No OnDialogListener is needed here, because the confirm action comes in as the toPay lambda.
 */
fun Activity.showVipPaymentDialog(toPay: () -> Unit) {
    val blankDialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val dialogContentBinding = DataBindingUtil.inflate<VipPaymentDialogBinding>(LayoutInflater.from(this), R.layout.vip_payment_dialog, null, false)
    dialogContentBinding?.apply {
        dismissButton.setOnClickListener {
            blankDialog.dismiss()
        }
        confirmButton.setOnClickListener {
            blankDialog.dismiss()
            // The dialog is dismissed before toPay runs, so the payment flow starts with it
            // already closed.
            toPay.invoke()
        }
    }
    blankDialog.setView(dialogContentBinding.root)
    blankDialog.setCancelable(false)
    blankDialog.show()
    //尺寸大小
    val params: WindowManager.LayoutParams = blankDialog.window!!.attributes
    // The dialog is anchored to the bottom at full width, with height following the content.
    params.gravity = Gravity.BOTTOM
    params.width = WindowManager.LayoutParams.MATCH_PARENT
    params.height = WindowManager.LayoutParams.WRAP_CONTENT
    blankDialog.window!!.attributes = params
    //去掉内边距，设置dialog背景透明
    blankDialog.window!!.decorView.setPadding(0, 0, 0, 0)
    blankDialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
}

fun Activity.showVipRecommendDialog() {
    val blankDialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val dialogContentBinding = DataBindingUtil.inflate<VipRecommendDialogBinding>(LayoutInflater.from(this), R.layout.vip_recommend_dialog, null, false)
    dialogContentBinding?.apply {
        dismissButton.setOnClickListener {
            // Neither button calls dismiss(), and this one finishes the host activity instead.
            finish()
        }
        confirmButton.setOnClickListener {
            // The qualified this refers to the Activity receiver, not the binding that the apply
            // block makes the implicit receiver.
            this@showVipRecommendDialog.jumpToActivity(MemberActivity::class.java, true)
        }
    }
    blankDialog.setView(dialogContentBinding.root)
    blankDialog.setCancelable(false)
    blankDialog.show()
    //尺寸大小
    val params: WindowManager.LayoutParams = blankDialog.window!!.attributes
    params.gravity = Gravity.BOTTOM
    params.width = WindowManager.LayoutParams.MATCH_PARENT
    params.height = WindowManager.LayoutParams.WRAP_CONTENT
    blankDialog.window!!.attributes = params
    //设置内边距，设置dialog背景透明
    blankDialog.window!!.decorView.setPadding(ScreenUtils.dip2px(this, 16f), 0, ScreenUtils.dip2px(this, 16f), ScreenUtils.dip2px(this, 30f))
    blankDialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
}



@SuppressLint("SetTextI18n")
fun vipRetentionDialog(mContext: Context) {
    // Same OnDialogListener cast precondition as the other Context-based dialogs.
    var listener: OnDialogListener? = mContext as OnDialogListener
    val blankDialog = AlertDialog.Builder(mContext, R.style.DialogTheme).create()
    val dialogContentBinding = DataBindingUtil.inflate<ConfirmDialogBinding>(LayoutInflater.from(mContext), R.layout.vip_retention_popup, null, false)
    dialogContentBinding?.apply {
        cancelView.setOnClickListener {
            blankDialog.dismiss()
        }
        confirmView.setOnClickListener {
            blankDialog.dismiss()
            // Confirm reports "giveUp", while cancel only dismisses the dialog and sends no
            // callback.
            listener?.onConfirmClick("giveUp")
        }
    }
    blankDialog.setView(dialogContentBinding.root)
    blankDialog.setCancelable(false)
    blankDialog.show()
    //尺寸大小
    val params: WindowManager.LayoutParams = blankDialog.window!!.attributes
    params.gravity = Gravity.CENTER
    // The width here is 85% of the screen, so a 1080 px screen gives 918 px.
    params.width = (ScreenUtils.getScreenWidth(mContext) * 0.85).toInt()
    params.height = WindowManager.LayoutParams.WRAP_CONTENT
    blankDialog.window!!.attributes = params
    //去掉内边距，设置dialog背景透明
    blankDialog.window!!.decorView.setPadding(0, 0, 0, 0)
    blankDialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
}
