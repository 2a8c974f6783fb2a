/*
 * An order together with its course, as getUserOrder returns it.
 */
package com.bellelin.arch.model.bean

data class OrderData(val order: OrderBean, val course: MaterialCollegeCourseBean)
