/*
 * Pairs a mutable name with a mutable value; both are required.
 */
package com.bellelin.arch.model.bean

data class ExtractBean (
    var name: String,
    var value: String
)
