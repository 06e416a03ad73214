/*
 * Supplies BrowserNavigator to Dagger by calling BrowserModule.browserNavigator, with no other
 * inputs, once for each get() call.
 */
package com.dradelix.mijisou.browser.browser.di;

import com.dradelix.mijisou.browser.browser.BrowserNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowserFactory implements Factory<BrowserNavigator> {
   private BrowserModule module;

   /**
    * Only the module is stored, since building a navigator needs no further dependencies.
    */
   public BrowserFactory(BrowserModule module) {
      this.module = module;
   }

   @Override
   public BrowserNavigator get() {
      return this.provideInstance();
   }

   public BrowserNavigator provideInstance() {
      return proxyProvide(this.module);
   }

   public static BrowserNavigator proxyProvide(BrowserModule instance) {
      return provideBrowserNavigator(instance);
   }

   public static BrowserNavigator provideBrowserNavigator(BrowserModule instance) {
      // A null navigator from the module is rejected here with a NullPointerException carrying
      // this message.
      return Preconditions.checkNotNull(instance.browserNavigator(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
