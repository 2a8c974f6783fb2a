package com.bellelin.arch.utils

import android.os.SystemClock
import android.view.View

/**
 * A click listener that drops a click following the previous one within [MIN_INTERVAL] ms.
 */
interface NoRepeatClickListener : View.OnClickListener {
    fun onNoRepeatClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime in 0 until MIN_INTERVAL) return
        lastClickTime = now
        onNoRepeatClick(v)
    }

    companion object {
        const val MIN_INTERVAL = 500L
        /**
         * Shared by every implementer, so one click blocks clicks on every screen for 500 ms.
         * Starting at -500 lets the first click through.
         */
        private var lastClickTime = -MIN_INTERVAL
    }
}
