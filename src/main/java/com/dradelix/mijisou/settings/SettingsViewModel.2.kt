package com.dradelix.mijisou.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel(){

    data class ViewState(
        val searchText: String = "",
        val showCleanButton: Boolean = false,
        val isEditing: Boolean = false
    )

    val stateLiveData = MutableLiveData<ViewState>()

    init {
        stateLiveData.setValue(ViewState())
    }

    private fun currentState(): ViewState {
        // Throws if stateLiveData has no value.
        return stateLiveData.value!!
    }

    /**
     * For example, ("  ", true) gives showCleanButton false, and ("a", false) also gives false.
     */
    fun updateQuery(query: String, isEditing: Boolean){
        stateLiveData.setValue(currentState().let{
            it.copy(
                searchText = query,
                showCleanButton = isEditing && query.isNotBlank(),
                isEditing = isEditing
            )
        })
    }

}
