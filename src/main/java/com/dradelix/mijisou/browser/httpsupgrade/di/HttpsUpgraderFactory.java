/*
 * Produces an HttpsUpgrader for the dependency graph by taking a DAO from its provider and passing
 * it to the module's provider method. It keeps nothing between calls, so every get() asks the
 * provider for a DAO and builds a new upgrader.
 */
package com.dradelix.mijisou.browser.httpsupgrade.di;

import com.dradelix.mijisou.browser.httpsupgrade.HttpsUpgrader;
import com.dradelix.mijisou.browser.httpsupgrade.db.HttpsUpgradeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies HttpsUpgrader from an HttpsUpgradeDao via HttpsUpgraderModule. Nothing is cached.
 */
public final class HttpsUpgraderFactory implements Factory<HttpsUpgrader> {
  private final HttpsUpgraderModule module;

  private final Provider<HttpsUpgradeDao> daoProvider;

  public HttpsUpgraderFactory(HttpsUpgraderModule module, Provider<HttpsUpgradeDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public HttpsUpgrader get() {
    return provideHttpsUpgrader(module, daoProvider.get());
  }

  public static HttpsUpgrader provideHttpsUpgrader(HttpsUpgraderModule module, HttpsUpgradeDao dao) {
    // A null from the module method becomes a NullPointerException carrying this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(module.provideHttpsUpgrader(dao), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpsUpgraderFactory create(HttpsUpgraderModule module, Provider<HttpsUpgradeDao> daoProvider) {
    return new HttpsUpgraderFactory(module, daoProvider);
  }
}
