/*
 * Wraps the WeChat open SDK for login, payment and sharing a web page into a chat. Constructing
 * the helper creates an IWXAPI for the app id, registers it and stores it in the static companion
 * field wxapi, and every request method builds an SDK request object and sends it through that
 * shared api. getInstance keeps one instance per process, so the first call must happen before
 * anything touches wxapi. Share thumbnails are made by cropping the bitmap to a square and
 * encoding it as JPEG bytes.
 */
package com.bellelin.arch.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import com.bellelin.arch.model.bean.SignatureBean
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

class WechatHelper(context: Context, appId: String, secret: String) {
    var _listener: WeChatAuthListener? = null
    var _PayListener: WeChatPayListener? = null

    /**
     * Each construction overwrites the shared companion wxapi, so all instances send through the
     * api created last.
     */
    init {
        wxapi =
            WXAPIFactory.createWXAPI(context, appId, true)
        wxapi.registerApp(appId)
    }

    /**
     * Performs the same crop and encoding as bitmapBytes but takes a nullable bitmap and throws
     * NullPointerException through !! when it is null.
     */
    private fun bmpToByteArrayNew(bmp: Bitmap?, needRecycle: Boolean): ByteArray {
        var i: Int
        var j: Int
        if (bmp!!.getHeight() > bmp.getWidth()) {
            i = bmp.getWidth()
            j = bmp.getWidth()
        } else {
            i = bmp.getHeight()
            j = bmp.getHeight()
        }
        val localBitmap = Bitmap.createBitmap(i, j, Bitmap.Config.RGB_565)
        val localCanvas = Canvas(localBitmap)
        while (true) {
            localCanvas.drawBitmap(
                bmp,
                Rect(0, 0, i, j),
                Rect(0, 0, i, j),
                null
            )
            if (needRecycle) bmp.recycle()
            val localByteArrayOutputStream =
                ByteArrayOutputStream()
            localBitmap.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                localByteArrayOutputStream
            )
            localBitmap.recycle()
            val arrayOfByte =
                localByteArrayOutputStream.toByteArray()
            try {
                localByteArrayOutputStream.close()
                return arrayOfByte
            } catch (localException: Exception) {
                i = bmp.height
                j = bmp.height
            }
        }
    }

    private fun buildTransaction(type: String?): String {
        // With a type, the id is that type followed by the current milliseconds, such as "webpage"
        // plus the millisecond count; with null, it is the milliseconds alone.
        return if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis()
    }

    /**
     * 将图片裁剪为正方形并压缩为 JPEG 字节数组
     */
    fun bitmapBytes(bmp: Bitmap, needRecycle: Boolean): ByteArray? {
        var i: Int
        var j: Int
        // The side of the square is the smaller dimension, so a 300×500 bitmap yields the 300×300
        // region starting at (0,0).
        if (bmp.getHeight() > bmp.getWidth()) {
            i = bmp.getWidth()
            j = bmp.getWidth()
        } else {
            i = bmp.getHeight()
            j = bmp.getHeight()
        }
        // RGB_565 has no alpha channel, so any transparency is lost before the JPEG encoding at
        // quality 100.
        val localBitmap = Bitmap.createBitmap(i, j, Bitmap.Config.RGB_565)
        val localCanvas = Canvas(localBitmap)
        while (true) {
            localCanvas.drawBitmap(
                bmp,
                Rect(0, 0, i, j),
                Rect(0, 0, i, j),
                null
            )
            // With needRecycle true, the caller's bitmap is recycled here and must not be drawn or
            // read afterwards.
            if (needRecycle) bmp.recycle()
            val localByteArrayOutputStream =
                ByteArrayOutputStream()
            localBitmap.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                localByteArrayOutputStream
            )
            localBitmap.recycle()
            val arrayOfByte = localByteArrayOutputStream.toByteArray()
            try {
                localByteArrayOutputStream.close()
                return arrayOfByte
            } catch (localException: Exception) {
                i = bmp.height
                j = bmp.height
            }
        }
    }

    fun loginByWeChat(listener: WeChatAuthListener) {
        // The listener is stored before the auth request is sent, asking for the snsapi_userinfo
        // scope with a fixed state string.
        _listener = listener
        val req: SendAuth.Req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "app_wechat_sdk"
        wxapi.sendReq(req)
    }

    fun payGeneral(wesign: SignatureBean, listener: WeChatPayListener) {
        _PayListener = listener
        val req = PayReq()
        req.appId = wesign.appid
        req.partnerId = wesign.partnerid
        req.prepayId = wesign.prepayid
        req.packageValue = wesign.`package`
        req.nonceStr = wesign.noncestr
        // PayReq takes the timestamp as a string, so the bean's value is converted here; the other
        // fields are copied unchanged.
        req.timeStamp = wesign.timestamp.toString()
        req.sign = wesign.sign
        wxapi.sendReq(req)
    }

    fun shareToFriend(
        context: Context,
        appName: String,
        appDesc: String,
        appUrl: String,
        bitmap: Bitmap
    ) {
        val webPage: WXWebpageObject = WXWebpageObject()
        webPage.webpageUrl = appUrl
        val msg: WXMediaMessage = WXMediaMessage(webPage)
        msg.title = appName
        msg.description = appDesc
        // Passing true recycles the caller's bitmap, so it cannot be reused once the share is
        // sent.
        msg.thumbData = bitmapBytes(bitmap, true)
        val req: SendMessageToWX.Req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        // Shares into a chat, not to the Moments timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxapi.sendReq(req)
    }

    fun shareToFriend(
        context: Context,
        appName: String,
        appDesc: String,
        appUrl: String,
        appLogo: Int
    ) {
        val webPage: WXWebpageObject = WXWebpageObject()
        webPage.webpageUrl = appUrl
        val msg: WXMediaMessage = WXMediaMessage(webPage)
        msg.title = appName
        msg.description = appDesc
        // The resource id is decoded into a fresh bitmap, which bitmapBytes then recycles after
        // encoding the thumbnail.
        val thumb: Bitmap = BitmapFactory.decodeResource(context.resources, appLogo)
        msg.thumbData = bitmapBytes(thumb, true)
        val req: SendMessageToWX.Req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxapi.sendReq(req)
    }

    companion object {
        const val TAG: String = "WeChatHelper"
        @Volatile
        private var instance: WechatHelper? = null
        /**
         * lateinit means that any read before the first construction throws
         * UninitializedPropertyAccessException.
         */
        lateinit var wxapi: IWXAPI
        fun getInstance(context: Context, appId: String, secret: String): WechatHelper? {
            if (instance == null) {
                synchronized(WechatHelper::class.java) {
                    if (instance == null) {
                        instance = WechatHelper(context, appId, secret)
                    }
                }
            }
            return instance
        }
    }
}
