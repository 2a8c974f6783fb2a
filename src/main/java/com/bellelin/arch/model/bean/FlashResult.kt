/*
 * Wraps a list of sentences and builds results only from sentences on the same channel as the
 * first one.
 */
package com.bellelin.arch.model.bean

data class FlashResult(
    val completed: Boolean,
    val duration: Int,
    val latency: Int,
    val sentences: List<SentenceBean>
) {
    fun getCompletedText() : String {
        // With no sentences the channel is 0, but the loop then never runs, so the result is
        // empty.
        val channelId = if (sentences.isNotEmpty()) sentences[0].channel_id else 0
        var result: String = ""
        for (item in sentences) {
            if (channelId == item.channel_id) {
                result = result + item.text
            }
        }

        return result
    }

    /**
     * Works like getCompletedText but keeps the texts separate: channels 1, 2, 1 give the first
     * and third texts.
     */
    fun getSingleList() : MutableList<String> {
        if (sentences.isNotEmpty()) {
            val channelId = sentences[0].channel_id
            val result = mutableListOf<String>()
            for (item in sentences) {
                if (channelId == item.channel_id) {
                    result.add(item.text)
                }
            }
            return result
        }
        return  mutableListOf<String>()
    }
}
