/*
 * Resolves a color resource id to an ARGB int through ContextCompat.
 */
package com.dradelix.mijisou.global

import android.content.Context

import androidx.core.content.ContextCompat

fun getColor(context: Context, id: Int): Int {
    return ContextCompat.getColor(context, id)
}
