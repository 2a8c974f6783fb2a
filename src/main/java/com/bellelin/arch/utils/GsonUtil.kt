/*
 * One shared Gson instance for turning beans into JSON and back.
 */
package com.bellelin.arch.utils

import com.google.gson.Gson

object GsonUtil {
    private val gson = Gson()

    /**
     * Null for null or blank text.
     */
    fun <T> GsonToBean(json: String?, cls: Class<T>): T? =
        if (json.isNullOrBlank()) null else gson.fromJson(json, cls)

    /**
     * A null obj yields the text "null".
     */
    fun GsonString(obj: Any?): String = gson.toJson(obj)
}
