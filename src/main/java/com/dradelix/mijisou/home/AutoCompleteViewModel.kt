/*
 * Holds the search box state as LiveData and fetches autocomplete suggestions for typed text.
 * updateQuery rebuilds the state synchronously on each text change. When the text is being edited,
 * has changed and autocomplete is on in settings, it also pushes the trimmed query into a relay.
 * observeQueries waits for 300 ms of quiet, drops repeats and switches to the newest API call, so
 * older responses are discarded. Results arrive on the main thread, and applyResults stores at
 * most six of them without touching the show flag.
 */
package com.dradelix.mijisou.home

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dradelix.mijisou.browser.autocomplete.api.AutoCompleteApi
import com.dradelix.mijisou.browser.autocomplete.api.AutoCompleteApi.AutoCompleteResult
import com.dradelix.mijisou.settings.preferences.AppSettings
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AutoCompleteViewModel(
    private val autoCompleteApi: AutoCompleteApi,
    private val appSettingsPreferencesStore: AppSettings
) : ViewModel() {

    data class AutoCompleteViewState(val showSuggestions: Boolean = false, val searchResults: AutoCompleteResult = AutoCompleteResult("", listOf()))

    data class ViewState(
        val searchText: String = "",
        val showCleanButton: Boolean = false,
        val autoCompleteEnabled: Boolean = true,
        val autoComplete: AutoCompleteViewState = AutoCompleteViewState(),
        val isEditing: Boolean = false
    )

    private val viewState = MutableLiveData<ViewState>()
    private val queryDebouncer = PublishRelay.create<String>()

    val state: MutableLiveData<ViewState>
        get() = viewState

    /**
     * Non-null only because init sets a ViewState before anything reads it.
     */
    private val currentState: ViewState
        get() = viewState.value!!

    init {
        // Must run before observeQueries or any updateQuery call, since currentState would throw
        // on a null value.
        viewState.value = ViewState()
        observeQueries()
    }

    fun updateQuery(query: String, isEditing: Boolean) {
        val currentViewState = currentState

        // A blank query clears old results; otherwise the previous suggestions stay until the new
        // response replaces them.
        val autoCompleteSearchResults = if (query.isBlank()) {
            AutoCompleteResult(query, emptyList())
        } else {
            currentViewState.autoComplete.searchResults
        }

        // Compared before the copy below overwrites searchText. Sending "abc" twice while editing
        // shows suggestions and queries the API only on the first call, and the second call hides
        // them.
        val queryHasChanged = currentViewState.searchText != query
        val autoCompleteEnabled = appSettingsPreferencesStore.isAutocompleteEnabled

        val displaySuggestions = isEditing && query.isNotBlank() && queryHasChanged && autoCompleteEnabled

        viewState.value = currentViewState.copy(
            searchText = query,
            showCleanButton = isEditing && query.isNotBlank(),
            autoComplete = AutoCompleteViewState(displaySuggestions, autoCompleteSearchResults),
            isEditing = isEditing
        )

        // The query is trimmed, so "abc " right after "abc" is dropped by distinctUntilChanged.
        if (queryHasChanged && isEditing && autoCompleteEnabled) {
            queryDebouncer.accept(query.trim())
        }
    }

    fun hideSuggestions(input: String) {
        val currentViewState = currentState
        viewState.value = currentViewState.copy(autoComplete = AutoCompleteViewState(showSuggestions = false))
    }

    private fun applyResults(results: AutoCompleteResult) {

        val suggestions = results.suggestions.take(6)

        val currentViewState = currentState
        val currentAutoCompleteState = currentViewState.autoComplete
        // Only searchResults is replaced; showSuggestions keeps whatever updateQuery last set.
        viewState.value = currentViewState.copy(
            autoComplete = currentAutoCompleteState.copy(
                searchResults = AutoCompleteResult(results.query, suggestions)
            )
        )
    }

    @SuppressLint("CheckResult")
    private fun observeQueries() {
        queryDebouncer
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMap {
                autoCompleteApi.autoComplete(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                applyResults(it)
            }, SearchErrorHandler)
    }
}
