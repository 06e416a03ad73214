package com.dradelix.mijisou.browser.httpsupgrade.api

import retrofit2.Call
import retrofit2.http.GET

/**
 * The configuration service's list of domains that are loaded over HTTPS.
 */
interface HttpsUpgradeService {

    @GET("https/upgrade-list")
    fun upgradeList(): Call<List<String>>
}
