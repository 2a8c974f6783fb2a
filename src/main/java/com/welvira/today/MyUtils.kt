/*
 * Top-level helpers shared by screens: clipboard edits, a MIME lookup over the network, APK
 * install and app-market or package launch intents, navigation gated on login and VIP, a payment
 * analytics event, and DialogX loading and tip dialogs. The navigation helpers read the stored
 * user from SPUtils on each call and check login before VIP. Only the final target intent receives
 * the caller's bundle. showWaitDialog blocks the back key, so it pairs with hideWaitDialog, while
 * the tip dialogs close on their own after 1000 ms. Errors in the clipboard, MIME and JSON code
 * are caught and then logged or ignored, not rethrown.
 */
package com.welvira.today

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.bellelin.arch.utils.AppUtils
import com.bellelin.arch.utils.loge
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.ToastUtils
import com.welvira.today.ui.login.LoginActivity
import com.welvira.today.ui.member.MemberActivity

import analytics.SessionManager

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Random

import org.json.JSONException
import org.json.JSONObject

import permission.PermissionCallback
import permission.PermissionSettingPage

/**
 * 清空剪切板内容
 */
fun ClipboardManager.clearClipboard() {
    try {
        // The current clip is set again first, so a null primaryClip makes the !! throw. The catch
        // then logs it and the text is not cleared.
        this.setPrimaryClip(this.primaryClip!!)
        this.text = ""
    } catch (e: Exception) {
        e.printStackTrace()
        loge(e.message.toString(), "clearClipboard")
    }
}

fun ClipboardManager.copyContent(content: String, activity: Activity, typeLabel: String = "OcrText") {
    try {
        // typeLabel becomes the clip's label, and the plain-text content replaces any previous
        // clip.
        this.setPrimaryClip(ClipData.newPlainText(typeLabel, content))
    } catch (e: Exception) {
        e.printStackTrace()
        loge(e.message.toString(), "copyContent")
    }
}

fun getMIMETypeFromUrl(strUrl: String?): String? {
    // Null, empty or non-http input returns an empty string without touching the network; the
    // prefix test also accepts https URLs.
    return if ((strUrl == null) || (strUrl.isEmpty()) || (!strUrl.startsWith("http"))) {
        ""
    } else {
        try {

            val url = URL(strUrl)
            val connection = url.openConnection()
            // Reading the content type performs a real request and can give null when the server
            // sends no Content-Type; any exception, including one from running on the main thread,
            // yields an empty string.
            val type: String? = connection.getContentType()
            (connection as? HttpURLConnection)?.disconnect()
            type
        } catch (e: Exception) {
            Log.e("web-view", e.message.toString())
            ""
        }
    }
}

fun Any.getRandomIndex(bound: Int): Int {
    // Returns a value in 0 until bound, for example 0, 1 or 2 for bound 3; a bound of zero or less
    // makes nextInt throw IllegalArgumentException.
    return Random().nextInt(bound)
}

/**
 * 隐藏 loading
 */
fun hideWaitDialog() {
    loge("隐藏加载框", "LogUtil")
    WaitDialog.dismiss()
}

/**
 * 去安装应用
 */
fun Activity.installApp(path: String) {
    // From Android 7.0 the APK goes to the installer as a FileProvider content URI with read
    // permission; below that it is a plain file URI in a new task.
    val file = File(path)
    val intent = Intent(Intent.ACTION_VIEW)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION //添加这一句表示对目标应用临时授权该Uri所代表的文件
        //第二个参数authority必须要与AndroidManifest文件中 provider的android:authorities值保持一致。
        val contentUri = FileProvider.getUriForFile(this, "com.welvira.today.fileprovider", File(file.path))
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive") //数据类型
    } else {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
    }
    startActivity(intent)
}

/**
 * 判断app是否安装
 *
 * @param context context
 * @param pkg 包名
 * @return 是否已安装
 */
fun Any.isAppInstalled(context: Context, pkg: String): Boolean {
    val packageManager = context.packageManager
    // Every returned package name is collected and then matched exactly against pkg, so a partial
    // name gives false.
    val packages = packageManager.getInstalledPackages(0)
    val packageNames: MutableList<String> = mutableListOf()
    packages?.let {
        for (i in 0 until it.size) {
            packageNames.add(packages[i].packageName)
        }
    }
    return packageNames.contains(pkg)
}

/**
 * 判断是否能打开应用市场
 *
 * @param activity
 * @param uri
 * @return
 */
fun isIntentSafe(activity: Activity, uri: Uri): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    val packageManager: PackageManager = activity.packageManager
    val activities = packageManager.queryIntentActivities(intent, 0)
    // True when at least one activity can handle a VIEW intent for the URI.
    return activities.size > 0
}

fun isWatermarkVideo(originUrl: String): Boolean {
    // These are plain substring checks, so a listed domain anywhere in the string, even in a path
    // or query, counts as a match.
    return originUrl.contains("gifshow.com") ||
            originUrl.contains("kuaishou.com") ||
            originUrl.contains("chenzhongtech.com") ||
            originUrl.contains("kwaiad.com") ||
            originUrl.contains("douyin.com") ||
            originUrl.contains("share.huoshan.com") ||
            originUrl.contains("weishi.qq.com") ||
            originUrl.contains("pipix.com") ||
            originUrl.contains("toutiaoimg.cn") ||
            originUrl.contains("toutiao.com") ||
            originUrl.contains("ixigua.com") ||
            originUrl.contains("miaopai.com") ||
            originUrl.contains("izuiyou.com") ||
            originUrl.contains("meipai.com")
}

/**
 * 跳转 activity
 *
 * @param cls 目标 activity
 * @param isVip 是否需要vip
 * @param toLogin 是否需要登录
 */
fun Activity.jumpToActivity(cls: Class<*>, toLogin: Boolean, isVip: Boolean = false, bundle: Bundle? = null) {
    // With no stored user and toLogin true, the login screen opens and neither cls nor the bundle
    // is used.
    if (toLogin && SPUtils.getUser() == null) {
        // 需要登录，但是没有登录
        startActivity(Intent(this, LoginActivity::class.java))
        return
    }

    // Only a stored user whose isSeniorVIP() is false goes to the member screen. With no user the
    // safe call gives null, which is not false, so toLogin=false, isVip=true opens cls.
    if (isVip && SPUtils.getUser()?.isSeniorVIP() == false) {
        startActivity(Intent(this, MemberActivity::class.java))
        return
    }
    val intent = Intent(this, cls)
    bundle?.let {
        intent.putExtras(it)
    }
    startActivity(intent)
}

/**
 * 根据应用包名跳转到应用市场,默认是当前应用所对应的市场
 * @param apkPackageName
 */
fun Activity.jumpToMarket(apkPackageName: String = AppUtils.getAppPackageName(this)) {

    val str = String.format("market://details?id=%s", apkPackageName)
    val intentMarket = Uri.parse(str)
    //启动应用市场
    if (isIntentSafe(this, intentMarket)) {
        val intent = Intent(Intent.ACTION_VIEW, intentMarket)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } else {
        // When nothing resolves the market URI, a long toast is shown instead.
        ToastUtils.showLongToast(this, "无法打开应用市场")
    }
}

fun launchApp(pkg: String) {
    // Uses the application context from TodayApp; a null launch intent, as for a package that is
    // not installed, means nothing happens.
    val intent = TodayApp.mContext.packageManager.getLaunchIntentForPackage(pkg)
    intent?.let {
        TodayApp.mContext.startActivity(it)
    }
}

/**
 * 发送友盟事件: the body is empty, so no event is sent.
 */
fun Activity.sendUMengEvent(position: Int) {

}

/**
 * 请求存储权限
 */
fun requestStoragePermission(mContext: Activity, permissionCallBack: PermissionCallback) {
    // Both storage permissions are added before one request call, and the outcome goes to
    // permissionCallBack.
    val settingPage = PermissionSettingPage(mContext)
    settingPage.addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    settingPage.addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    settingPage.request(permissionCallBack)
}

/**
 * 发送火山事件
 *
 * @param amount
 */
fun Any.sendVolcanoEvent(amount: Double, eventName: String) {
    // Events whose name equals this literal are dropped before anything is built or logged.
    if ("商品支付" == eventName) {
        return
    }
    val jsonObject = JSONObject()
    try {
        // event_name is fixed, while the caller's eventName is stored as goods_type.
        jsonObject.put("event_name", "付费")
        jsonObject.put("goods_type", eventName)
        jsonObject.put("amount", amount)
        jsonObject.put("app_id", "YOUR_VOLCANO_APP_ID")
        jsonObject.put("app_name", "魔音素材")
        // The current time is recorded twice: as epoch milliseconds in a string and as a date in
        // the device's default time zone.
        jsonObject.put("time", System.currentTimeMillis().toString())
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
        jsonObject.put("event_date", format)
    } catch (e: JSONException) {
        // ignore
    }
    // A JSONException above is ignored, so any fields put before it are still logged and sent as
    // finish_payment.
    loge(jsonObject.toString(), "sendVolcanoEvent")
    SessionManager.trackEvent("finish_payment", jsonObject)
}

/**
 * 显示 dialog
 */
fun showWaitDialog(message: String = "加载中...") {
    loge("显示加载框", "LogUtil")
    // Returning true consumes the back press, so the user cannot close this with back;
    // hideWaitDialog dismisses it.
    WaitDialog.show(message).setOnBackPressedListener {
        // 拦截返回键
        true
    }
}

/**
 * 显示错误提示框 dialog
 */
fun showErrorDialog(message: String) {
    TipDialog.show(message, WaitDialog.TYPE.ERROR, 1000)
}

/**
 * 显示成功提示框 dialog
 */
fun showSuccessDialog(message: String) {
    loge("完成加载框", "LogUtil")
    TipDialog.show(message, WaitDialog.TYPE.SUCCESS, 1000)
}

/**
 * 完成加载
 *
 * @param type 2：成功，其它：失败
 */
fun showCompleteDialog(type: Int, message: String) {
    loge("完成加载框", "LogUtil")
    // Only type 2 shows the success icon; any other value, such as 0 or 1, shows the error icon.
    TipDialog.show(message, if (type == 2) WaitDialog.TYPE.SUCCESS else WaitDialog.TYPE.ERROR, 1000)
}

/**
 * 跳转 activity
 *
 * @param cls 目标 activity
 * @param isVip 是否需要vip
 * @param toLogin 是否需要登录
 */
fun Fragment.jumpToActivity(cls: Class<*>, toLogin: Boolean, isVip: Boolean = false, bundle: Bundle? = null) {
    // Same login-then-VIP flow as the Activity version, but the intents are built from the
    // fragment's host activity.
    if (toLogin && SPUtils.getUser() == null) {
        // 需要登录，但是没有登录
        startActivity(Intent(activity, LoginActivity::class.java))
        return
    }

    if (isVip && SPUtils.getUser()?.isSeniorVIP() == false) {
        startActivity(Intent(activity, MemberActivity::class.java))
        return
    }
    val intent = Intent(activity, cls)
    bundle?.let {
        intent.putExtras(it)
    }
    startActivity(intent)
}
