/*
 * Supplies AppSettings to Dagger: get() runs through provideInstance and proxyProvide, which pull
 * a Context from its provider, and the module's autoCompleteSettings then builds the value from
 * that Context.
 */
package com.dradelix.mijisou.browser.browser.autoComplete;

import android.content.Context;

import com.dradelix.mijisou.settings.preferences.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowserAutoCompleteFactory implements Factory<AppSettings> {
   private BrowserAutoCompleteModule module;

   private Provider<Context> contextProvider;

   public BrowserAutoCompleteFactory(BrowserAutoCompleteModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   @Override
   public AppSettings get() {
      return this.provideInstance();
   }

   public AppSettings provideInstance() {
      return proxyProvide(this.module, this.contextProvider);
   }

   public static AppSettings proxyProvide(BrowserAutoCompleteModule instance, Provider<Context> contextProvider) {
      // The Context is fetched from the provider on every call and nothing is cached here, so each
      // get() returns whatever the module produces for that Context.
      return provideAutoCompleteSettings(instance, contextProvider.get());
   }

   public static AppSettings provideAutoCompleteSettings(BrowserAutoCompleteModule instance, Context context) {
      // If the module returns null, checkNotNull throws a NullPointerException with this message
      // instead of passing null to the injection target.
      return Preconditions.checkNotNull(instance.autoCompleteSettings(context), "Cannot return null from a non-@Nullable @Provides method");
   }
}
