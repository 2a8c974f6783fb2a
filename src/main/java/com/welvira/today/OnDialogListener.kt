/*
 * Confirm and cancel callbacks for dialogs; confirm's arguments default to empty strings.
 */
package com.welvira.today

interface OnDialogListener {
    fun onConfirmClick(dialogType: String = "", value: String = "")
    fun onCancelClick()
}
