/*
 * Looks up an existing short URL by alias with the API token. It returns the whole response body
 * on success, or null on an unsuccessful response or any exception.
 */
package com.share

import com.share.network.ApiService
import com.share.network.GetUrlResponse
import kotlinx.coroutines.CoroutineScope

class RetrieveShortUrlRequest(
    private val alias: String,
    private val api: ApiService,
    private val apiToken: String
) : suspend (CoroutineScope) -> GetUrlResponse? {
    override suspend fun invoke(scope: CoroutineScope): GetUrlResponse? {
        try {
            // The query is the alias prefixed with alias:, so alias trip42 gives alias:trip42.
            val query = "alias:$alias";
            val response = api.getShortUrl(query, apiToken)
            println("SHARE_TAG retrieveShortUrl: ${response.body()}")
            if (response.isSuccessful) {
                return response.body()
            } else {
                val message = "Error: ${response.errorBody()?.string()}"
                println(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
