// Stands in for Anko Commons' share (org.jetbrains.anko:anko-commons, not served): a share chooser.
package org.jetbrains.anko

import android.content.Context
import android.content.Intent

fun Context.share(text: String, subject: String) {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(intent, null))
}
