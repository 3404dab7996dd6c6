/*
 * Asks the share manager for a short URL. If one comes back, it shares the boarding pass text with
 * the URL appended as plain text and then reports ok. A null URL reports fail instead.
 */
package com.share

import android.content.Context
import com.facebook.react.bridge.WritableMap
import com.share.data.MiraLioBoardingPass
import com.share.utils.Type
import com.share.utils.Utils
import kotlinx.coroutines.CoroutineScope

class CreateShortUrlWhenLookupFailed(
  private val shareManager: ShareManager,
  private val apiToken: String,
  private val longUrl: String,
  private val alias: String,
  private val miraLioBoardingPass: MiraLioBoardingPass,
  private val context: Context,
  private val callback: (WritableMap) -> Unit
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val shortUrl = shareManager.createShortUrl(apiToken, longUrl, alias)
    println("Short URL: $shortUrl")
    if (shortUrl != null) {
      // the uri argument keeps its default value
      Utils.shareContent(miraLioBoardingPass.text + shortUrl, fileType = Type.TEXT, context = context)
      // Each branch ends with exactly one callback, either ok or fail, so the caller hears back
      // once per invoke.
      callback(Utils.buildOnOk())
    } else {
      callback(Utils.buildOnFail())
    }
  }
}
