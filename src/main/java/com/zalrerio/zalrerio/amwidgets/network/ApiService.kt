/*
 * The flight-status API. The reservation gives the address of the service, so each call carries
 * its full URL; the flight is named by query parameters and the transaction by a header.
 */
package com.zalrerio.zalrerio.amwidgets.network

import com.zalrerio.zalrerio.amwidgets.data.ResponseDetailsNew
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    @GET
    suspend fun getFlightStatus(
        @Url url: String,
        @Query("carrier") carrier: String,
        @Query("departureDate") departureDate: String,
        @Query("flightNumber") flightNumber: String,
        @Query("legCode") legCode: String?,
        @Query("segmentCode") segmentCode: String,
        @Header("transactionId") transactionId: String?,
        @Query("timeZone") timeZone: String
    ): Response<ResponseDetailsNew>
}
