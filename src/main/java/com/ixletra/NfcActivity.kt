package com.ixletra

const val NFC_TAG = "NFC_TAG"
