/*
 * Wraps a possibly absent payload of any type with optional error details.
 */
package com.zalrerio.zalrerio.amwidgets.data

data class ResponseData<T>(val data: T?, val error: ErrorData? = null)
