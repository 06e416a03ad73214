/*
 * A fragment that only holds six injected dependencies: the two web clients, the view-model
 * factory, the file-chooser builder, and the downloader with its notification manager. It does
 * nothing with them itself.
 */
package com.dradelix.mijisou.browser.browser

import androidx.fragment.app.Fragment
import com.dradelix.mijisou.browser.browser.download.FileDownloadNotificationManager
import com.dradelix.mijisou.browser.browser.download.FileDownloader
import com.dradelix.mijisou.browser.browser.filechooser.FileChooserIntentBuilder
import com.dradelix.mijisou.global.ViewModelFactory
import javax.inject.Inject

/**
 * Bound in the object graph; holds what its injector writes.
 */
class DDGBrowserTabFragment : Fragment() {

    /**
     * Every field is lateinit, so reading one before its injector has run throws.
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
}
