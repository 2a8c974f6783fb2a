/*
 * Describes one menu row by id, name, a changeable description and an optional drawable icon; the
 * companion constants give the ids.
 */
package com.bellelin.arch.model.bean

import android.graphics.drawable.Drawable

class CommonMenuBean(
    val menuId: Int,
    val menuName: String,
    var menuDesc: String,
    val menuIcon: Drawable?
) {
    /**
     * The ids fall in two ranges, 101–108 and 200–206, so no two constants share a value.
     */
    companion object {
        val MENU_VIP = 101
        val MENU_COURSES = 102
        val MENU_MATERIAL = 103
        val MENU_QUESTION = 104
        val MENU_SHARE = 105
        val MENU_SERIVES = 106
        val MENU_PRAISE = 107
        val MENU_SETTING = 108

        val MENU_VERSION = 200
        val MENU_CACHE = 201
        val MENU_AGREEMENT = 202
        val MENU_PRIVACY = 203
        val MENU_ABOUT = 204
        val MENU_CANCELLATION = 205
        val MENU_LOGOUT = 206
    }
}
