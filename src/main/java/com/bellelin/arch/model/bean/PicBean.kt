/*
 * Picture URL with a mutable flag marking whether it is selected.
 */
package com.bellelin.arch.model.bean

data class PicBean(val picUrl: String, var select: Boolean)
