/*
 * Gives every screen model the shared Retrofit service; the !! throws if getInstance returns null.
 */
package com.bellelin.arch.base

import androidx.lifecycle.ViewModel
import com.bellelin.arch.Api
import com.bellelin.arch.http.RetrofitManager

open class BaseViewModel : ViewModel() {
    val baseRequest: Api = RetrofitManager.getInstance()!!.apiService
}
