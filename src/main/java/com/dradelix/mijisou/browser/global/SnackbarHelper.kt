/*
 * Builds and shows a short Snackbar on the given view with a white background, black message text
 * and red action text, adding an action button only when asked.
 */
package com.dradelix.mijisou.browser.global

import android.view.View
import android.widget.TextView
import com.dradelix.mijisou.R
import com.dradelix.mijisou.global.getColor
import com.google.android.material.snackbar.Snackbar

/**
 * Helper object to display the Snackbar
 */
object SnackbarHelper {

    fun showSnackbar(
        rootView: View,
        contentText: String,
        actionText: String? = null,
        action: (() -> Unit)? = null
    ) {
        val context = rootView.context


        val snackbar = Snackbar.make(rootView, contentText, Snackbar.LENGTH_SHORT)
        // An action button appears only when actionText is given; with a null action the button
        // still shows, and tapping it only dismisses the bar.
        actionText?.let { snackbar.setAction(it) { action?.invoke() } }
        snackbar.view.setBackgroundColor(getColor(context, R.color.white))
        val snackbarTextView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        snackbarTextView.setTextColor(getColor(context, R.color.Black))
        val snackbarActionTextView = snackbar.view.findViewById<TextView>(R.id.snackbar_action)
        snackbarActionTextView.setTextColor(getColor(context, R.color.Red))
        snackbar.show()
    }
}
