/*
 * Sets each of AboutActivity's two download fields through its own static method, by direct
 * assignment. Neither method checks for null, so the activity gets whatever value it is passed.
 */
package com.dradelix.mijisou.settings;

import com.dradelix.mijisou.browser.browser.download.FileDownloadNotificationManager;
import com.dradelix.mijisou.browser.browser.download.FileDownloader;

/**
 * Writes the injected download helpers straight into the activity's fields.
 */
public final class AboutActivityInjector {
  public static void injectFileDownloader(AboutActivity instance, FileDownloader fileDownloader) {
    instance.fileDownloader = fileDownloader;
  }

  public static void injectFileDownloadNotificationManager(AboutActivity instance,
      FileDownloadNotificationManager fileDownloadNotificationManager) {
    instance.fileDownloadNotificationManager = fileDownloadNotificationManager;
  }
}
