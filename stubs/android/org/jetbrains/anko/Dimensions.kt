// Stands in for Anko Commons' dip (org.jetbrains.anko:anko-commons, not served): dp to pixels.
package org.jetbrains.anko

import android.content.Context

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
