package com.dradelix.mijisou.browser.surrogates

import com.dradelix.mijisou.browser.surrogates.assets.SurrogateAssetReader

/**
 * Loads the surrogate scripts (downloaded, else bundled) into the SurrogateDataSource.
 */
class ResourceSurrogateLoader(
    private val surrogateDataSource: SurrogateDataSource,
    private val surrogateAssetReader: SurrogateAssetReader
)
