/*
 * App info and cache helpers. They read the version name, sum the sizes of the internal and
 * external cache trees, format the total in binary units, and delete both trees recursively.
 * External storage is touched only when it is mounted.
 */
@file:JvmName("AppInfoUtils")

package com.bellelin.arch.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/** versionName of the installed package, "" when unknown. */
fun Any.getVersionName(context: Context): String = try {
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
} catch (e: Exception) {
    ""
}

/** Size of the internal and external cache directories, formatted (e.g. "1.25MB"). */
fun getTotalCacheSize(context: Context): String {
    var size = getFolderSize(context.cacheDir)
    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        size += getFolderSize(context.externalCacheDir)
    }
    return formatSize(size.toDouble())
}

/** Deletes the internal and external cache directories (Android recreates them on demand). */
fun clearAllCache(context: Context) {
    deleteDir(context.cacheDir)
    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        deleteDir(context.externalCacheDir)
    }
}

private fun deleteDir(dir: File?): Boolean {
    // A null directory counts as already deleted.
    if (dir == null) return true
    if (dir.isDirectory) {
        // Children go first because File.delete fails on a non-empty directory; the first failure
        // stops the walk and returns false.
        dir.list()?.forEach { if (!deleteDir(File(dir, it))) return false }
    }
    return dir.delete()
}

private fun getFolderSize(file: File?): Long {
    if (file == null || !file.exists()) return 0
    if (!file.isDirectory) return file.length()
    // listFiles returns null on an I/O error, and that directory then counts as 0 bytes.
    return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0
}

private fun formatSize(size: Double): String {
    val kb = size / 1024
    // Under 1024 bytes shows "0K". For example, 1,310,720 bytes is 1280 KB, which divides to 1.25
    // and prints "1.25MB".
    if (kb < 1) return "0K"
    val mb = kb / 1024
    if (mb < 1) return BigDecimal(kb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB"
    val gb = mb / 1024
    if (gb < 1) return BigDecimal(mb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB"
    val tb = gb / 1024
    if (tb < 1) return BigDecimal(gb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB"
    return BigDecimal(tb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB"
}
