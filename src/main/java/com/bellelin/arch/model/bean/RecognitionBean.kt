/*
 * Holds one recognition task record, linking its media address to its text address.
 */
package com.bellelin.arch.model.bean

data class RecognitionBean(
    val createTime: String,
    val id: Int,
    val mediaAddress: String,
    val status: Int,
    val taskId: String,
    val taskType: String,
    val textAddress: String
)
