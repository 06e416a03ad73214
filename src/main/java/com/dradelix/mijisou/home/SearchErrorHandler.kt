package com.dradelix.mijisou.home

import e.a.a_2
import io.a.d.f_2

/**
 * Error consumer for the autocomplete query stream in AutoCompleteViewModel.
 */
internal object SearchErrorHandler : f_2<Throwable> {
    override fun a(throwable: Throwable?) {
        a_2.a(throwable, "Failed to get search results")
    }
}
