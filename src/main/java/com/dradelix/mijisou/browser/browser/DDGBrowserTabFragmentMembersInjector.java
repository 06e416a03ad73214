/*
 * Sets each @Inject field of DDGBrowserTabFragment from the object it is given, one static method
 * per field, with no null check. The methods mirror those for BrowserTabFragment field for field,
 * so a field added to the fragment needs a matching setter here.
 */
package com.dradelix.mijisou.browser.browser;

import com.dradelix.mijisou.browser.browser.download.FileDownloadNotificationManager;
import com.dradelix.mijisou.browser.browser.download.FileDownloader;
import com.dradelix.mijisou.browser.browser.filechooser.FileChooserIntentBuilder;
import com.dradelix.mijisou.global.ViewModelFactory;

/**
 * Writes the web clients, the view-model factory and the download helpers straight into the
 * fragment's fields.
 */
public final class DDGBrowserTabFragmentMembersInjector {
  /**
   * Assigns the field directly, which works because the Kotlin lateinit property is exposed as a
   * field.
   */
  public static void injectWebViewClient(DDGBrowserTabFragment instance, WebViewClient2 webViewClient) {
    instance.webViewClient = webViewClient;
  }

  public static void injectWebChromeClient(DDGBrowserTabFragment instance, WebChromeClient2 webChromeClient) {
    instance.webChromeClient = webChromeClient;
  }

  /**
   * No other work is done, so a null passed here is stored as is.
   */
  public static void injectViewModelFactory(DDGBrowserTabFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFileChooserIntentBuilder(DDGBrowserTabFragment instance,
      FileChooserIntentBuilder fileChooserIntentBuilder) {
    instance.fileChooserIntentBuilder = fileChooserIntentBuilder;
  }

  public static void injectFileDownloader(DDGBrowserTabFragment instance, FileDownloader fileDownloader) {
    instance.fileDownloader = fileDownloader;
  }

  public static void injectFileDownloadNotificationManager(DDGBrowserTabFragment instance,
      FileDownloadNotificationManager fileDownloadNotificationManager) {
    instance.fileDownloadNotificationManager = fileDownloadNotificationManager;
  }
}
