package com.dradelix.mijisou.global

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import java.lang.ref.WeakReference

object AppState {
    /**
     * Neither holder has a value until one is set, so readers see null first.
     */
    val visibility = MutableLiveData<Boolean>()
    /**
     * A weak reference lets the activity be collected while still published here.
     */
    val topActivity = MutableLiveData<WeakReference<Activity>>()

    init {
        timber.log.Timber.d("AppState initialize " + this)
    }
}
