/*
 * Declares the activity's view model, which adds nothing to BaseViewModel.
 */
package com.welvira.today.ui.tools

import com.bellelin.arch.base.BaseViewModel

class MD5ModifyViewModel : BaseViewModel()
