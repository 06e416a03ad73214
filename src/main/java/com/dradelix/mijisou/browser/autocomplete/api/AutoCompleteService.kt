package com.dradelix.mijisou.browser.autocomplete.api

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The suggestion service: the phrases it suggests for a query.
 */
interface AutoCompleteService {

    @GET("autocomplete")
    fun autoComplete(@Query("q") query: String): Observable<List<AutoCompleteServiceRawResult>>
}

data class AutoCompleteServiceRawResult(val phrase: String)
