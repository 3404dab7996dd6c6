/*
 * Requests a shortened URL from the Retrofit API inside viewModelScope and publishes the outcome
 * through two LiveData streams. isLoading turns true when the request starts and false on every
 * exit path. urlShort receives the response body on HTTP 200, and an empty string on an
 * IOException, an error status or any other success code, so observers should read an empty
 * urlShort as failure.
 */
package com.share.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import retrofit2.awaitResponse
import java.io.IOException

class ShareViewModel : ViewModel() {
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    private val _urlShort = MutableLiveData<String>()
    val urlShort: LiveData<String> = _urlShort

    fun getUrlShort(url: String) {
        println("Login: getUrlShort -> init")
        viewModelScope.launch {
            _isLoading.value = true

            val response = try {
                RetrofitInstance.api.shortenUrl(url).awaitResponse()
            } catch (e: IOException) {
                _isLoading.value = false
                _urlShort.value = ""
                println("getUrlShort $e")
                return@launch
            }
            println("Login: getUrlShort result -> $response")

            when {
                response.isSuccessful -> {
                    _isLoading.value = false
                    when {
                        // Only 200 publishes the body; another 2xx such as 201 or 204 passes
                        // isSuccessful but lands in the else below and yields an empty string.
                        response.code() == 200 -> {
                            println("getUrlShort: isSuccessful -> ${response.body()}")
                            _urlShort.value = response.body()
                        }
                    else -> {
                        _urlShort.value = ""
                        println("getUrlShort ${response.body()}")
                    }
                    }
                }
                else -> {
                    _isLoading.value = false
                    _urlShort.value = ""
                    println("getUrlShort ${response.body()}")
                }
            }
        }
    }
}
