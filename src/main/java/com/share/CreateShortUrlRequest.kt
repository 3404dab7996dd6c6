/*
 * Sends the long URL and alias as a create request with the API token and resolves to the returned
 * tinyUrl, or null on an unsuccessful response, a missing body field or an exception.
 */
package com.share

import com.share.network.ApiService
import com.share.network.CreateUrlRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class CreateShortUrlRequest(
    private val url: String,
    private val alias: String,
    private val api: ApiService,
    private val apiToken: String
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        try {
            val request = CreateUrlRequest(url = url, alias = alias);
            val response = api.createShortUrl(apiToken, request)
            if (response.isSuccessful) {
                val shortUrl = response.body()?.data?.tinyUrl
                return shortUrl
            } else {
                println("Error: ${response.errorBody()?.string()}")
            }
        } catch (e: CancellationException) {
            // Cancellation is caught before the general Exception catch and rethrown, so the
            // coroutine still stops instead of returning null.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
