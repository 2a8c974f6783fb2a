package com.bellelin.arch.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.bellelin.arch.BaseApp

/**
 * Requires BaseApp's onCreate to have run.
 */
fun Any.getAppPackageName(): String = BaseApp.mContext.packageName

/** The same versionName SettingActivity shows (getVersionName), under the name RetrofitManager calls. */
fun Any.getPackageVersion(context: Context): String? = getVersionName(context)

/**
 * The distribution channel, from the manifest meta-data "CHANNEL"; null when none is set.
 */
fun Any.getChannel(context: Context): String? =
    context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.get("CHANNEL")?.toString()

/**
 * Raw brand, unlike getDeviceBrandStr, which lower-cases it.
 */
fun Any.getDeviceBrand(): String = Build.BRAND ?: ""

fun Any.getDeviceModel(): String = Build.MODEL ?: ""

fun Any.getDeviceOS(): String = "Android"

fun Any.getDeviceOSVersion(): String = Build.VERSION.RELEASE ?: ""
