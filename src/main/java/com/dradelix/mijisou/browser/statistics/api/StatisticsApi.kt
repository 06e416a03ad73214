package com.dradelix.mijisou.browser.statistics.api

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The install statistics: an install is reported with its country and variant, and answered with
 * the id the service gave it.
 */
interface StatisticsApi {

    @GET("statistics/install")
    fun install(@Query("country") country: String, @Query("variant") variant: String): Observable<InstallStatistics>
}

data class InstallStatistics(val installId: String)
