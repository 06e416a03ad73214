/*
 * Sets view visibility: show and visible make a view VISIBLE, and hide and gone make it GONE,
 * which also frees its layout space.
 */
package com.dradelix.mijisou.browser.global.view

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.visible() = show()

fun View.gone() = hide()
