package com.bellelin.arch.model.bean

import java.io.Serializable

/**
 * Netdisk share of a purchased item: extraction code, owner nickname and the guide page URL.
 */
data class Pan(val code: String, val guide: String, val nickname: String) : Serializable
