/*
 * Extensions that find the NavController for a Fragment through its NavHostFragment, or for a View
 * through its view hierarchy.
 */
package com.bellelin.arch.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

var lastNavTime = 0L

fun Fragment.nav(): NavController {
    return NavHostFragment.findNavController(this)
}

fun View.nav(): NavController {
    return Navigation.findNavController(this)
}
