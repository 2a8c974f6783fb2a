/*
 * Title and poster image of one item in the paged test list.
 */
package com.bellelin.arch.model

data class TestBean(val title: String, val poster: String)
