/*
 * Reads the text that an incoming intent carries. The intent's data URI wins; EXTRA_TEXT is used
 * only when there is no data, and the result is null when neither is present.
 */
package com.dradelix.mijisou.browser.global

import android.content.Intent

fun extractIntentText(intent: Intent): String? {
    return intent.data?.toString() ?: intent.getStringExtra(Intent.EXTRA_TEXT)
}
