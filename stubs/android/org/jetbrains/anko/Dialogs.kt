// Stands in for Anko Commons' alert (org.jetbrains.anko:anko-commons, not served): an AlertDialog builder DSL.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes

class AlertBuilder(context: Context) {
    internal val builder = AlertDialog.Builder(context)

    fun positiveButton(@StringRes buttonText: Int, onClicked: (DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun negativeButton(@StringRes buttonText: Int, onClicked: (DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun build(): AlertDialog = builder.create()
}

fun Context.alert(message: CharSequence, title: CharSequence, init: AlertBuilder.() -> Unit): AlertBuilder {
    val alertBuilder = AlertBuilder(this)
    alertBuilder.builder.setMessage(message).setTitle(title)
    alertBuilder.init()
    return alertBuilder
}
