/*
 * Static setters that each place one dependency into a field of a BrowserTabFragmentNew. These are
 * the web view client, the web chrome client, the file chooser intent builder, the file downloader
 * and the download notification manager. Each setter is a single assignment with no validation and
 * no required order relative to the others. Calling one twice keeps only the last value.
 */
package com.dradelix.mijisou.home.ui.home;

import com.dradelix.mijisou.browser.browser.WebChromeClient2;
import com.dradelix.mijisou.browser.browser.WebViewClient2;
import com.dradelix.mijisou.browser.browser.download.FileDownloadNotificationManager;
import com.dradelix.mijisou.browser.browser.download.FileDownloader;
import com.dradelix.mijisou.browser.browser.filechooser.FileChooserIntentBuilder;

public final class BrowserTabFragmentNewMembersInjector {
  public static void injectWebViewClient(BrowserTabFragmentNew instance,
      WebViewClient2 webViewClient) {
    instance.webViewClient = webViewClient;
  }

  public static void injectWebChromeClient(BrowserTabFragmentNew instance,
      WebChromeClient2 webChromeClient) {
    instance.webChromeClient = webChromeClient;
  }

  public static void injectFileChooserIntentBuilder(BrowserTabFragmentNew instance,
      FileChooserIntentBuilder fileChooserIntentBuilder) {
    instance.fileChooserIntentBuilder = fileChooserIntentBuilder;
  }

  public static void injectFileDownloader(BrowserTabFragmentNew instance,
      FileDownloader fileDownloader) {
    instance.fileDownloader = fileDownloader;
  }

  public static void injectFileDownloadNotificationManager(BrowserTabFragmentNew instance,
      FileDownloadNotificationManager fileDownloadNotificationManager) {
    instance.fileDownloadNotificationManager = fileDownloadNotificationManager;
  }
}
