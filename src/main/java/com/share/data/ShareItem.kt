/*
 * Sealed base for indexed share entries; each subclass narrows data to its own ShareData type.
 */
package com.share.data

sealed class ShareItem {
    abstract val idx: Int
    abstract val type: String
    abstract val data: ShareData
}
