/*
 * Wraps a list of categories under a single categories field.
 */
package com.bellelin.arch.model.bean

data class CategoryListBean(val categories: List<CategoryBean>)
