/*
 * A category's numeric id paired with its display name.
 */
package com.bellelin.arch.model.bean

data class CategoryBean(val id: Int, val name: String)
