/*
 * Writes the given DefaultBrowserCapability straight into the activity's field, which must not be
 * private for this assignment to compile.
 */
package com.dradelix.mijisou.browser.browser.defaultBrowsing;

public final class DefaultBrowserInfoActivityInjector {
   public static void injectDefaultBrowserCapability(DefaultBrowserInfoActivity instance, DefaultBrowserCapability defaultBrowserCapability) {
      instance.defaultBrowserCapability = defaultBrowserCapability;
   }
}
