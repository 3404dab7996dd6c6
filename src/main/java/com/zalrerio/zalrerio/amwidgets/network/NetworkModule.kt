package com.zalrerio.zalrerio.amwidgets.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A Retrofit client with Gson; the calls name their full URL, so [baseUrl] is only a placeholder. */
fun provideRetrofit(baseUrl: String): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl)
    .addConverterFactory(GsonConverterFactory.create())
    .build()
