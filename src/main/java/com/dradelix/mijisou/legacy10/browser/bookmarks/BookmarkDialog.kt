/*
 * Collects a bookmark's title and URL in an editable dialog, prefilled from the arguments that
 * newInstance stores. Pressing OK hands both texts to the listener, and cancel hands over nothing.
 */
package com.dradelix.mijisou.legacy10.browser.bookmarks

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.dradelix.mijisou.R

class BookmarkDialog : DialogFragment() {

    interface Listener {
        fun userEnteredBookmarkData(title: String, url: String)
    }

    /**
     * The listener is not saved with the fragment, so after the fragment is recreated it is null
     * until setListener runs again, and OK then does nothing.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_add_bookmark, null)
        val titleInput = view.findViewById<EditText>(R.id.titleInput)
        val urlInput = view.findViewById<EditText>(R.id.urlInput)
        // The arguments fill the fields only on first creation, so recreation doesn't overwrite
        // them with the original values.
        if (savedInstanceState == null) {
            titleInput.setText(arguments?.getString(KEY_TITLE))
            urlInput.setText(arguments?.getString(KEY_URL))
        }
        return AlertDialog.Builder(requireActivity())
            .setTitle("添加书签")
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                listener?.userEnteredBookmarkData(titleInput.text.toString(), urlInput.text.toString())
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_URL = "url"

        /**
         * Either value may be null, and setText then leaves that field empty.
         */
        fun newInstance(title: String?, url: String?): BookmarkDialog {
            return BookmarkDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_URL, url)
                }
            }
        }
    }
}
