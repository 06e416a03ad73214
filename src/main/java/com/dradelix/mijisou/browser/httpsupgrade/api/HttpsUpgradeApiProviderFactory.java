/*
 * A Dagger factory for HttpsUpgradeApi. It holds one provider per constructor argument and
 * resolves all three each time get() is called.
 */
package com.dradelix.mijisou.browser.httpsupgrade.api;

import com.dradelix.mijisou.browser.global.db.AppDatabase;
import com.dradelix.mijisou.browser.httpsupgrade.db.HttpsUpgradeDao;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new HttpsUpgradeApi on each get() from the service, the database and the DAO.
 */
public final class HttpsUpgradeApiProviderFactory implements Factory<HttpsUpgradeApi> {
  /**
   * These providers are stored as given; calling get() on them is deferred until the factory's own
   * get().
   */
  private final Provider<HttpsUpgradeService> serviceProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<HttpsUpgradeDao> daoProvider;

  public HttpsUpgradeApiProviderFactory(Provider<HttpsUpgradeService> serviceProvider,
      Provider<AppDatabase> databaseProvider, Provider<HttpsUpgradeDao> daoProvider) {
    this.serviceProvider = serviceProvider;
    this.databaseProvider = databaseProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public HttpsUpgradeApi get() {
    // Each call resolves the providers in order and returns a new HttpsUpgradeApi. Any sharing
    // comes from scoping in the providers, not from this factory.
    return new HttpsUpgradeApi(serviceProvider.get(), databaseProvider.get(), daoProvider.get());
  }

  /**
   * create is the static entry point for building the factory, the same as calling the
   * constructor.
   */
  public static HttpsUpgradeApiProviderFactory create(Provider<HttpsUpgradeService> serviceProvider,
      Provider<AppDatabase> databaseProvider, Provider<HttpsUpgradeDao> daoProvider) {
    return new HttpsUpgradeApiProviderFactory(serviceProvider, databaseProvider, daoProvider);
  }
}
