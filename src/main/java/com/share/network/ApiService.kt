/*
 * Retrofit endpoints resolved against the caller's base URL: a Call-returning shortener that
 * yields raw text, plus suspend calls that search and create aliases authenticated by an api_token
 * query parameter.
 */
package com.share.network

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    @GET("api-create.php")
    fun shortenUrl(
        @Query("url") originalUrl: String
    ): Call<String>

    @GET("urls/available")
    suspend fun getShortUrl(
        @Query("search") search: String,
        @Query("api_token") apiToken: String
    ): Response<GetUrlResponse>

    /**
     * Sends the request as a JSON body, and the two headers declare JSON for both request and
     * reply.
     */
    @Headers(
        "accept: application/json",
        "Content-Type: application/json"
    )
    @POST("create")
    suspend fun createShortUrl(
        @Query("api_token") apiToken: String,
        @Body request: CreateUrlRequest
    ): Response<CreateUrlResponse>
}
