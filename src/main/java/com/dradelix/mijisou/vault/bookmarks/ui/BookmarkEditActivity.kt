/*
 * Edits one bookmark's title and URL on a screen that loads the bookmark by the id passed in its
 * launch intent. onCreate reads that id and wires the toolbar and text fields, then asks
 * BookmarkEditViewModel to load the bookmark and observes three of its streams. The bookmark
 * stream fills the fields; edited turns the Done button on or off; events shows the delete
 * confirmation. Done and Cancel both close the screen, and only Done saves.
 */
package com.dradelix.mijisou.vault.bookmarks.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dradelix.util.ActivityUtils
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.browser.omnibar.KeyboardAwareEditText
import com.dradelix.mijisou.browser.global.view.KeyboardUtils
import com.dradelix.mijisou.browser.global.view.SimpleTextWatcher
import com.dradelix.mijisou.global.BaseActivity
import com.dradelix.mijisou.global.ViewModelFactory
import com.dradelix.mijisou.vault.bookmarks.ui.BookmarkEditViewModel.Event
import timber.log.Timber
import java.io.Serializable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_bookmark_edit.*
import org.jetbrains.anko.alert

class BookmarkEditActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Built on first use, which is in observeViewModel, so viewModelFactory must be injected
     * before that call.
     */
    private val viewModel: BookmarkEditViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(BookmarkEditViewModel::class.java) }
    private var bookmarkId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bookmark_edit)
        // A missing or null extra yields 0.
        bookmarkId = intent.getIntExtra(BOOKMARK_ID, 0)
        setupToolbar()
        setupEditTextListeners()
        observeViewModel()
    }

    companion object {
        private const val BOOKMARK_ID = "BOOKMARK_ID"
        /**
         * Stores the id as a boxed value, so a null id is stored as null and onCreate then reads
         * it as 0.
         */
        fun createIntent(context: Context?, bookmarkId: Int?): Intent {
            val intent =
                Intent(context, BookmarkEditActivity::class.java)
            intent.putExtra(BOOKMARK_ID, bookmarkId as Serializable?)
            return intent
        }
    }

    private fun setupToolbar() {
        ActivityUtils.setStatusBarColor(this, R.color.commonBlack)
        setSupportActionBar(toolbar)
        toolbar.title = ""
        val doneButton = toolbar.findViewById<TextView>(R.id.done)
        // Done stays disabled until the edited observer finds a field that differs from the loaded
        // bookmark.
        doneButton.isEnabled = false
        toolbar.findViewById<TextView>(R.id.cancel).setOnClickListener {
            finish()
        }
        // Sends the current field texts to the view model and closes the screen right after the
        // save call returns.
        toolbar.findViewById<TextView>(R.id.done).setOnClickListener {
            viewModel.saveBookmark(editTitle.text.toString(), editUrl.text.toString())
            finish()
        }
        // Deletion takes two steps: this asks the view model to close, and the events observer
        // answers Event.Close with the confirmation dialog.
        deleteButton.setOnClickListener {
            viewModel.close()
        }
    }

    /**
     * Both fields get the same three handlers: hide the keyboard on back, mark an edit on each
     * text change, and hide the keyboard on Done or Enter.
     */
    private fun setupEditTextListeners() {
        editTitle.setOnBackKeyListener(object : KeyboardAwareEditText.OnBackKeyListener {
            override fun onBackKey(): Boolean {
                KeyboardUtils.hideKeyboard(editTitle)
                // Moving focus to focusDummy takes the cursor out of the field once the keyboard
                // is gone, and returning true marks the back key as handled.
                focusDummy.requestFocus()
                return true
            }
        })
        editTitle.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                viewModel.markEdited()
            }
        })
        editTitle.setOnEditorActionListener { _, actionId, event ->
            Timber.d("on action")
            // Matches either the IME Done action or a hardware Enter key event, whose event may be
            // null for IME actions. Returning false lets any other action go to its default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_DONE || (null != event && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                KeyboardUtils.hideKeyboard(editTitle)
                focusDummy.requestFocus()
                true
            } else {
                false
            }
        }
        editUrl.setOnBackKeyListener(object : KeyboardAwareEditText.OnBackKeyListener {
            override fun onBackKey(): Boolean {
                KeyboardUtils.hideKeyboard(editUrl)
                focusDummy.requestFocus()
                return true
            }
        })
        editUrl.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                viewModel.markEdited()
            }
        })
        editUrl.setOnEditorActionListener { _, actionId, event ->
            Timber.d("on action")
            if (actionId == EditorInfo.IME_ACTION_DONE || (null != event && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                KeyboardUtils.hideKeyboard(editUrl)
                focusDummy.requestFocus()
                true
            } else {
                false
            }
        }
    }

    private fun observeViewModel() {
        // The load starts before the observers are attached, which works because LiveData hands
        // its current value to an observer when it starts observing.
        viewModel.loadBookmark(bookmarkId)
        viewModel.edited.observe(this, Observer {
            val doneButton = toolbar.findViewById<TextView>(R.id.done)
            // Compares both fields with the loaded bookmark. For example, if the title "News" is
            // changed to "News!", Done is enabled, and changing it back to "News" disables it
            // again. While no bookmark is loaded, each comparison is against null, so Done is
            // enabled.
            doneButton.isEnabled = editTitle.text.toString() != viewModel.bookmark.value?.title || (editUrl.text.toString() != viewModel.bookmark.value?.url)
        })
        viewModel.events.observe(this, Observer {
            when (it) {
                is Event.Close -> showDeleteDialog()
            }
        })
        viewModel.bookmark.observe(this, Observer {
            // setText fires the text watchers, which call markEdited. Done is then re-evaluated
            // against the freshly loaded values.
            editTitle.setText(it?.title)
            editUrl.setText(it?.url)
        })
    }

    private fun showDeleteDialog() {
        // Puts the current title text into the string resource and parses the result as HTML for
        // the dialog message.
        val message = Html.fromHtml(getString(R.string.bookmarkDeleteConfirmMessage, editTitle.text.toString()))
        val title = getString(R.string.bookmarkDeleteConfirmTitle)
        alert(message, title) {
            // Yes deletes the bookmark and closes the screen, while No just dismisses the dialog
            // and leaves the edits as they are.
            positiveButton(android.R.string.yes) {
                viewModel.deleteBookmark()
                finish()
            }
            negativeButton(android.R.string.no) {
            }

        }.build().show()

    }
}
