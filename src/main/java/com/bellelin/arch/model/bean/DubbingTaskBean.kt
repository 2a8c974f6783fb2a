/*
 * Carries a task result; only taskId is required, and the other fields have defaults.
 */
package com.bellelin.arch.model.bean

data class DubbingTaskBean(
    var success: Boolean = true,
    var errorMsg: String = "",
    val taskId: String,
    var mFormat: String = "",
    var mLinkOperation : String = ""
)
