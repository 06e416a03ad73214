package com.dradelix.mijisou.browser.job;

/**
 * Writes the injected downloader straight into the service's field.
 */
public final class AppConfigurationJobServiceMembersInjector {
  public static void injectAppConfigurationDownloader(AppConfigurationJobService instance,
      AppConfigurationDownloader appConfigurationDownloader) {
    instance.appConfigurationDownloader = appConfigurationDownloader;
  }
}
