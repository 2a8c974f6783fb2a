/*
 * Application base that publishes itself as a static context and prepares SPUtils before any
 * screen runs.
 */
package com.bellelin.arch

import android.app.Application
import android.content.Context
import com.bellelin.arch.utils.SPUtils

open class BaseApp : Application() {
    companion object {
        lateinit var mContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
        SPUtils.init(this)
    }
}
