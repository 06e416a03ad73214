/*
 * Window helpers for an activity: status bar colour and icon shade, fullscreen switching through
 * the systemUiVisibility bits, and starting an activity without crashing when no app matches.
 * toggleSystemUi decides its direction from isFullScreen, which reads only the FULLSCREEN bit,
 * then sets or clears all three bits together.
 */
package com.dradelix.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ActivityUtils {
    /**
     * Set and cleared as one group. IMMERSIVE_STICKY lets a swipe reveal the bars for a moment
     * without clearing the other two flags.
     */
    private const val FULL_SCREEN_FLAGS =
        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorRes color: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, color)
    }

    /**
     * A dark bar takes light icons.
     */
    fun setDarkStatusBarColor(activity: Activity, @ColorRes color: Int) {
        setStatusBarColor(activity, color)
        val decorView = activity.window.decorView
        // Clearing just LIGHT_STATUS_BAR keeps every other visibility bit, such as the fullscreen
        // ones, as it was.
        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /**
     * An intent no app can handle is dropped.
     */
    fun startActivitySafely(activity: Activity, intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    fun isFullScreen(activity: Activity): Boolean {
        return (activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN) != 0
    }

    /**
     * Hides the status and navigation bars, or brings them back when they are hidden.
     */
    fun toggleSystemUi(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = if (isFullScreen(activity)) {
            decorView.systemUiVisibility and FULL_SCREEN_FLAGS.inv()
        } else {
            decorView.systemUiVisibility or FULL_SCREEN_FLAGS
        }
    }
}
