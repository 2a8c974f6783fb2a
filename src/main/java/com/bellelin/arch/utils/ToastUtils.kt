/*
 * Shows a short or long toast at once for the given context and message.
 */
package com.bellelin.arch.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun showShortToast(context: Context, msg: String) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()

    fun showLongToast(context: Context, msg: String) = Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
}
