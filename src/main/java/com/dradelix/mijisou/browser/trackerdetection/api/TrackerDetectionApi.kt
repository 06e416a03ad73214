package com.dradelix.mijisou.browser.trackerdetection.api

import com.dradelix.mijisou.browser.trackerdetection.parser.TrackerEntry
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The configuration service's tracker lists: the disconnect list as entries, the others as the
 * text files named after their source.
 */
interface TrackerDetectionApi {

    @GET("trackers/disconnect")
    fun disconnectList(): Call<List<TrackerEntry>>

    @GET("trackers/{name}")
    fun list(@Path("name") name: String): Call<ResponseBody>
}
