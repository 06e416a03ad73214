/*
 * Process-wide singleton holding LiveData for app visibility and a weak reference to the top
 * activity, so it never keeps an activity alive.
 */
package com.dradelix.mijisou.global

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import java.lang.ref.WeakReference
import timber.log.Timber

object AppState {
    val visibility = MutableLiveData<Boolean>()
    val topActivity = MutableLiveData<WeakReference<Activity>>()

    init {
        Timber.d("AppState initialize " + this)
    }
}
