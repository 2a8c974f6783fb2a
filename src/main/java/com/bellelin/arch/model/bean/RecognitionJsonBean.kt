package com.bellelin.arch.model.bean

/**
 * Only content is mutable; isSuccess accepts either the message text or the numeric status, so one
 * alone suffices.
 */
data class RecognitionJsonBean(
        var content: String,
        val flash_result: FlashResult,
        val message: String,
        val result: String,
        val status: Int,
        val task_id: String
) {
        // Success is reported either by the message text or by status code 20000000
        fun isSuccess(): Boolean = message == "SUCCESS" || status == 20000000
}
