/*
 * Asks ApiService for a flight's status and wraps the answer in ResponseData: the body on success,
 * otherwise an ErrorData with the HTTP code and the reason (the error body the server sent, or the
 * exception's message when no answer came).
 */
package com.zalrerio.zalrerio.amwidgets.network

import com.google.gson.Gson
import com.zalrerio.zalrerio.amwidgets.data.ErrorData
import com.zalrerio.zalrerio.amwidgets.data.ResponseData
import com.zalrerio.zalrerio.amwidgets.data.ResponseDetailsNew

class ApiRepository(private val apiService: ApiService) {

    suspend fun getFlightStatus(
        url: String,
        carrier: String,
        departureDate: String,
        flightNumber: String,
        legCode: String?,
        segmentCode: String,
        transactionId: String?,
        timeZone: String
    ): ResponseData<ResponseDetailsNew> = try {
        val response = apiService.getFlightStatus(
            url, carrier, departureDate, flightNumber, legCode, segmentCode, transactionId, timeZone
        )
        val body = response.body()
        if (response.isSuccessful && body != null) {
            ResponseData(body)
        } else {
            val sent = response.errorBody()?.string()
                ?.let { runCatching { Gson().fromJson(it, ResponseData::class.java)?.error }.getOrNull() }
            ResponseData(null, sent ?: ErrorData(CHANNEL, response.code(), response.message()))
        }
    } catch (e: Exception) {
        ResponseData(null, ErrorData(CHANNEL, null, e.message))
    }

    companion object {
        const val CHANNEL = "flight-status"
    }
}
