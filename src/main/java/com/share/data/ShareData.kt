/*
 * Sealed root of share payloads; subclasses must sit in this package and module, so a when over it
 * can be exhaustive.
 */
package com.share.data

sealed class ShareData
