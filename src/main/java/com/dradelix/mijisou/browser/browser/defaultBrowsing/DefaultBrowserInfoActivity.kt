package com.dradelix.mijisou.browser.browser.defaultBrowsing

import com.dradelix.mijisou.global.BaseActivity
import javax.inject.Inject

/**
 * Bound in the object graph; holds what its injector writes.
 */
class DefaultBrowserInfoActivity : BaseActivity() {

    @Inject
    lateinit var defaultBrowserCapability: DefaultBrowserCapability
}
