package com.share

import android.app.Activity
import android.content.Context
import android.print.HtmlJpgConverterGeneric
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.google.gson.Gson
import com.miralio.R
import com.share.data.Html2ImageItem
import com.share.data.HtmlToImageConfig
import com.share.data.MiraLioBoardingPass
import com.share.data.MiraLioFlightStatus
import com.share.data.MiraLioTripDetails
import com.share.data.TextItem
import com.share.data.UrlItem
import com.share.network.GetUrlResponse
import com.share.network.RetrofitInstance
import com.share.utils.Constants
import com.share.utils.Converter
import com.share.utils.GenericUtils
import com.share.utils.GenericUtils.Companion.toJsonObject
import com.share.utils.Type
import com.share.utils.Utils
import com.share.utils.getUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/** Does the shares that ShareModule hands on; each ends in callback with Utils.buildOnOk() or buildOnFail(). */
class ShareManager(private val reactContext: ReactApplicationContext) {
    val context: Context
        get() = reactContext

    fun sharePDF(dataToShare: String, inputType: String, callback: (WritableMap) -> Unit) {
        val shareFile = SharePdfResult(MiraLioBoardingPass(), this, callback)
        when (inputType) {
            Type.HTML_B64.description -> Converter.converterB64HtmlToPDF(dataToShare, context, shareFile)
            Type.PDF.description -> Converter.converterB64ToPDF(dataToShare, context, shareFile)
            else -> callback(Utils.buildOnFail())
        }
    }

    fun shareBoardingPassTripDetails(formattedText: String, extraText: String?, callback: (WritableMap) -> Unit) {
        Utils.shareContent(formattedText + extraText.orEmpty(), fileType = Type.TEXT, context = context)
        callback(Utils.buildOnOk())
    }

    fun shareDeepLink(
        title: String?,
        description: String?,
        flightNumber: String?,
        imageURI: String?,
        callback: (WritableMap) -> Unit
    ) {
        val message = listOfNotNull(title, description, Utils.generateAppLink(flightNumber)).joinToString("\n")
        shareTextAndImage(message, imageURI, callback)
    }

    fun shareQR(base64String: String?, callback: (WritableMap) -> Unit) {
        shareBase64Image(null, base64String, callback)
    }

    fun shareBoardingPass(
        model: ReadableMap?,
        activity: Activity,
        callback: (WritableMap) -> Unit = IgnoreBoardingPassShareResult
    ) {
        val boardingPass = model?.let { parse(it, MiraLioBoardingPass::class.java) } ?: return callback(Utils.buildOnFail())
        val base64 = boardingPass.base64 ?: ""
        when (boardingPass.source) {
            Constants.WALLET, Constants.WALLET_API, Constants.WALLET_HTML, Constants.WALLET_PDF -> {
                val longUrl = boardingPass.uri ?: return callback(Utils.buildOnFail())
                sharedWallet(apiToken, longUrl, aliasOf(longUrl), boardingPass, context, callback)
            }
            Constants.HTML_IMAGE -> HtmlJpgConverterGeneric.convertHtmlToJpgAndShareGeneric(
                activity, context, base64, boardingPass.text, boardingPass.htmlToImageConfig, callback
            )
            Constants.PDF -> Converter.converterB64ToPDF(
                base64, context, SharePdfResult(boardingPass, this, callback)
            )
            Constants.IMAGE -> shareBase64Image(boardingPass.text, base64, callback)
            else -> callback(Utils.buildOnFail())
        }
    }

    fun shareTripDetails(model: ReadableMap?, callback: (WritableMap) -> Unit) {
        val tripDetails = model?.let { parse(it, MiraLioTripDetails::class.java) } ?: return callback(Utils.buildOnFail())
        shareTextAndImage(tripDetails.text, tripDetails.uri, callback)
    }

    fun shareFlightStatus(model: ReadableMap?, callback: (WritableMap) -> Unit) {
        val flightStatus = model?.let { parse(it, MiraLioFlightStatus::class.java) } ?: return callback(Utils.buildOnFail())
        shareTextAndImage(flightStatus.text, flightStatus.uri, callback)
    }

    /** model.items: the url and text items become the message (in idx order), the first html2image item the image. */
    fun shareGeneric(model: ReadableMap, activity: Activity, callback: (WritableMap) -> Unit) {
        val items = try {
            GenericUtils.parseShareItems(model.getArray("items") ?: return callback(Utils.buildOnFail())).sortedBy { it.idx }
        } catch (e: IllegalArgumentException) {
            return callback(Utils.buildOnFail())
        }
        val message = items.mapNotNull {
            when (it) {
                is UrlItem -> it.data.content
                is TextItem -> it.data.content
                is Html2ImageItem -> null
            }
        }.joinToString("\n")
        val image = items.filterIsInstance<Html2ImageItem>().firstOrNull()?.data
        if (image == null) {
            Utils.shareContent(message, fileType = Type.TEXT, context = context)
            callback(Utils.buildOnOk())
            return
        }
        val config = HtmlToImageConfig(image.size.width, image.size.height, image.scale.toInt(), image.documentType)
        HtmlJpgConverterGeneric.convertHtmlToJpgAndShareGeneric(
            activity, context, image.content, message, config, ForwardShareResult(callback)
        )
    }

    suspend fun createShortUrl(apiToken: String, longUrl: String, alias: String): String? =
        withContext(Dispatchers.IO, CreateShortUrlRequest(longUrl, alias, RetrofitInstance.api, apiToken))

    suspend fun retrieveShortUrl(apiToken: String, alias: String): GetUrlResponse? =
        withContext(Dispatchers.IO, RetrieveShortUrlRequest(alias, RetrofitInstance.api, apiToken))

    /** Shares the text with the alias's short URL: the one the API holds, or one created when it holds none. */
    private fun sharedWallet(
        apiToken: String,
        longUrl: String,
        alias: String,
        miraLioBoardingPass: MiraLioBoardingPass,
        context: Context,
        callback: (WritableMap) -> Unit = IgnoreWalletShareResult
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            val response = retrieveShortUrl(apiToken, alias)
            val shortUrl = response?.data?.firstOrNull { it.alias == alias }?.tinyUrl
            when {
                shortUrl != null -> {
                    Utils.shareContent(miraLioBoardingPass.text + shortUrl, fileType = Type.TEXT, context = context)
                    callback(Utils.buildOnOk())
                }
                response != null -> CreateShortUrlWhenNotFound(
                    this@ShareManager, apiToken, longUrl, alias, miraLioBoardingPass, context, callback
                ).invoke(this)
                else -> CreateShortUrlWhenLookupFailed(
                    this@ShareManager, apiToken, longUrl, alias, miraLioBoardingPass, context, callback
                ).invoke(this)
            }
        }
    }

    private fun shareBase64Image(text: String?, base64: String?, callback: (WritableMap) -> Unit) {
        val uri = base64?.let { Converter.converterB64ToJpg(it) }?.let { getUri(it, context) }
        if (uri == null) return callback(Utils.buildOnFail())
        Utils.shareContent(text, uri, Type.JPG, context)
        callback(Utils.buildOnOk())
    }

    /** The image at imageUri (the share image when there is none or it can't be had) is fetched off the main thread. */
    private fun shareTextAndImage(text: String?, imageUri: String?, callback: (WritableMap) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            val uri = Utils.getUriBitmapV2(context, imageUri, R.drawable.share_image)
            Utils.shareContent(text, uri, Type.JPG, context)
            callback(Utils.buildOnOk())
        }
    }

    private fun <T> parse(model: ReadableMap, type: Class<T>): T = Gson().fromJson(model.toJsonObject().toString(), type)

    companion object {
        /** The short-URL API's token: the system property "share.shortUrlApiToken". */
        private val apiToken: String
            get() = System.getProperty("share.shortUrlApiToken") ?: ""

        /** The same long URL always gets the same alias (30 characters), so its short URL is looked up before one is made. */
        private fun aliasOf(longUrl: String) =
            UUID.nameUUIDFromBytes(longUrl.toByteArray()).toString().replace("-", "").take(30)
    }
}
