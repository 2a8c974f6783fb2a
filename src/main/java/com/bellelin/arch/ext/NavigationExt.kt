package com.bellelin.arch.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import g0.BindingAdapters
import g1.NavControllerLookup

/**
 * Holds a time in milliseconds; zero means no navigation has been recorded yet.
 */
var lastNavTime = 0L

fun Fragment.nav(): NavController {
    return NavControllerLookup.findNavController(this)
}

fun View.nav(): NavController {
    return BindingAdapters.findNavController(this)
}
