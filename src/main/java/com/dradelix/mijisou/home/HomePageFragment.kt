/*
 * Runs the home page: a search box with autocomplete suggestions, a web feed, service buttons and
 * a scan button that can carry a guide overlay. Focus and text changes in searchInput go to
 * viewModel.updateQuery, and the observed state comes back through applyState, which toggles the
 * edit cover, the entry text, the clear button and the suggestion list. Submitting a query, either
 * from the keyboard or by tapping a suggestion, hides suggestions, opens the host activity's
 * browser and clears both text fields. Links tapped inside the feed also go to that browser
 * instead of loading in place. consumeBack lets the host activity close the guide before anything
 * else handles back.
 */
package com.dradelix.mijisou.home

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.browser.autoComplete.AutoCompleteAdapter
import com.dradelix.mijisou.browser.browser.omnibar.KeyboardAwareEditText
import com.dradelix.mijisou.browser.global.view.SimpleTextWatcher
import com.dradelix.mijisou.browser.global.view.closeKeyboard
import com.dradelix.mijisou.browser.global.view.gone
import com.dradelix.mijisou.browser.global.view.visible
import com.dradelix.mijisou.global.AnalyticsHelper
import com.dradelix.mijisou.global.GuidePrefs
import com.dradelix.mijisou.global.ViewModelFactory
import com.dradelix.mijisou.global.FeedUrls.LocalizedUrl
import com.dradelix.mijisou.qrscan.CaptureActivity
import com.dradelix.permission.PermissionGranter
import permissions.dispatcher.PermissionRequest
import dagger.android.support.AndroidSupportInjection
import guide.core.Guide
import guide.core.GuideHost
import guide.core.GuideOptions
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_home_page.*

class HomePageFragment : Fragment(), HomeActivityLegacy2.BackHandler, GuideHost {
    // Stays null until createGuide finds an attached activity, so every use goes through a safe
    // call.
    private var guide: Guide? = null

    @Inject lateinit var viewModelFactory: ViewModelFactory
    // Lazy, so the view model is built on first access; viewModelFactory must already be injected
    // by then, which onAttach ensures.
    private val viewModel: AutoCompleteViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[AutoCompleteViewModel::class.java]
    }

    // Assigned in setupAutoComplete and read by applyState whenever suggestions are shown.
    private lateinit var autoCompleteSuggestionsAdapter: AutoCompleteAdapter

    // Null when the fragment is detached or hosted by a different activity, so every call made
    // through it then does nothing.
    private val legacyActivity: HomeActivityLegacy2?
        get() = activity as? HomeActivityLegacy2

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are ready before any
        // fragment callback can touch them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_page, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        createGuide()


        // LiveData delivers values only once the view lifecycle is started, which is after this
        // method returns, so the adapter set in setupAutoComplete exists before applyState first
        // reads it.
        observeViewModel()
        setupFeedWebView()
        setupServiceButtons()
        setupSearchInput()
        setupAutoComplete()
        noop()
    }

    // The guide can be cancelled but has autoDismiss off, so it stays until the confirm button in
    // its layout, the scan button or the back key dismisses it.
    fun createGuide() {
        activity?.let {
            guide = Guide.create(it) {
                options {
                    cancelable {
                        true
                    }
                    autoDismiss {
                        false
                    }
                    shape {
                        GuideOptions.Shape.DASH_CIRCLE
                    }
                    padding {
                        -10
                    }
                }

                layout(R.layout.layout_guide_air_login_bind) {
                    // The listener reads the guide field when it is clicked, so it dismisses the
                    // instance stored after Guide.create returns.
                    findViewById<TextView>(R.id.btnGuideConfirm)
                            .setOnClickListener { guide?.dismiss() }
                }
            }
        }
    }

    private fun setupAutoComplete() {
        val ctx = context ?: return

        val suggestionsList = requireView().findViewById<RecyclerView>(R.id.autoCompleteSuggestionsList)
        suggestionsList.layoutManager = LinearLayoutManager(ctx)

        // A tapped suggestion moves focus away and closes the keyboard before it opens the browser
        // with its phrase. Clearing searchInput afterwards fires the text watcher, which sends an
        // empty, unfocused query to the view model.
        autoCompleteSuggestionsAdapter = AutoCompleteAdapter({ suggestion ->
            focusDummy.requestFocus()
            searchInput.closeKeyboard()
            viewModel.hideSuggestions(suggestion.phrase)
            legacyActivity?.openBrowser(suggestion.phrase)
            searchInput.setText("")
            searchInputEntry.setText("")
        }, { })

        requireView().findViewById<RecyclerView>(R.id.autoCompleteSuggestionsList).adapter = autoCompleteSuggestionsAdapter
    }

    private fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner, Observer {
            it?.let { viewState ->
                applyState(viewState)
            }
        })
    }

    // Each branch sets both states explicitly, so any state can be applied over any earlier one.
    private fun applyState(viewState: AutoCompleteViewModel.ViewState) {
        // Home cover
        if (!viewState.isEditing) {
            toolbarEdit.visibility = View.GONE
            editCover.visibility = View.GONE
        } else {
            toolbarEdit.visibility = View.VISIBLE
            editCover.visibility = View.VISIBLE
        }

        // Entry view
        if (viewState.searchText.isNotBlank()) {
            searchInputEntry.text = viewState.searchText
        } else {
            searchInputEntry.text = ""
        }

        // Clear button
        if (!viewState.showCleanButton) {
            cleanSearchBar.visibility = View.GONE
        } else {
            cleanSearchBar.visibility = View.VISIBLE
        }

        // Auto complete suggestions
        if (!viewState.autoComplete.showSuggestions) {
            autoCompleteSuggestionsList.gone()
        } else {
            autoCompleteSuggestionsList.visible()
            autoCompleteSuggestionsAdapter.updateData(viewState.autoComplete.searchResults.suggestions)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupFeedWebView() {
        requireView().findViewById<WebView>(R.id.feedContent).apply {
            webViewClient = object : WebViewClient() {
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    // A part of the page that failed, such as an image, leaves the feed as it is.
                    if (request?.isForMainFrame != true) return
                    // The offline error page is shown only when the host lookup fails and the
                    // description reports a lost internet connection; other main-frame errors keep
                    // the current content until the retry.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                            error != null && error.errorCode == ERROR_HOST_LOOKUP &&
                            error.description == "net::ERR_INTERNET_DISCONNECTED" && view != null) {
                        view.loadUrl("file:///android_asset/error.html")
                    }

                    // retry loading the feed in 5 seconds
                    view?.postDelayed({
                        view.loadUrl(LocalizedUrl.getHomeUrl())
                    }, 5000)
                }

                // Both overloads feed handleUrl, so navigation is handled the same way whichever
                // one the WebView calls.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    return handleUrl(request?.url?.toString())
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return handleUrl(url)
                }

                // Any non-null URL is handed to the host browser and true stops the feed from
                // navigating itself. Only a null URL returns false and lets the WebView load it.
                private fun handleUrl(url: String?): Boolean {
                    url?.let {
                        legacyActivity?.openBrowser(url)
                        return true
                    }
                    return false
                }
            }
            settings.javaScriptEnabled = true
        }

        // The first feed load; later loads only come from the error retry.
        requireView().findViewById<WebView>(R.id.feedContent).loadUrl(LocalizedUrl.getHomeUrl())
    }


    private fun setupServiceButtons() {
        requireView().findViewById<TextView>(R.id.serviceSearch).setOnClickListener {
            legacyActivity?.openBrowser()
            AnalyticsHelper.trackEvent("search", "search")
        }

        requireView().findViewById<TextView>(R.id.serviceVpim).setOnClickListener {
            legacyActivity?.openVpim()
            AnalyticsHelper.trackEvent("vpim", "click_vpim_button")
        }
    }

    private fun setupSearchInput() {
        // The entry view is only a label, so tapping it passes focus to the real input.
        requireView().findViewById<TextView>(R.id.searchInputEntry).setOnClickListener {
            searchInput.requestFocus()
        }

        requireView().findViewById<ImageView>(R.id.cleanSearchBar).setOnClickListener {
            // Setting the text already fires the watcher. The explicit updateQuery after it also
            // reports the current focus.
            requireView().findViewById<KeyboardAwareEditText>(R.id.searchInput).setText("")
            requireView().findViewById<KeyboardAwareEditText>(R.id.searchInput).let {
                viewModel.updateQuery(it.text.toString(), it.hasFocus())
            }

        }


        requireView().findViewById<View>(R.id.editCover).apply {
            setOnClickListener {
                // Moving focus to focusDummy triggers the focus listener below, which reports
                // hasFocus false to the view model.
                searchInput.closeKeyboard()
                focusDummy.requestFocus()
            }
        }

        requireView().findViewById<KeyboardAwareEditText>(R.id.searchInput).apply {
            setOnBackKeyListener(object : KeyboardAwareEditText.OnBackKeyListener {
                // Returning true consumes the back key while editing, so it leaves editing rather
                // than reaching the activity.
                override fun onBackKey(): Boolean {
                    searchInput.closeKeyboard()
                    focusDummy.requestFocus()
                    return true
                }
            })

            // Sends the new focus together with the current text, so entering or leaving the field
            // updates the view model even when the text did not change.
            setOnFocusChangeListener { _, hasFocus ->
                requireView().findViewById<KeyboardAwareEditText>(R.id.searchInput).let {
                    viewModel.updateQuery(it.text.toString(), hasFocus)
                }
            }

            addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    requireView().findViewById<KeyboardAwareEditText>(R.id.searchInput).let {
                        viewModel.updateQuery(it.text.toString(), it.hasFocus())
                    }
                }
            })

            setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_GO || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    searchInput.closeKeyboard()
                    focusDummy.requestFocus()
                    // The query is read before the field is cleared below; with those steps
                    // swapped, an empty string would be sent to the view model and the browser.
                    viewModel.hideSuggestions(requireView().findViewById<KeyboardAwareEditText>(R.id.searchInput).text.toString())
                    legacyActivity?.openBrowser(requireView().findViewById<KeyboardAwareEditText>(R.id.searchInput).text.toString())
                    requireView().findViewById<KeyboardAwareEditText>(R.id.searchInput).setText("")
                    requireView().findViewById<TextView>(R.id.searchInputEntry).text = ""
                    return@OnEditorActionListener true
                }
                false
            })
        }

        requireView().findViewById<ImageView>(R.id.ivHomeScan).setOnClickListener {
            AnalyticsHelper.trackScanButtonClick()
            // A visible guide is dismissed first so it does not stay over the screen while
            // permission is requested.
            if (guide?.isShowing() == true) {
                guide?.dismiss()
            }

            requestCameraPermission()
        }
    }

    fun openScanner() {
        legacyActivity?.let { it.startActivity(CaptureActivity.newIntent(it)) }
    }


    fun showCameraPermissionDenied() {
        legacyActivity?.run {
            Toast.makeText(this, "camera permission denied", Toast.LENGTH_SHORT).show()
        }
    }

    // The positive button opens the app settings so the user can grant the permission there.
    fun showPermissionDialog() {
        legacyActivity?.let { host ->
            MaterialDialog.Builder(host).content(R.string.manual_grant_permission).negativeText(R.string.cancel).positiveText(R.string.go_setting)
                    .onPositive { _, _ ->
                        PermissionGranter(host).openSettings()
                    }.show()
        }
    }

    fun handlePermissionRequest(request: PermissionRequest) {
        // Proceeds with the request at once without showing a rationale to the user.
        request.proceed()
    }

    fun showScanGuide() {
        val context = context ?: return
        // The callback gets whether the guide stored under this key should be shown; on false
        // nothing happens.
        GuidePrefs.checkGuide(context, "guide_bind_desktop_scan") {
            if (!it) {
                return@checkGuide
            }

            val target = requireView().findViewById<ImageView>(R.id.ivHomeScan)
            // The guide is drawn around the scan icon. If createGuide found no activity, guide is
            // null here.
            showGuide(guide, target)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // the camera request's result is handled in HomePagePermissions.kt
        onCameraPermissionResult(requestCode, grantResults)
    }

    private fun noop() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun consumeBack(): Boolean {
        // Returns true only when it closed a showing guide, so the host activity's own back
        // handling runs in every other case.
        return if (isGuideShowing()) {
            dismissGuide()
            true
        } else {
            false
        }
    }

    fun dismissGuide() {
        if (guide?.isShowing() == true) {
            guide?.dismiss()
        }
    }

    fun isGuideShowing(): Boolean {
        return guide?.isShowing() == true
    }

    companion object {
        fun newInstance(): HomePageFragment {
            return HomePageFragment()
        }
    }
}
