package com.dradelix.mijisou.browser.surrogates.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET

/**
 * The configuration service's surrogate scripts, as one text file.
 */
interface SurrogatesApi {

    @GET("surrogates")
    fun downloadSurrogates(): Call<ResponseBody>
}
