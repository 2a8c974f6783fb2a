/*
 * Pairs a channel name with the isIssue flag; neither field has a default.
 */
package com.bellelin.arch.model.bean

data class IssueBean(
    val channel: String,
    val isIssue: Boolean
)
