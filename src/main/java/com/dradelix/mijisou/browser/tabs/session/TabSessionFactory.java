/*
 * Builds TabSession objects for Dagger from three providers: the Android Context, the TabDao and
 * the SettingsRepository. The instance method get() and the static newInstance share one path, so
 * both resolve the providers in the same order each time they run.
 */
package com.dradelix.mijisou.browser.tabs.session;

import android.content.Context;

import com.dradelix.mijisou.browser.global.settings.SettingsRepository;
import com.dradelix.mijisou.browser.tabs.db.TabDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TabSessionFactory implements Factory<TabSession> {
  private final Provider<Context> contextProvider;

  private final Provider<TabDao> tabDaoProvider;

  private final Provider<SettingsRepository> settingsProvider;

  public TabSessionFactory(Provider<Context> contextProvider,
      Provider<TabDao> tabDaoProvider, Provider<SettingsRepository> settingsProvider) {
    this.contextProvider = contextProvider;
    this.tabDaoProvider = tabDaoProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TabSession get() {
    return newInstance(contextProvider, tabDaoProvider, settingsProvider);
  }

  public static TabSession newInstance(Provider<Context> contextProvider,
      Provider<TabDao> tabDaoProvider, Provider<SettingsRepository> settingsProvider) {
    // Each provider is resolved when this call runs, not when the factory is made, so the new
    // TabSession gets whatever the provider bindings return at that moment.
    return new TabSession(contextProvider.get(), tabDaoProvider.get(), settingsProvider.get());
  }

  public static TabSessionFactory create(Provider<Context> contextProvider,
      Provider<TabDao> tabDaoProvider, Provider<SettingsRepository> settingsProvider) {
    return new TabSessionFactory(contextProvider, tabDaoProvider, settingsProvider);
  }
}
