/*
 * Supplies DefaultBrowserCapability to Dagger: on each get() it pulls a Context and an
 * AppInstallStore from their providers and passes both to BrowserModule.defaultBrowserCapability.
 */
package com.dradelix.mijisou.browser.browser.di;

import android.content.Context;

import com.dradelix.mijisou.browser.browser.defaultBrowsing.DefaultBrowserCapability;
import com.dradelix.mijisou.browser.global.install.AppInstallStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowserDefaultBrowserDetectorFactory implements Factory<DefaultBrowserCapability> {
   private BrowserModule module;

   private Provider<Context> contextProvider;

   private Provider<AppInstallStore> appInstallStoreProvider;

   public BrowserDefaultBrowserDetectorFactory(BrowserModule module, Provider<Context> contextProvider, Provider<AppInstallStore> appInstallStoreProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.appInstallStoreProvider = appInstallStoreProvider;
   }

   @Override
   public DefaultBrowserCapability get() {
      return this.provideInstance();
   }

   public DefaultBrowserCapability provideInstance() {
      return proxyProvide(this.module, this.contextProvider, this.appInstallStoreProvider);
   }

   public static DefaultBrowserCapability proxyProvide(BrowserModule instance, Provider<Context> contextProvider, Provider<AppInstallStore> appInstallStoreProvider) {
      // Both providers are queried on every call, Context first and then the install store, before
      // the module runs; nothing is kept between calls, so repeated get() calls reach the module
      // each time.
      return provideDefaultBrowserCapability(instance, contextProvider.get(), appInstallStoreProvider.get());
   }

   public static DefaultBrowserCapability provideDefaultBrowserCapability(BrowserModule instance, Context context, AppInstallStore appInstallStore) {
      // A null result from the module makes checkNotNull throw a NullPointerException with this
      // message rather than hand null to whatever is being injected.
      return Preconditions.checkNotNull(instance.defaultBrowserCapability(context, appInstallStore), "Cannot return null from a non-@Nullable @Provides method");
   }
}
