/*
 * Runs one browser tab: it turns user actions and WebView reports into state for the tab's screen
 * to draw and into one-off commands for it to carry out. User actions come in as method calls, and
 * WebView reports come in through the WebViewClientListener methods once attachWebClients has
 * registered this model. Each change copies the current ViewState and sets it again, while load
 * progress, the URL to load and the omnibar text go out as separate LiveData. Typed text passes
 * through a debounced relay to the autocomplete API, and its results return to the main thread as
 * suggestions. initialize must come before loadInitialTab and persistState, because both read the
 * tab's id or URL.
 */
package com.dradelix.mijisou.home.ui.home

import android.net.Uri
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dradelix.mijisou.browser.autocomplete.api.AutoCompleteApi
import com.dradelix.mijisou.browser.autocomplete.api.AutoCompleteApi.AutoCompleteResult
import com.dradelix.mijisou.browser.browser.WebChromeClient2
import com.dradelix.mijisou.browser.browser.WebViewClient2
import com.dradelix.mijisou.browser.browser.WebViewClientListener
import com.dradelix.mijisou.browser.browser.omnibar.QueryUrlConverter
import com.dradelix.mijisou.browser.global.SingleEventLiveData
import com.dradelix.mijisou.browser.global.ui.PageMenuDialog
import com.dradelix.mijisou.browser.tabs.session.Tab
import com.dradelix.mijisou.browser.tabs.session.TabRepository
import com.dradelix.mijisou.home.SearchErrorHandler
import com.dradelix.mijisou.home.ui.home.BrowserTabNewModel.Command.*
import com.dradelix.mijisou.legacy10.browser.bookmarks.BookmarkDialog
import com.dradelix.mijisou.settings.preferences.AppSettings
import com.dradelix.mijisou.vault.bookmarks.dao.BookmarkDao
import com.dradelix.mijisou.vault.bookmarks.dao.BookmarkEntity
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * One tab of the browser: its search home, omnibar, suggestions and page, as BrowserTabFragmentNew
 * shows them.
 */
class BrowserTabNewModel(
    private val tabRepository: TabRepository,
    private val queryUrlConverter: QueryUrlConverter,
    private val autoCompleteApi: AutoCompleteApi,
    private val appSettings: AppSettings,
    private val bookmarkDao: BookmarkDao
) : ViewModel(), WebViewClientListener, BookmarkDialog.Listener {

    /**
     * One immutable snapshot of the screen. Every change builds a copy of the current value and
     * sets it on viewState; nothing changes a field in place.
     */
    data class ViewState(
        val isBrowsing: Boolean = false,
        val omnibar: OmnibarState = OmnibarState(),
        val suggestions: SuggestionsState = SuggestionsState(),
        val canGoBack: Boolean = false,
        val canGoForward: Boolean = false,
        val hideWebContent: Boolean = false
    )

    /**
     * The defaults describe a hidden, empty, unfocused omnibar, and cancelOmnibar resets to them
     * when no page is shown.
     */
    data class OmnibarState(
        val isVisible: Boolean = false,
        val text: String = "",
        val isUrl: Boolean = false,
        val isFocused: Boolean = false,
        val showCancel: Boolean = false,
        val showClear: Boolean = false,
        val showRefresh: Boolean = false
    )

    data class SuggestionsState(
        val isVisible: Boolean = false,
        val result: AutoCompleteResult = AutoCompleteResult("", emptyList())
    )

    /**
     * isLoading is true only while progress is below 100, as progressChanged computes it.
     */
    data class ProgressState(val isLoading: Boolean = false, val progress: Int = 0)

    /**
     * One-off actions the tab's screen carries out, posted through commands instead of being kept
     * in viewState.
     */
    sealed class Command {
        class ShowCustomView(val view: View) : Command()
        class Dial(val phoneNumber: String) : Command()
        class SendEmail(val emailUri: String) : Command()
        class SendSms(val phoneNumber: String) : Command()
        class OpenFileChooser(val callback: ValueCallback<Array<Uri>>, val fileChooserParams: WebChromeClient.FileChooserParams) : Command()
        class Search(val query: String) : Command()
        class ShowToast(val message: String) : Command()
        object Reload : Command()
        object Snapshot : Command()
        object ShowOmnibar : Command()
        object FocusOmnibar : Command()
        class RequestFocus : Command()
        object Noop : Command()
        class Share(val text: String) : Command()
        class DownloadImage(val url: String) : Command()
    }

    val viewState = MutableLiveData<ViewState>()
    val commands = SingleEventLiveData<Command>()
    val urlToLoad = SingleEventLiveData<String>()
    /**
     * Set only when the omnibar text must be replaced with a URL, never on each keystroke, so
     * typing isn't overwritten.
     */
    val omnibarText = MutableLiveData<String>()
    val progress = MutableLiveData<ProgressState>()
    val tabs: LiveData<List<Tab>> = tabRepository.liveTabs()

    /**
     * Read only by persistState, which throws if initialize hasn't run yet.
     */
    private lateinit var tabId: String
    private var url: String? = null
    private var title: String? = null

    /**
     * The !! holds because init sets viewState. Property initializers run before that init block,
     * but the autocomplete subscriber only reads this later, when a result arrives on the main
     * thread.
     */
    private val currentViewState: ViewState
        get() = viewState.value!!

    /**
     * Fed trimmed text by onOmnibarFocusChanged. A result replaces only suggestions.result, not
     * isVisible, so a late result never reopens a hidden list.
     */
    private val autoCompleteQueries = PublishRelay.create<String>()

    // Waits for 300 ms without a new query; switchMap drops a lookup once a newer query starts.
    private val autoCompleteSubscription = autoCompleteQueries
        .debounce(300, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()
        .switchMap { autoCompleteApi.autoComplete(it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ result ->
            viewState.value = currentViewState.copy(suggestions = currentViewState.suggestions.copy(result = result))
        }, SearchErrorHandler)

    init {
        viewState.value = ViewState()
    }

    /**
     * Disposing stops a pending lookup from writing to viewState after this model is gone.
     */
    override fun onCleared() {
        autoCompleteSubscription.dispose()
    }

    fun initialize(tabId: String, url: String?) {
        this.tabId = tabId
        this.url = url
    }

    fun attachWebClients(webViewClient: WebViewClient2, webChromeClient: WebChromeClient2) {
        webViewClient.webViewClientListener = this
        webChromeClient.webViewClientListener = this
    }

    /**
     * A tab with a URL opens its page, a tab without one shows the search home.
     */
    fun loadInitialTab() {
        // With no URL the default state stays, so the search home shows and the omnibar stays
        // hidden.
        val initialUrl = url ?: return
        viewState.value = browsingState(initialUrl)
        omnibarText.value = initialUrl
        urlToLoad.value = initialUrl
    }

    fun onSearchClicked() {
        // The omnibar is built from scratch, so any earlier text and flags are dropped.
        viewState.value = currentViewState.copy(omnibar = OmnibarState(isVisible = true, isFocused = true, showCancel = true))
        commands.value = ShowOmnibar
    }

    /**
     * Suggestions show while the omnibar has focus and holds text other than the page's URL, and
     * only with autocomplete on. A page's omnibar shows its URL again once it loses focus.
     */
    fun onOmnibarFocusChanged(text: String, hasFocus: Boolean) {
        val state = currentViewState
        val browsing = state.isBrowsing
        // Focusing on a page's URL without editing it gives text == url, so no lookup runs for the
        // URL itself.
        val showSuggestions = hasFocus && text.isNotBlank() && text != url && appSettings.isAutocompleteEnabled
        viewState.value = state.copy(
            omnibar = state.omnibar.copy(
                text = if (hasFocus || !browsing) text else url.orEmpty(),
                isUrl = browsing && !hasFocus,
                isFocused = hasFocus,
                showCancel = hasFocus || !browsing,
                showClear = hasFocus && text.isNotEmpty(),
                showRefresh = browsing && !hasFocus
            ),
            suggestions = state.suggestions.copy(isVisible = showSuggestions)
        )
        // A query typed on a page but not submitted is replaced by the page's URL when focus
        // leaves.
        if (!hasFocus && browsing) {
            omnibarText.value = url
        }
        if (showSuggestions) {
            // Trimming makes " cat" and "cat" the same query, so back-to-back repeats are
            // deduplicated.
            autoCompleteQueries.accept(text.trim())
        }
    }

    fun submitSearch(query: String) {
        val trimmed = query.trim()
        // A blank query changes nothing.
        if (trimmed.isEmpty()) return
        val target = queryUrlConverter.convertQueryToUrl(trimmed)
        // url is set before any later focus change reads it, so the omnibar shows this target when
        // focus leaves.
        url = target
        viewState.value = browsingState(target)
        omnibarText.value = target
        urlToLoad.value = target
    }

    fun cancelOmnibar() {
        // Both branches end by posting FocusOmnibar.
        val state = currentViewState
        if (state.isBrowsing) {
            // With a null url the omnibar shows empty text.
            viewState.value = browsingState(url.orEmpty())
            omnibarText.value = url
        } else {
            viewState.value = state.copy(omnibar = OmnibarState(), suggestions = state.suggestions.copy(isVisible = false))
        }
        commands.value = FocusOmnibar
    }

    fun refresh() {
        commands.value = Reload
    }

    /**
     * Turning autocomplete off hides any open list at once. Turning it on shows nothing until the
     * next focus change with text.
     */
    fun setAutoComplete(enabled: Boolean) {
        appSettings.isAutocompleteEnabled = enabled
        if (!enabled) {
            viewState.value = currentViewState.copy(suggestions = currentViewState.suggestions.copy(isVisible = false))
        }
    }

    fun clearTabs() {
        // Only the repository's tabs are deleted; this model's tabId, url and title stay as they
        // were.
        tabRepository.deleteAll()
    }

    /**
     * Saves the tab's URL and title, and asks for a new snapshot for the tab switcher.
     */
    fun persistState() {
        // Saves the last URL and title this model saw, from submitSearch, urlChanged and
        // titleReceived.
        tabRepository.update(tabId, url, title)
        commands.value = Snapshot
    }

    /**
     * Title and URL are null until a page or search has reported them.
     */
    fun currentPageInfo() = PageMenuDialog.PageInfo(title, url, appSettings.isAutocompleteEnabled)

    fun populateContextMenu(hitTestResult: WebView.HitTestResult, menu: ContextMenu) {
        // Other hit types add no items, and the menu stays as it was.
        when (hitTestResult.type) {
            WebView.HitTestResult.SRC_ANCHOR_TYPE -> {
                menu.add(0, CONTEXT_MENU_ID_OPEN_IN_NEW_TAB, 0, "在新标签页中打开")
                menu.add(0, CONTEXT_MENU_ID_SHARE_LINK, 1, "分享链接")
            }
            WebView.HitTestResult.IMAGE_TYPE, WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                menu.add(0, CONTEXT_MENU_ID_DOWNLOAD_IMAGE, 0, "下载图片")
            }
        }
    }

    /**
     * extra is the value the hit test carried. An unknown item id returns false without posting a
     * command.
     */
    fun handleContextMenuItem(extra: String, item: MenuItem): Boolean {
        commands.value = when (item.itemId) {
            // The link is sent as a Search command that carries its URL.
            CONTEXT_MENU_ID_OPEN_IN_NEW_TAB -> Search(extra)
            CONTEXT_MENU_ID_SHARE_LINK -> Share(extra)
            CONTEXT_MENU_ID_DOWNLOAD_IMAGE -> DownloadImage(extra)
            else -> return false
        }
        return true
    }

    override fun userEnteredBookmarkData(title: String, url: String) {
        // The insert runs on an IO thread, and the toast is posted at once, before the insert
        // finishes and whatever its outcome.
        Schedulers.io().scheduleDirect { bookmarkDao.insert(BookmarkEntity(title = title, url = url)) }
        commands.value = ShowToast("书签已添加")
    }

    override fun loadingStarted(url: String?) {
        // A new load resets progress to 0.
        progress.value = ProgressState(isLoading = true)
    }

    override fun loadingFinished(url: String?) {
        progress.value = ProgressState(isLoading = false, progress = 100)
    }

    override fun progressChanged(newProgress: Int) {
        // For example, 40 gives loading at 40, and 100 gives not loading at 100.
        progress.value = ProgressState(newProgress < 100, newProgress)
    }

    override fun titleReceived(title: String) {
        // Kept only for persistState and currentPageInfo; the title is not shown in viewState.
        this.title = title
    }

    /**
     * The omnibar follows the page unless the user is typing in it.
     */
    override fun urlChanged(url: String?) {
        // A null URL is ignored and the previous one is kept. A focused omnibar keeps what the
        // user is typing, and only isBrowsing is set.
        this.url = url ?: return
        if (currentViewState.omnibar.isFocused) {
            viewState.value = currentViewState.copy(isBrowsing = true)
        } else {
            viewState.value = browsingState(url)
            omnibarText.value = url
        }
    }

    override fun navigationStateChanged(canGoBack: Boolean, canGoForward: Boolean) {
        viewState.value = currentViewState.copy(canGoBack = canGoBack, canGoForward = canGoForward)
    }

    override fun sendEmailRequested(emailAddress: String) {
        // The address is prefixed with mailto: to form the URI.
        commands.value = SendEmail("mailto:$emailAddress")
    }

    override fun sendSmsRequested(telephoneNumber: String) {
        commands.value = SendSms(telephoneNumber)
    }

    override fun dialTelephoneNumberRequested(telephoneNumber: String) {
        commands.value = Dial(telephoneNumber)
    }

    override fun goFullScreen(view: View) {
        commands.value = ShowCustomView(view)
        // Web content stays hidden until exitFullScreen clears the flag.
        viewState.value = currentViewState.copy(hideWebContent = true)
    }

    override fun exitFullScreen() {
        viewState.value = currentViewState.copy(hideWebContent = false)
    }

    override fun showFileChooser(filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams) {
        // The callback is passed on unchanged, so the command's handler must answer it.
        commands.value = OpenFileChooser(filePathCallback, fileChooserParams)
    }

    /**
     * The omnibar is rebuilt unfocused, without cancel or clear. The suggestion result and the
     * back and forward flags are kept, and only the list is hidden.
     */
    private fun browsingState(url: String) = currentViewState.copy(
        isBrowsing = true,
        omnibar = OmnibarState(isVisible = true, text = url, isUrl = true, showRefresh = true),
        suggestions = currentViewState.suggestions.copy(isVisible = false)
    )

    companion object {
        // These ids must stay distinct, because handleContextMenuItem tells the items apart by id
        // alone.
        private const val CONTEXT_MENU_ID_OPEN_IN_NEW_TAB = 1
        private const val CONTEXT_MENU_ID_SHARE_LINK = 2
        private const val CONTEXT_MENU_ID_DOWNLOAD_IMAGE = 3
    }
}
