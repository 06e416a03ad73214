package com.dradelix.mijisou.browser.browser.defaultBrowsing

import android.content.Context
import com.dradelix.mijisou.browser.global.install.AppInstallStore

/**
 * Whether this app can be, or is, the default browser; built by BrowserModule and handed to
 * onboarding and the default-browser screens.
 */
class DefaultBrowserCapability(context: Context, appInstallStore: AppInstallStore)
