/*
 * Hosts one browser tab: a WebView plus an omnibar, a search home layout, a suggestions list and a
 * bottom navigation bar, all driven by BrowserTabNewModel. User input (typing, focus changes,
 * taps, menu choices) goes to the view model. Its LiveData streams come back through
 * observeViewModel into renderState, executeCommandItem, loadUrl and setOmnibarText, so the view
 * model holds the state and the fragment only mirrors it. Downloads and image saves are parked in
 * pendingDownload while StoragePermissions asks for access. Snapshots of the visible page are
 * written as JPEGs by writeSnapshot on an IO thread for the tab switcher to read.
 */
package com.dradelix.mijisou.home.ui.home

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.view.ContextMenu
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.dradelix.permission.PermissionGranter
import com.dradelix.mijisou.R
import com.dradelix.mijisou.R.id.bottomNavigationBar
import com.dradelix.mijisou.R.id.browserContent
import com.dradelix.mijisou.R.id.etSearch
import com.dradelix.mijisou.R.id.focusDummy
import com.dradelix.mijisou.R.id.ivNavBack
import com.dradelix.mijisou.R.id.ivNavForward
import com.dradelix.mijisou.R.id.ivNavMore
import com.dradelix.mijisou.R.id.ivNavSweep
import com.dradelix.mijisou.R.id.ivNavTabs
import com.dradelix.mijisou.R.id.omniBarCancel
import com.dradelix.mijisou.R.id.omniBarClear
import com.dradelix.mijisou.R.id.omniBarLayout
import com.dradelix.mijisou.R.id.omniBarRefresh
import com.dradelix.mijisou.R.id.omnibarTextEntry
import com.dradelix.mijisou.R.id.pageLoadingIndicator
import com.dradelix.mijisou.R.id.searchHomeLayout
import com.dradelix.mijisou.R.id.suggestionsList
import com.dradelix.mijisou.R.id.tvNoTrack
import com.dradelix.mijisou.R.id.tvTabsCount
import com.dradelix.mijisou.R.id.webViewContainer
import com.dradelix.mijisou.R.id.webViewFullScreenContainer
import com.dradelix.mijisou.browser.browser.BrowserTabFragment
import com.dradelix.mijisou.browser.browser.WebChromeClient2
import com.dradelix.mijisou.browser.browser.WebViewClient2
import com.dradelix.mijisou.browser.browser.download.FileDownloadNotificationManager
import com.dradelix.mijisou.browser.browser.download.FileDownloader
import com.dradelix.mijisou.browser.browser.autoComplete.AutoCompleteAdapter
import com.dradelix.mijisou.browser.browser.filechooser.FileChooserIntentBuilder
import com.dradelix.mijisou.browser.browser.useragent.UserAgentProvider
import com.dradelix.mijisou.browser.global.SnackbarHelper
import com.dradelix.util.ActivityUtils
import com.dradelix.mijisou.browser.global.ui.MoreMenuDialog
import com.dradelix.mijisou.browser.global.ui.PageMenuDialog
import com.dradelix.mijisou.browser.global.view.SimpleTextWatcher
import com.dradelix.mijisou.browser.global.view.hide
import com.dradelix.mijisou.browser.global.view.hideKeyboard
import com.dradelix.mijisou.browser.global.view.show
import com.dradelix.mijisou.browser.global.view.showKeyboard
import com.dradelix.mijisou.browser.tabs.session.Tab
import com.dradelix.mijisou.global.BaseFragment
import com.dradelix.mijisou.home.HomeActivity
import com.dradelix.mijisou.home.ui.home.BrowserTabNewModel.Command.*
import com.dradelix.mijisou.legacy10.browser.bookmarks.BookmarkDialog
import com.dradelix.mijisou.legacy10.browser.bookmarks.BookmarksActivityLegacy
import com.dradelix.mijisou.settings.AboutActivity
import com.dradelix.mijisou.settings.HelpAndFeedbackActivity
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlin.concurrent.thread
import org.jetbrains.anko.share
import timber.log.Timber

/**
 * Implements both dialog listeners, so the more menu and the page menu call straight back into
 * this fragment for bookmarks, about, auto-complete and tab clearing.
 */
class BrowserTabFragmentNew : BaseFragment(), MoreMenuDialog.Listener, PageMenuDialog.Listener{

    @Inject
    internal lateinit var webViewClient: WebViewClient2

    @Inject
    internal lateinit var webChromeClient: WebChromeClient2

    @Inject
    internal lateinit var fileChooserIntentBuilder: FileChooserIntentBuilder

    @Inject
    lateinit var fileDownloader: FileDownloader
    @Inject
    internal lateinit var fileDownloadNotificationManager: FileDownloadNotificationManager

    /**
     * Created on first access, and initialize runs only then, with the tab id and start URL from
     * the arguments; later accesses reuse the same model for this fragment.
     */
    private val viewModel: BrowserTabNewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(BrowserTabNewModel::class.java).also {
            it.initialize(tabId, urlArg)
        }
    }

    /**
     * The bar height is read once, when either animator is first used; if the bar's height changes
     * afterwards, the slide distance keeps the old value.
     */
    private val animatorNavHide: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(requireView().findViewById<LinearLayout>(bottomNavigationBar), "translationY", 0.0f,requireView().findViewById<LinearLayout>(bottomNavigationBar).height.toFloat()).setDuration(300)
    }
    private val animatorNavShow: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(requireView().findViewById<LinearLayout>(bottomNavigationBar), "translationY", requireView().findViewById<LinearLayout>(bottomNavigationBar).height.toFloat(),0.0f).setDuration(300)
    }

    /**
     * Throws if the fragment was built without arguments or without a tab id; newInstance always
     * supplies both.
     */
    val tabId: String
        get() = arguments!!.getString(ARGS_TAB_ID)!!
    val urlArg: String?
        get() = arguments!!.getString(ARGS_URL)

    /**
     * Kept between openFileChooser and onActivityResult so the WebView's pending file request can
     * be answered once the chooser activity returns.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    private lateinit var suggestionsAdapter: AutoCompleteAdapter
    private var webView: WebView? = null
    private lateinit var userAgentProvider: UserAgentProvider
    /**
     * Holds at most one request; a newer download or image save replaces an older one that is
     * still waiting for permission.
     */
    private var pendingDownload: FileDownloader.DownloadRequest? = null

    private val homeActivity: HomeActivity?
        get() = activity as? HomeActivity

    /**
     * Forwards every edit to the view model along with the current focus; setOmnibarText detaches
     * this watcher so that text set from code is not reported back as typing.
     */
    private val omnibarTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            onOmnibarFocus(requireView().findViewById<AppCompatEditText>(omnibarTextEntry).text.toString(),requireView().findViewById<AppCompatEditText>(omnibarTextEntry).hasFocus())
        }
    }

    //For home page
    override fun setAutoCompleteEnabled(enabled: Boolean) {
        Timber.d("setAutoCompleteEnabled() called with: enabled = [$enabled]")
        // Only toggles the view model flag; suggestion visibility then arrives through viewState.
        viewModel.setAutoComplete(enabled)
    }

    override fun showPageMenu() {//page setting menu
        context?.let {
            // Passes a snapshot of the current page info, so the dialog shows the page as it was
            // when opened.
            PageMenuDialog(it, this, viewModel.currentPageInfo()).show()
        }
    }

    override fun openAbout() {
        activity?.let {
            startActivity(AboutActivity.createIntent(it))
        }
    }

    override fun openBookmarks() {
        activity?.let {
            startActivity(BookmarksActivityLegacy.createIntent(it))
        }
    }

    override fun addBookmark() {
        // A null state (nothing rendered yet) is not blocked; only a known non-browsing state,
        // such as the home layout, refuses the bookmark.
        val state = viewModel.viewState.value
        if (state != null && !state.isBrowsing) {
            activity?.let {
                Toast.makeText(it, "不能添加此页面为书签", Toast.LENGTH_SHORT).show()
            }
            return
        }
        val dialog = BookmarkDialog.newInstance(webView?.title,webView?.url)
        dialog.show(requireFragmentManager(), "ADD_BOOKMARK")
        // The view model receives the dialog's result, so saving the bookmark happens there and
        // not in this fragment.
        dialog.setListener(viewModel)
    }

    override fun showNavBar() {
        // Reverses the slide started in showMoreMenu when the menu closes.
        animatorNavShow.start()
    }

    override fun clearTabs() {
        viewModel.clearTabs()
    }
    //End for home page

    fun sweepBrowsingData() {
        homeActivity?.playSweepAnimation()
    }

    fun openTabSwitcher() {
        homeActivity?.openTabSwitcher()
    }

    fun showMoreMenu() {
        context?.let {
            // Slides the bottom bar away while the dialog is open; showNavBar brings it back.
            animatorNavHide.start()
            MoreMenuDialog(it, this).show()
        }
    }

    /**
     * Returns true when the press was consumed. Example: on the home page with the omnibar open
     * (omnibar visible, not browsing), the omnibar is cancelled; while browsing with no
     * suggestions and no history, false lets the caller handle it.
     */
    override fun onBackPressed(): Boolean {
        val state = viewModel.viewState.value
        return if (state != null) {
            val hasOmnibar = state.omnibar.isVisible
            val isBrowsing = state.isBrowsing
            val hasSuggestions = state.suggestions.isVisible
            // Kotlin's && binds tighter than ||, so visible suggestions cancel the omnibar even
            // while browsing.
            if (hasOmnibar && !isBrowsing || hasSuggestions) {
                viewModel.cancelOmnibar()
                true
            } else {
                if (canGoBack()) {
                    goBack()
                    true
                } else {
                    false
                }
            }
        } else {
            false
        }
    }

    fun canGoBack(): Boolean {
        return webView?.canGoBack() ?: false
    }

    fun goBack() {
        webView?.goBack()
    }

    fun goForward() {
        webView?.goForward()
    }

    private fun shareText(text: String) {
        context?.share(text, "")
    }

    fun downloadPendingFile() {
        // The field is cleared before the worker thread starts, so a second call cannot start the
        // same request again.
        val download = pendingDownload
        pendingDownload = null
        thread {
            fileDownloader.download(download, object : FileDownloader.DownloadListener2 {
                override fun onStarted() {
                    Timber.d("onStarted() called")
                    fileDownloadNotificationManager.showDownloadStarted()
                }

                override fun onFinished(file: File, mimeType: String?) {
                    Timber.d("onFinished() called with: file = [$file], mimeType = [$mimeType]")
                    SnackbarHelper
                        .showSnackbar(requireView().findViewById<ConstraintLayout>(browserContent), "${file.name} 下载完成")
                    // The file is registered with the media scanner first, and the finished
                    // notification uses the content URI the scan returns.
                    MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null
                    ) { _, uri -> fileDownloadNotificationManager.showDownloadFinished(file.name, uri, mimeType) }
                }

                override fun onFailed(message: String) {
                    Timber.w("Failed to download file [$message]")
                    fileDownloadNotificationManager.showDownloadFailed()
                }
            })
        }
    }

    fun showPermissionDenied() {
        context?.let {
            Toast.makeText(it, "permission denied",Toast.LENGTH_SHORT).show()
        }
    }

    fun showManualPermissionDialog() {
        context?.let {
            // The positive button hands the decision to PermissionGranter; cancel just dismisses.
            MaterialDialog.Builder(it).content(R.string.manual_grant_permission)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.go_setting).onPositive(GoToSettingsCallback(it))
                    .show()
        }
    }

    private class GoToSettingsCallback(private val context: Context) : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, dialogAction: DialogAction) {
            PermissionGranter(context).request()
        }
    }

    fun handlePermissionRequest(request: permissions.dispatcher.PermissionRequest) {
        // Continues every rationale prompt straight away without showing anything.
        request.proceed()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume() called")
        // State is persisted on both resume and pause, so the stored tab matches what was last
        // shown whenever the fragment moves in or out of the foreground.
        viewModel.persistState()
    }

    override fun onPause() {
        super.onPause()
        viewModel.persistState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The WebView's back/forward history goes into the same bundle and is read back in
        // onViewStateRestored.
        webView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after onActivityCreated, so the WebView already exists; onActivityCreated skips
        // loadInitialTab when a bundle exists so the restored history is not replaced.
        savedInstanceState?.let { webView?.restoreState(it) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        Timber.d("configureWebView() called ")
        // With attachToRoot true, inflate returns the container, so the WebView has to be looked
        // up inside it.
        webView = layoutInflater.inflate(R.layout.include_duckduckgo_browser_webview, requireView().findViewById<ConstraintLayout>(webViewContainer), true)
                .findViewById<WebView>(R.id.browserWebView)
        // Remote debugging is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        webView?.let {
            // Seeded with the WebView's default agent string, and the result is installed below as
            // the agent string.
            userAgentProvider = UserAgentProvider(it.settings.userAgentString)
            it.webViewClient = webViewClient
            it.webChromeClient = webChromeClient
            it.settings.apply {
                userAgentString = userAgentProvider.userAgent()
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                builtInZoomControls = true
                displayZoomControls = false
                // Compatibility mode lets some insecure content load on secure pages instead of
                // blocking all of it.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                setSupportZoom(true)
            }
            // Every download the page triggers goes through requestFileDownload and so waits for
            // storage permission.
            it.setDownloadListener { url, _, contentDisposition, mimeType, _ -> requestFileDownload(url, contentDisposition, mimeType) }
            // Touching the page moves focus to the dummy view, which takes it off the omnibar;
            // returning false leaves the touch for the WebView to handle.
            it.setOnTouchListener { _, _ ->
                if(requireView().findViewById<AppCompatEditText>(omnibarTextEntry).isFocused){
                    requireView().findViewById<View>(focusDummy).requestFocus()
                }
                false
            }
            // Long presses then reach onCreateContextMenu, which asks the view model for entries
            // based on the hit test.
            registerForContextMenu(it)
        }
    }

    private fun requestFileDownload(url: String, contentDisposition: String?, mimeType: String?) {
        Timber.d("requestFileDownload() called with: url = [$url], contentDisposition = [$contentDisposition], mimeType = [$mimeType]")
        // Files from page downloads go to the public Downloads directory; downloadImage uses
        // Pictures.
        pendingDownload = FileDownloader.DownloadRequest(url,contentDisposition, mimeType,Environment.DIRECTORY_DOWNLOADS)
        StoragePermissions.requestStoragePermission(this)
    }

    private fun observeViewModel() {
        // These observers follow the fragment's lifecycle, not the view's, and LiveData delivers
        // to them only once the fragment is started, by which time configureWebView has run.
        viewModel.viewState.observe(this, Observer {
            renderState(it)
        })
        viewModel.commands.observe(this, Observer {
            executeCommandItem(it)
        })
        viewModel.urlToLoad.observe(this, Observer {
            loadUrl(it)
        })
        viewModel.omnibarText.observe(this, Observer {
            setOmnibarText(it)
        })
        viewModel.progress.observe(this, Observer {
            renderProgress(it)
        })
        viewModel.tabs.observe(this, Observer {
            renderTabsCount(it)
        })
    }

    private fun renderTabsCount(tabs: List<Tab>) {
        requireView().findViewById<TextView>(tvTabsCount).text = tabs.size.toString()
    }

    private fun renderProgress(progressState: BrowserTabNewModel.ProgressState) {
        // The bar is gone while idle and shows progress only during a load.
        requireView().findViewById<ProgressBar>(pageLoadingIndicator).visibility = if (progressState.isLoading) View.VISIBLE else View.GONE
        requireView().findViewById<ProgressBar>(pageLoadingIndicator).progress = progressState.progress
    }

    /**
     * Turns each one-off view model command into a view or intent action; Noop does nothing.
     */
    private fun executeCommandItem(command: BrowserTabNewModel.Command) {
        Timber.d("executeCommandItem() called with: command = [$command]")
        when (command) {
            is ShowCustomView -> {
                // Custom views (for example full-screen video) fill the full-screen container;
                // exitFullScreen removes them again.
                requireView().findViewById<FrameLayout>(webViewFullScreenContainer).addView(
                        command.view,
                        ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        )
                )
            }
            is Dial -> {
                val intent = Intent(Intent.ACTION_DIAL)
                // For example, a phone number 12345 becomes the URI tel:12345, which opens the
                // dialer without placing a call.
                intent.data = Uri.parse("tel:${command.phoneNumber}")
                activity?.let {
                    // Goes through ActivityUtils.startActivitySafely rather than calling
                    // startActivity directly.
                    ActivityUtils.startActivitySafely(it, intent)
                }
            }
            is SendEmail -> {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse(command.emailUri)
                activity?.let {
                    ActivityUtils.startActivitySafely(it, intent)
                }
            }
            is SendSms -> {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${command.phoneNumber}"))
                activity?.let {
                    ActivityUtils.startActivitySafely(it, intent)
                }
            }
            is OpenFileChooser -> {
                openFileChooser(command)
            }
            is Search -> {
                // Searches are handed to the activity rather than loaded in this tab's WebView.
                homeActivity?.submitQuery(command.query)
            }
            is ShowToast -> {
                activity?.let {
                    Toast.makeText(it, command.message, Toast.LENGTH_SHORT).show()
                }
            }
            Reload -> {
                webView?.reload()
            }
            Snapshot -> {
                takeSnapshot()
            }
            ShowOmnibar -> {
                showOmnibar()
            }
            FocusOmnibar -> {
                clearOmnibarFocus()
            }
            is RequestFocus -> {
                clearOmnibarFocus()
            }
            Noop -> {
            }
            is Share -> {
                shareText(command.text)
            }
            is DownloadImage -> {
                downloadImage(command.url)
            }
        }
    }

    private fun openFileChooser(command: OpenFileChooser) {
        fileChooserCallback = command.callback
        // Multiple selection is offered only when the page's input asked for MODE_OPEN_MULTIPLE;
        // the accepted MIME types are passed on as given.
        val isMultiSelectionSupported = command.fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
        val acceptTypes = command.fileChooserParams.acceptTypes
        startActivityForResult(fileChooserIntentBuilder.buildIntent(acceptTypes, isMultiSelectionSupported), REQUEST_CODE_FILE_CHOOSER)
    }

    private fun downloadImage(url: String) {
        // Image saves have no content disposition or MIME type, and go to the Pictures directory.
        pendingDownload = FileDownloader.DownloadRequest(url, null, null, Environment.DIRECTORY_PICTURES)
        StoragePermissions.requestStoragePermission(this)
    }

    private fun applyFullScreen(viewState: BrowserTabNewModel.ViewState) {
        // Without an activity there is nothing to switch, so the call is skipped.
        val fullScreenActivity = activity ?: return
        val activityFullScreen = ActivityUtils.isFullScreen(fullScreenActivity)
        val currentlyFullScreen = viewState.hideWebContent
        // toggleSystemUi flips the system UI, so it is called only when the wanted state
        // (hideWebContent) differs from the activity's current one. Example: wanted full screen
        // while already full screen makes no call; calling again would switch it back.
        if (currentlyFullScreen) {
            if (!activityFullScreen) enterFullScreen()
        } else {
            if (activityFullScreen) exitFullScreen()
        }
    }

    private fun enterFullScreen() {
        Timber.i("Entering full screen")
        requireView().findViewById<FrameLayout>(webViewFullScreenContainer).show()
        activity?.let { ActivityUtils.toggleSystemUi(it) }
        // Omnibar and bottom bar are hidden so the custom view has the whole screen.
        requireView().findViewById<AppBarLayout>(omniBarLayout).hide()
        requireView().findViewById<LinearLayout>(bottomNavigationBar).hide()
    }

    private fun exitFullScreen() {
        Timber.i("Exiting full screen")
        requireView().findViewById<AppBarLayout>(omniBarLayout).show()
        requireView().findViewById<LinearLayout>(bottomNavigationBar).show()
        // Clears the custom view before hiding the container, so the next ShowCustomView starts
        // from an empty container.
        requireView().findViewById<FrameLayout>(webViewFullScreenContainer).removeAllViews()
        requireView().findViewById<FrameLayout>(webViewFullScreenContainer).hide()
        activity?.let { ActivityUtils.toggleSystemUi(it) }
    }

    override fun onCreateContextMenu(menu: ContextMenu, view: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        Timber.d("onCreateContextMenu() called with: menu = [$menu], view = [$view], menuInfo = [$menuInfo]")
        webView?.let { webView ->
            val result = webView.hitTestResult
            if (result != null) {
                viewModel.populateContextMenu(result, menu)
            }
        }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        webView?.let { webView ->
            val result = webView.hitTestResult
            // A missing extra (such as a link or image URL) is passed as an empty string; items
            // the view model does not handle go to the default handling.
            if (result != null && viewModel.handleContextMenuItem(result.extra ?: "", item)) {
                return true
            }
        }
        return super.onContextItemSelected(item)
    }

    private fun updateNavButtons(viewState: BrowserTabNewModel.ViewState) {
        // Buttons are enabled straight from the view state's history flags, not from the WebView.
        requireView().findViewById<ImageView>(ivNavBack).isEnabled = viewState.canGoBack
        requireView().findViewById<ImageView>(ivNavForward).isEnabled = viewState.canGoForward
    }

    private fun clearOmnibarFocus() {
        // Commands can arrive after the fragment is detached, when requireView would throw.
        if (!isAdded) return
        // The keyboard is hidden 200 ms later, and the view is looked up again as nullable because
        // it may be destroyed by then; the focus move below happens at once.
        requireView().findViewById<AppCompatEditText>(omnibarTextEntry).postDelayed({
            view?.findViewById<AppCompatEditText>(omnibarTextEntry)?.hideKeyboard()
        }, 200)
        requireView().findViewById<View>(focusDummy).requestFocus()
    }

    private fun showOmnibar() {
        if (!isAdded) return
        // Shows the keyboard after the same 200 ms delay, again with a nullable lookup; it does
        // not request focus itself.
        requireView().findViewById<AppCompatEditText>(omnibarTextEntry).postDelayed({
            view?.findViewById<AppCompatEditText>(omnibarTextEntry)?.showKeyboard()
        }, 200)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_browser_tab_new, container, false)

    /**
     * Order matters: the WebView must exist before the view model attaches clients and before any
     * URL command is handled, and listeners and the suggestions adapter must be ready before the
     * first render.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        observeViewModel()
        configureWebView()

        viewModel.attachWebClients(webViewClient, webChromeClient)

        setupHomeListeners()

        setupSuggestions()

        if (savedInstanceState == null) {
            // Only a fresh start loads the first page; a recreated fragment relies on the WebView
            // history restored in onViewStateRestored.
            viewModel.loadInitialTab()
        }
    }

    private fun setupHomeListeners() {
        //Home page
        requireView().findViewById<TextView>(etSearch).setOnClickListener { viewModel.onSearchClicked() }
        // The no-track label opens the privacy policy page.
        requireView().findViewById<TextView>(tvNoTrack).setOnClickListener { activity?.let { startActivity(HelpAndFeedbackActivity.createPrivacyPolicyIntent(it)) } }
        setupOmnibar()
        setupNavListeners()
    }

    private fun setupNavListeners() {
        requireView().findViewById<ImageView>(ivNavBack).setOnClickListener { goBack() }
        requireView().findViewById<ImageView>(ivNavForward).setOnClickListener { goForward() }
        requireView().findViewById<FrameLayout>(ivNavTabs).setOnClickListener { openTabSwitcher() }
        requireView().findViewById<ImageView>(ivNavMore).setOnClickListener { showMoreMenu() }
        requireView().findViewById<ImageView>(ivNavSweep).setOnClickListener { sweepBrowsingData() }
    }

    private fun setupOmnibar() {
        requireView().findViewById<TextView>(omniBarCancel).setOnClickListener {
            // Cancel empties the field, which the watcher reports, and then tells the view model
            // to close the omnibar; the clear button only empties the field.
            requireView().findViewById<EditText>(omnibarTextEntry).text = null
            viewModel.cancelOmnibar()
        }
        requireView().findViewById<ImageView>(omniBarClear).setOnClickListener {
            requireView().findViewById<EditText>(omnibarTextEntry).text = null
        }
        requireView().findViewById<ImageView>(omniBarRefresh).setOnClickListener { viewModel.refresh() }
        // bindTextWatcher removes the watcher before adding it, so binding twice still leaves only
        // one watcher.
        requireView().findViewById<EditText>(omnibarTextEntry).bindTextWatcher(omnibarTextWatcher)
        requireView().findViewById<EditText>(omnibarTextEntry).setOnEditorActionListener { _, actionId, keyEvent ->
            Timber.d("onEditorAction() called with: actionId = [$actionId], keyEvent = [$keyEvent]")
            // Go, Search and Done all submit the current text; any other action returns false so
            // the editor handles it normally.
            when (actionId) {
                EditorInfo.IME_ACTION_GO,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_DONE -> {
                    requireView().findViewById<EditText>(omnibarTextEntry).hideKeyboard()
                    search(requireView().findViewById<EditText>(omnibarTextEntry).text.toString())
                    true
                }
                else -> false
            }
        }
        requireView().findViewById<EditText>(omnibarTextEntry).setOnFocusChangeListener { _, hasFocus ->
            val omnibarText = viewModel.viewState.value?.omnibar?.text ?: ""
            val isOmnibarUrl = viewModel.viewState.value?.omnibar?.isUrl ?: false
            viewModel.onOmnibarFocusChanged(omnibarText, hasFocus)
            if (hasFocus) {
                // When the field shows a URL, its text is set again from the state on gaining
                // focus, through setOmnibarText so the watcher does not fire.
                if (isOmnibarUrl) {
                    setOmnibarText(omnibarText)
                }
                // selectAll is posted so that it runs after the focus change has finished, and the
                // whole entry is selected for retyping.
                requireView().findViewById<EditText>(omnibarTextEntry).post {
                    requireView().findViewById<EditText>(omnibarTextEntry).selectAll()
                }
            }
        }
    }

    private fun setOmnibarText(text: String) {
        Timber.d("setOmnibarText() called with: text = [$text]")
        // Removing and re-adding the watcher keeps code-set text from coming back to the view
        // model as user input.
        requireView().findViewById<EditText>(omnibarTextEntry).removeTextChangedListener(omnibarTextWatcher)
        requireView().findViewById<EditText>(omnibarTextEntry).setText(text)
        requireView().findViewById<EditText>(omnibarTextEntry).addTextChangedListener(omnibarTextWatcher)
    }

    private fun setupSuggestions() {
        // The adapter is created only when a context exists; renderState uses it whenever
        // suggestions are visible.
        context?.let {
            requireView().findViewById<RecyclerView>(suggestionsList).layoutManager = LinearLayoutManager(it)
            suggestionsAdapter = AutoCompleteAdapter(
                    { suggestion ->
                        requireView().findViewById<EditText>(omnibarTextEntry).hideKeyboard()
                        // Choosing a suggestion submits it and shows the phrase without firing the
                        // watcher.
                        search(suggestion.phrase)
                        setOmnibarText(suggestion.phrase)
                    },
                    { suggestion ->
                        requireView().findViewById<EditText>(omnibarTextEntry).setText(suggestion.phrase)
                        requireView().findViewById<EditText>(omnibarTextEntry).setSelection(suggestion.phrase.length)
                    }
            )
            requireView().findViewById<RecyclerView>(suggestionsList).adapter = suggestionsAdapter
        }
    }

    private fun onOmnibarFocus(omnibarText: String, hasFocus: Boolean) {
        viewModel.onOmnibarFocusChanged(omnibarText, hasFocus)
    }

    private fun search(query: String) {
        viewModel.submitSearch(query)
    }

    private fun loadUrl(url: String) {
        // Focus leaves the omnibar before each load, so the keyboard closes and the field can show
        // the loaded page.
        clearOmnibarFocus()
        webView?.loadUrl(url)
    }

    private fun renderState(viewState: BrowserTabNewModel.ViewState) {
        // Web content is shown only while browsing.
        if (viewState.isBrowsing) requireView().findViewById<ConstraintLayout>(browserContent).show() else requireView().findViewById<ConstraintLayout>(
            browserContent
        ).hide()
        // The search home layout shows only when neither a page nor the omnibar is up. Example:
        // not browsing with the omnibar open hides both, which leaves room for suggestions.
        requireView().findViewById<ConstraintLayout>(searchHomeLayout).isVisible = !viewState.isBrowsing && !viewState.omnibar.isVisible
        updateOmnibarUi(viewState.omnibar)
        if (viewState.suggestions.isVisible) {
            requireView().findViewById<RecyclerView>(suggestionsList).show()
            suggestionsAdapter.updateData(viewState.suggestions.result.suggestions)
        } else {
            requireView().findViewById<RecyclerView>(suggestionsList).hide()
        }
        updateNavButtons(viewState)
        applyFullScreen(viewState)
    }

    private fun updateOmnibarUi(omnibarState: BrowserTabNewModel.OmnibarState) {
        requireView().findViewById<AppBarLayout>(omniBarLayout).isVisible = omnibarState.isVisible
        requireView().findViewById<TextView>(omniBarCancel).isVisible = omnibarState.showCancel
        requireView().findViewById<ImageView>(omniBarClear).isVisible = omnibarState.showClear
        requireView().findViewById<ImageView>(omniBarRefresh).isVisible = omnibarState.showRefresh
        // A URL is centred while the field is idle and left-aligned when focused, for editing.
        if (omnibarState.isUrl && !omnibarState.isFocused) {
            requireView().findViewById<EditText>(omnibarTextEntry).gravity = Gravity.CENTER
        } else {
            requireView().findViewById<EditText>(omnibarTextEntry).gravity = Gravity.CENTER_VERTICAL
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the viewState observers are removed here.
        viewModel.viewState.removeObservers(this)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results go to StoragePermissions, which decides what happens with the pending
        // download.
        StoragePermissions.onRequestPermissionsResult(this,requestCode, grantResults)
    }

    // Saves a JPEG of the visible page into the external cache under the tab id
    private fun takeSnapshot(){
        // Captures the WebView while browsing, or browserContent if there is no WebView, and the
        // search home layout otherwise.
        val snapshot = (viewModel.viewState.value?.isBrowsing ?: false).let { isBrowsing ->
            Timber.d("update snapshot " + isBrowsing)
            if(isBrowsing) {
                webView
                ?: requireView().findViewById<ConstraintLayout>(browserContent)
            } else {
                requireView().findViewById<ConstraintLayout>(searchHomeLayout)
            }
        }
        // If nothing has been drawn yet, no file is written and the view model persists state 200
        // ms later.
        writeSnapshot(snapshot, tabId) { snapshot.postDelayed({ viewModel.persistState() },200) }
    }

    private fun EditText.bindTextWatcher(textWatcher: SimpleTextWatcher) {
        removeTextChangedListener(textWatcher)
        addTextChangedListener(textWatcher)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            handleFileChooserResult(resultCode, intent)
        }
    }

    private fun handleFileChooserResult(resultCode: Int, intent: Intent?) {
        // A cancelled chooser, or one that returned no intent, hands null to the page's callback,
        // so the WebView's file request is still answered.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            val result = fileChooserIntentBuilder.parseResult(intent)
            fileChooserCallback?.onReceiveValue(result)
        } else {
            Timber.i("Received resultCode $resultCode (or received null intent) indicating user did not select any files")
            fileChooserCallback?.onReceiveValue(null)
        }
    }

    companion object {

        private const val ARGS_TAB_ID = "ARGS_TAB_ID"
        private const val ARGS_URL = "ARGS_URL"
        /**
         * Must match the check in onActivityResult; other request codes are ignored by this
         * fragment.
         */
        private const val REQUEST_CODE_FILE_CHOOSER = 100

        /**
         * A null url is stored as a missing argument, and urlArg then reads null.
         */
        fun newInstance(tabId: String, url: String?): BrowserTabFragmentNew {
            val args = Bundle()
            args.putString(ARGS_TAB_ID, tabId)
            args.putString(ARGS_URL, url)
            return BrowserTabFragmentNew().also { it.arguments = args }
        }

        /**
         * Writes a JPEG of [snapshot] into the external cache under the tab id, under the lock both
         * tab fragments share; [notDrawn] runs when the view has nothing drawn yet.
         */
        fun writeSnapshot(snapshot: View, tabId: String, notDrawn: () -> Unit) {
            // The drawing cache is turned on only for this capture and turned off at the end.
            snapshot.isDrawingCacheEnabled = true
            snapshot.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
            snapshot.buildDrawingCache()

            val original = snapshot.drawingCache
            // The copy is taken so the cache can be released right away while the IO thread still
            // compresses the copy; a null cache or failed copy falls through to notDrawn.
            original?.copy(original.config,false)?.also {

                Schedulers.io().scheduleDirect {
                    synchronized(BrowserTabFragment.snapshotLock) {
                        // Without an external cache directory, nothing is written and no error is
                        // raised.
                        val cacheDir = snapshot.context.externalCacheDir?.toString()
                        cacheDir?.apply {
                            val dirs = File("$cacheDir/tabs")
                            // mkdir creates only the final tabs folder, on top of the existing
                            // cache directory.
                            if (!dirs.exists()) dirs.mkdir()
                            val file = "$dirs/${tabId}.jpg"
                            // The JPEG is written to a .bak file first and then renamed over the
                            // final name, so a reader never sees a half-written snapshot.
                            val tempFile = "$dirs/${tabId}.jpg.bak"
                            try {
                                val fOut = FileOutputStream(tempFile)
                                // Quality 50 of 100 trades image detail for smaller snapshot
                                // files.
                                it.compress(Bitmap.CompressFormat.JPEG, 50, fOut)
                                fOut.flush()
                                fOut.close()

                                val res = File(tempFile).renameTo(File(file))
                                Timber.d("Snapshot renamed: $res")
                            } catch (e: Exception) {
                                // Write failures are only printed, and any earlier snapshot file
                                // stays in place.
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }?:notDrawn()

            // Runs on the calling thread before the IO task finishes, which is why the bitmap copy
            // was made.
            snapshot.isDrawingCacheEnabled = false
        }
    }
}
