/*
 * Holds string constants in a companion object, where const val compiles to static fields readable
 * from Java: MIME types, share result keys and messages, cache subfolder names, FileProvider
 * naming pieces, wallet keys and an app-link query prefix.
 */
package com.share.utils

class Constants {
    companion object {
        const val REACT_SHARE_CLASS = "ShareController"
        const val SHARE_ERROR = "Share error"
        const val SHARE_SUCCESS = "App shared successfully."
        const val TEXT_TYPE = "text/plain"
        const val JPG_TYPE = "image/*"
        const val PDF_TYPE = "application/pdf"
        const val HTML_TYPE = "text/html"
        const val HTML_IMAGE = "htmlImage"
        const val PDF = "pdf"
        const val IMAGE = "image"
        const val DIRECTORY_PATH = "files"
        const val DIRECTORY_PATH_IMAGES = "images"
        const val SHARE_MESSAGE = "message"
        const val SHARE_STATUS = "status"
        const val SHARE_TAG = "SHARE_TAG"
        const val TOO_BIG = "WebView tiene dimensiones inválidas, no se puede capturar"
        /**
         * getUri appends this to the authorityBuild string resource to form the FileProvider
         * authority, which must match a declared provider or getUriForFile throws.
         */
        const val FILE_PROVIDER_NAME = "com.miralio.fileprovider"
        const val FILE_PROVIDER_AUTHORITY = "com.miralio.authority"
        const val UTF_8 = "UTF-8"
        const val ENCODING_64 = "base64"
        const val TEXT_HTML = "text/html"
        const val WALLET = "wallet"
        const val WALLET_API = "walletApi"
        const val WALLET_HTML = "walletHTML"
        const val WALLET_PDF = "walletPDF"
        const val PROVIDER_SUFFIX = ".provider"
        const val PARAMS_APPLINK_SHARE = "flightStatus?flight="
    }
}
