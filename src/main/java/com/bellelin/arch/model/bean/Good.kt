/*
 * Serializable product record holding several price fields, a description, an id and a rank.
 */
package com.bellelin.arch.model.bean

import java.io.Serializable

data class Good (
    val actualPrice: Int,
    val allPassPrice: Int,
    val desc: String,
    val id: Int,
    val lifeTimePrice: Int,
    val price: Int,
    val rank: Int
) : Serializable
