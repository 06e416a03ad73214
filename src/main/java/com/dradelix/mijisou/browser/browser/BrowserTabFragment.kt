/*
 * Shows one legacy browser tab: a WebView wired to the injected WebViewClient2 and
 * WebChromeClient2, which report back through the WebViewClientListener methods implemented here.
 * Url and title reports are kept and passed with the tab id to the BrowserViewModelLegacy shared
 * by the activity, and a finished load writes a snapshot of the tab. The omnibar and the
 * navigation buttons forward to BrowserActivityLegacy when that is the host. Injection runs in
 * onAttach before the view is built, and the arguments from newInstance must hold the tab id.
 */
package com.dradelix.mijisou.browser.browser

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.dradelix.mijisou.R
import com.dradelix.mijisou.browser.browser.download.FileDownloadNotificationManager
import com.dradelix.mijisou.browser.browser.download.FileDownloader
import com.dradelix.mijisou.browser.browser.filechooser.FileChooserIntentBuilder
import com.dradelix.mijisou.global.ViewModelFactory
import com.dradelix.mijisou.home.ui.home.BrowserTabFragmentNew
import com.dradelix.mijisou.legacy10.browser.BrowserActivityLegacy
import com.dradelix.mijisou.legacy10.browser.BrowserViewModelLegacy
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * One tab of the legacy browser (BrowserActivityLegacy): its page in a WebView, with the omnibar
 * and the buttons for the activity's tab switcher, privacy dashboard and burn.
 */
class BrowserTabFragment : Fragment(), WebViewClientListener {

    /**
     * onViewCreated sets the listener of both clients to this fragment, so each client reports to
     * the fragment that set it last.
     */
    @Inject
    lateinit var webViewClient: WebViewClient2

    @Inject
    lateinit var webChromeClient: WebChromeClient2

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var fileChooserIntentBuilder: FileChooserIntentBuilder

    @Inject
    lateinit var fileDownloader: FileDownloader

    @Inject
    lateinit var fileDownloadNotificationManager: FileDownloadNotificationManager

    /**
     * Throws if the fragment was created without newInstance's arguments or without a tab id.
     */
    val tabId: String
        get() = arguments!!.getString(ARGS_TAB_ID)!!

    private var webView: WebView? = null

    /**
     * Null under any other host activity; the omnibar and buttons then do nothing.
     */
    private val browserActivity: BrowserActivityLegacy?
        get() = activity as? BrowserActivityLegacy

    /**
     * Scoped to the activity, so every tab fragment in it shares one view model.
     */
    private val viewModel: BrowserViewModelLegacy by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(BrowserViewModelLegacy::class.java)
    }

    /**
     * The page the tab shows and its title, as the WebView reports them.
     */
    private var url: String? = null
    private var title: String? = null

    override fun onAttach(context: Context) {
        // Fields are filled before super.onAttach, so they are ready when onViewCreated wires the
        // WebView.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_browser_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // JavaScript is enabled, and both clients report to this fragment from here on.
        webView = view.findViewById<WebView>(R.id.browserWebView).also {
            it.settings.javaScriptEnabled = true
            it.webViewClient = webViewClient
            it.webChromeClient = webChromeClient
            webViewClient.webViewClientListener = this
            webChromeClient.webViewClientListener = this
        }
        // Go on the keyboard or an Enter key counts as a submit. Blank text is submitted without a
        // search. The returned flag tells the system whether the action was consumed.
        view.findViewById<EditText>(R.id.omnibarTextInput).setOnEditorActionListener { input, actionId, event ->
            val submitted = actionId == EditorInfo.IME_ACTION_GO || event?.keyCode == KeyEvent.KEYCODE_ENTER
            if (submitted && input.text.isNotBlank()) {
                browserActivity?.performSearch(input.text.toString())
            }
            submitted
        }
        view.findViewById<View>(R.id.ivNavTabs).setOnClickListener { browserActivity?.openTabSwitcher() }
        view.findViewById<View>(R.id.privacyGradeButton).setOnClickListener { browserActivity?.openPrivacyDashboard() }
        view.findViewById<View>(R.id.ivNavSweep).setOnClickListener { browserActivity?.onBurnClicked() }
        // A restored WebView state is not kept, so the tab's url (the last its page reported) loads again.
        url = url ?: arguments!!.getString(ARGS_URL)
        url?.let { loadUrl(it) }
    }

    override fun onDestroyView() {
        // Drops the WebView with its view, so loadUrl, sweepBrowsingData and handleBackPress do
        // nothing until a new view is created.
        webView = null
        super.onDestroyView()
    }

    fun loadUrl(url: String) {
        // The omnibar shows the url at once, before the page reports it.
        view?.findViewById<EditText>(R.id.omnibarTextInput)?.setText(url)
        webView?.loadUrl(url)
    }

    override fun urlChanged(url: String?) {
        // A null url is ignored and the last one is kept; otherwise it is stored and reported with
        // the current title.
        this.url = url ?: return
        viewModel.onPageChanged(tabId, url, title)
    }

    override fun titleReceived(title: String) {
        // Reported with the last stored url, which is still null if the title comes before any
        // page start.
        this.title = title
        viewModel.onPageChanged(tabId, url, title)
    }

    /**
     * A loaded page leaves a snapshot of the tab, which the legacy home shows.
     */
    override fun loadingFinished(url: String?) {
        // No snapshot is written once the view is gone.
        view?.let { BrowserTabFragmentNew.writeSnapshot(it, tabId) {} }
    }

    override fun showFileChooser(filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams) {
        // no chooser here: the page is told none was picked
        filePathCallback.onReceiveValue(null)
    }

    /**
     * These reports are accepted and ignored.
     */
    override fun loadingStarted(url: String?) {}
    override fun progressChanged(newProgress: Int) {}
    override fun navigationStateChanged(canGoBack: Boolean, canGoForward: Boolean) {}
    override fun sendEmailRequested(emailAddress: String) {}
    override fun sendSmsRequested(telephoneNumber: String) {}
    override fun dialTelephoneNumberRequested(telephoneNumber: String) {}
    override fun goFullScreen(view: View) {}
    override fun exitFullScreen() {}

    /**
     * Forgets what the tab's WebView has kept of the pages it showed.
     */
    fun sweepBrowsingData() {
        // Does nothing once the view is destroyed.
        webView?.apply {
            stopLoading()
            clearHistory()
            clearCache(true)
            clearFormData()
        }
    }

    /**
     * Back goes back in the page history while there is one.
     */
    fun handleBackPress(): Boolean {
        // False when there is no view or no history, which leaves back to the caller.
        val webView = webView ?: return false
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    companion object {

        /**
         * Argument keys shared by newInstance, tabId and onViewCreated.
         */
        private const val ARGS_TAB_ID = "ARGS_TAB_ID"
        private const val ARGS_URL = "ARGS_URL"

        /**
         * Tab snapshots are written under this lock, one at a time.
         */
        val snapshotLock = Any()

        /**
         * A null url leaves the tab empty until loadUrl is called.
         */
        fun newInstance(tabId: String, url: String?): BrowserTabFragment {
            val args = Bundle()
            args.putString(ARGS_TAB_ID, tabId)
            args.putString(ARGS_URL, url)
            return BrowserTabFragment().also { it.arguments = args }
        }
    }
}
