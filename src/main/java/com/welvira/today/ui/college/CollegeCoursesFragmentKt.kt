@file:JvmName("CollegeCoursesFragmentKt")

package com.welvira.today.ui.college

/**
 * Same key that newInstance and initView use as a literal.
 */
private const val ARG_PARAM1 = "categoryId"
