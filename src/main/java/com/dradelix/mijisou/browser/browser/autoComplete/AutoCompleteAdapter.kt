/*
 * Shows autocomplete suggestions in a RecyclerView. Each row shows its phrase; tapping the row
 * calls the immediate-search callback, and tapping its edit view calls the editable-search
 * callback, both with that row's suggestion. updateData swaps in the whole list and redraws every
 * row.
 */
package com.dradelix.mijisou.browser.browser.autoComplete

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.autocomplete.api.AutoCompleteApi.AutoCompleteSuggestion

/**
 * Suggestion rows: tapping a row searches its phrase, its edit button puts the phrase in the search box.
 */
class AutoCompleteAdapter(
    private val immediateSearchClickListener: (AutoCompleteSuggestion) -> Unit,
    private val editableSearchClickListener: (AutoCompleteSuggestion) -> Unit
) : RecyclerView.Adapter<AutoCompleteAdapter.SuggestionViewHolder>() {

    /**
     * Empty until updateData is called, so the list starts with no rows.
     */
    private var suggestions: List<AutoCompleteSuggestion> = emptyList()

    class SuggestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val phrase: TextView = view.findViewById(R.id.phrase)
        val edit: View = view.findViewById(R.id.ivEdit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SuggestionViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_autocomplete_suggestion, parent, false)
    )

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val suggestion = suggestions[position]
        holder.phrase.text = suggestion.phrase
        // The listeners are set again on every bind, so a recycled row always reports its current
        // suggestion rather than an earlier one.
        holder.itemView.setOnClickListener { immediateSearchClickListener(suggestion) }
        holder.edit.setOnClickListener { editableSearchClickListener(suggestion) }
    }

    override fun getItemCount() = suggestions.size

    fun updateData(newSuggestions: List<AutoCompleteSuggestion>) {
        suggestions = newSuggestions
        // The whole list is redrawn with no diff, so a list of any size, or an empty list, is
        // shown as given.
        notifyDataSetChanged()
    }
}
