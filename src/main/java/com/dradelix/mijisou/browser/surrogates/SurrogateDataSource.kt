package com.dradelix.mijisou.browser.surrogates

/**
 * The surrogate scripts served in place of blocked ones.
 */
class SurrogateDataSource
