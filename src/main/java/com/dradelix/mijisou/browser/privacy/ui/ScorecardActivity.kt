package com.dradelix.mijisou.browser.privacy.ui

import com.dradelix.mijisou.browser.tabs.session.TabRepository
import com.dradelix.mijisou.global.BaseActivity
import com.dradelix.mijisou.global.ViewModelFactory
import javax.inject.Inject

/**
 * Bound in the object graph; holds what its injector writes.
 */
class ScorecardActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var tabRepository: TabRepository
}
