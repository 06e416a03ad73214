package com.dradelix.mijisou.browser.global.image

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The app's entry to Glide: requests bound to a view's or a context's lifecycle.
 */
object ImageLoader {

    fun with(view: View): RequestManager = Glide.with(view)

    fun with(context: Context): RequestManager = Glide.with(context)
}
