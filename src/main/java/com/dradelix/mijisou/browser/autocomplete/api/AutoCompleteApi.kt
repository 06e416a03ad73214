/*
 * Turns a query into an AutoCompleteResult. A blank query gets an empty result at once; any other
 * query goes to the suggestion service, and each raw result's phrase becomes a suggestion paired
 * with the query it answers.
 */
package com.dradelix.mijisou.browser.autocomplete.api

import com.dradelix.mijisou.browser.browser.omnibar.OmnibarController
import io.reactivex.Observable

/**
 * The suggestion service's phrases for a query.
 */
class AutoCompleteApi(
    private val autoCompleteService: AutoCompleteService,
    private val omnibarController: OmnibarController
) {

    fun autoComplete(query: String): Observable<AutoCompleteResult> {
        // Whitespace-only text also counts as blank, so no request is made for it.
        if (query.isBlank()) {
            return Observable.just(AutoCompleteResult(query, emptyList()))
        }
        return autoCompleteService.autoComplete(query)
            .map { results -> AutoCompleteResult(query, results.map { AutoCompleteSuggestion(it.phrase) }) }
    }

    data class AutoCompleteResult(val query: String, val suggestions: List<AutoCompleteSuggestion>)

    data class AutoCompleteSuggestion(val phrase: String)
}
