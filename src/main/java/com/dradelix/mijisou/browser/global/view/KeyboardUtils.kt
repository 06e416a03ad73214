/*
 * Opens and closes the soft keyboard for an EditText through InputMethodManager, with aliases that
 * forward to the same calls. KeyboardUtils also wraps ViewExtension's show and hide for callers
 * that want object methods.
 */
package com.dradelix.mijisou.browser.global.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.showKeyboard() {
    // The view takes focus first, because showSoftInput attaches the keyboard to the view that has
    // input focus.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.closeKeyboard() = hideKeyboard()

/**
 * Each member only forwards; KeyboardUtils.show and hide change visibility, they do not open or
 * close the keyboard.
 */
object KeyboardUtils {
    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()

    fun hideKeyboard(editText: EditText) = editText.hideKeyboard()
}
