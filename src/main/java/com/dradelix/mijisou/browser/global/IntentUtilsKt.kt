package com.dradelix.mijisou.browser.global

import android.content.Intent

fun Intent.extractIntentText(): String? {
    return data?.toString() ?: getStringExtra(Intent.EXTRA_TEXT)
}
