package com.share.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {
    // The short-URL API; the system property "share.shortUrlBaseUrl" points it elsewhere (e.g. a local server)
    private val BASE_URL = System.getProperty("share.shortUrlBaseUrl") ?: "https://api.tinyurl.com/"

    // Lenient Gson used by the converter
    private val gson: Gson = GsonBuilder()
        .setLenient()
        .create()

    // Lazy initialization of the API service
    val api: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ApiService::class.java)
    }
}
