package com.share

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.content.FileProvider
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shorturl.ShortUrlServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShareModuleTest {
  private val app: Application = RuntimeEnvironment.getApplication()
  private lateinit var activity: Activity
  private lateinit var module: ShareModule
  private val results = mutableListOf<ReadableMap>()
  private val callback = Callback { args -> results.add(args[0] as ReadableMap) }

  @Before
  fun setUp() {
    // FileProvider keeps each authority's roots in a static cache, and every Robolectric test has a new cache folder
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    val reactContext = ReactApplicationContext(app)
    activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    reactContext.setCurrentActivity(activity)
    module = SharePackage().createNativeModules(reactContext).single() as ShareModule
    // the system's chooser
    val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
    shadowOf(app.packageManager).addActivityIfNotPresent(chooser)
    shadowOf(app.packageManager).addIntentFilterForActivity(
      chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
  }

  /** Runs the main looper, its clock too, until the module has called back (work also runs on other threads). */
  private fun awaitResult(until: () -> Boolean = { results.isNotEmpty() }): ReadableMap? {
    repeat(300) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
      if (until()) return results.lastOrNull()
      Thread.sleep(20)
    }
    fail("timed out")
    return null
  }

  private fun assertOk(result: ReadableMap?) {
    assertEquals(true, result!!.getBoolean("status"))
    assertEquals("App shared successfully.", result.getString("message"))
  }

  /** The ACTION_SEND intent that the chooser started with offers. */
  private fun sharedIntent(): Intent {
    val chooser = shadowOf(app).nextStartedActivity
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE))
    return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
  }

  private fun Intent.stream(): Uri = getParcelableExtra(Intent.EXTRA_STREAM)!!

  /** The file behind a uri: res/xml/file_provider_paths names each cache folder after itself. */
  private fun bytesOf(uri: Uri) = File(app.cacheDir, uri.path!!).readBytes()

  private fun map(vararg pairs: Pair<String, Any?>) = Arguments.makeNativeMap(mapOf(*pairs))

  private fun b64(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)

  private val pdf = "%PDF-1.4\n1 0 obj <<>> endobj\n%%EOF\n".toByteArray()

  private val png: ByteArray by lazy {
    val out = java.io.ByteArrayOutputStream()
    android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
      .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out)
    out.toByteArray()
  }

  @Test
  fun sharePdfWritesTheDecodedPdfAndSharesItsUri() {
    module.sharePDF(b64(pdf), "pdfBase64", callback)
    assertOk(awaitResult())
    val send = sharedIntent()
    assertEquals(Intent.ACTION_SEND, send.action)
    assertEquals("application/pdf", send.type)
    assertTrue(send.stream().toString().startsWith("content://com.miralio.fileprovider/files/"))
    assertArrayEquals(pdf, bytesOf(send.stream()))
  }

  @Test
  fun shareQrWritesAJpgAndSharesIt() {
    module.shareQR(b64(png), callback)
    assertOk(awaitResult())
    val send = sharedIntent()
    assertEquals("image/*", send.type)
    assertTrue(send.stream().toString().matches(Regex("content://com\\.miralio\\.fileprovider/images/\\d+\\.jpg")))
    assertTrue(bytesOf(send.stream()).isNotEmpty())
  }

  @Test
  fun shareQrWithoutDataFails() {
    module.shareQR(null, callback)
    assertEquals(false, awaitResult()!!.getBoolean("status"))
    assertEquals(null, shadowOf(app).nextStartedActivity)
  }

  @Test
  fun textSharesAndTextWithImageShares() {
    module.shareBoardingPassTripDetails("Flight AB123 ", "seat 4C", callback)
    assertOk(awaitResult())
    sharedIntent().let {
      assertEquals("text/plain", it.type)
      assertEquals("Flight AB123 seat 4C", it.getStringExtra(Intent.EXTRA_TEXT))
    }

    module.shareDeepLink("My flight", "On time", "AB123", null, callback)
    assertOk(awaitResult { results.size == 2 })
    sharedIntent().let {
      assertEquals("image/*", it.type)
      assertEquals("My flight\nOn time\nhttps://app-links.example/flightStatus?flight=AB123", it.getStringExtra(Intent.EXTRA_TEXT))
      assertTrue(bytesOf(it.stream()).isNotEmpty()) // the share image
    }

    module.shareTripDetails(map("text" to "Trip to MEX"), callback)
    assertOk(awaitResult { results.size == 3 })
    assertEquals("Trip to MEX", sharedIntent().getStringExtra(Intent.EXTRA_TEXT))
  }

  @Test
  fun walletBoardingPassGetsAShortUrlCreatedOnceThenReused() {
    val server = ShortUrlServer.start(0)
    System.setProperty("share.shortUrlBaseUrl", server.baseUrl())
    System.setProperty("share.shortUrlApiToken", "token")
    try {
      val model = map("source" to "wallet", "text" to "My boarding pass: ", "uri" to "https://wallet.example/save/abc")
      module.shareBoardingPass(model, callback)
      assertOk(awaitResult())
      val first = sharedIntent().getStringExtra(Intent.EXTRA_TEXT)!!
      assertTrue(first, first.matches(Regex("My boarding pass: https://tinyurl\\.com/\\w{30}")))

      // a second create of the same alias would be refused: the lookup finds it
      module.shareBoardingPass(model, callback)
      assertOk(awaitResult { results.size == 2 })
      assertEquals(first, sharedIntent().getStringExtra(Intent.EXTRA_TEXT))

      // the service refuses a request without a token: the caller hears of the failure
      System.setProperty("share.shortUrlApiToken", "")
      module.shareBoardingPass(map("source" to "wallet", "text" to "t", "uri" to "https://wallet.example/save/def"), callback)
      assertEquals(false, awaitResult { results.size == 3 }!!.getBoolean("status"))
    } finally {
      server.stop()
    }
  }

  @Test
  fun pdfBoardingPassSharesTextAndPdf() {
    module.shareBoardingPass(map("source" to "pdf", "text" to "Boarding pass", "base64" to b64(pdf)), callback)
    assertOk(awaitResult())
    val send = sharedIntent()
    assertEquals("application/pdf", send.type)
    assertEquals("Boarding pass", send.getStringExtra(Intent.EXTRA_TEXT))
    assertArrayEquals(pdf, bytesOf(send.stream()))
  }

  private fun offScreenWebView(root: View = activity.window.decorView): WebView? =
    root as? WebView ?: (root as? ViewGroup)?.let { group ->
      (0 until group.childCount).firstNotNullOfOrNull { offScreenWebView(group.getChildAt(it)) }
    }

  /** Robolectric's WebView neither loads nor measures a page: the test plays the page's part. */
  private fun finishPage(expectedHtml: String) {
    awaitResult { offScreenWebView() != null }
    val webView = offScreenWebView()!!
    assertEquals(expectedHtml, shadowOf(webView).lastLoadData.data)
    shadowOf(webView).webViewClient.onPageFinished(webView, null)
    awaitResult { shadowOf(webView).lastEvaluatedJavascriptCallback != null }
    shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("{\"width\":300,\"height\":500}")
  }

  @Test
  fun htmlBoardingPassIsRenderedToAJpgAndShared() {
    val html = b64("<html><body>Pass</body></html>".toByteArray())
    val config = map("documentType" to "Custom", "width" to 200, "height" to 300)
    module.shareBoardingPass(map("source" to "htmlImage", "text" to "Pass", "base64" to html, "htmlToImageConfig" to config), callback)
    finishPage(html)
    assertOk(awaitResult())
    val send = sharedIntent()
    assertEquals("image/*", send.type)
    assertEquals("Pass", send.getStringExtra(Intent.EXTRA_TEXT))
    assertTrue(bytesOf(send.stream()).isNotEmpty())
  }

  @Test
  fun genericShareSendsTheItemsTogether() {
    val html = b64("<p>Card</p>".toByteArray())
    val items = listOf(
      mapOf("idx" to 2, "type" to "text", "data" to mapOf("content" to "second")),
      mapOf("idx" to 1, "type" to "url", "data" to mapOf("content" to "https://example.com")),
      mapOf("idx" to 3, "type" to "html2image",
        "data" to mapOf("content" to html, "documentType" to "custom", "scale" to 1, "size" to mapOf("width" to 120, "height" to 80)))
    )
    module.genericShare(map("items" to items), callback)
    finishPage(html)
    assertOk(awaitResult())
    val send = sharedIntent()
    assertEquals("image/*", send.type)
    assertEquals("https://example.com\nsecond", send.getStringExtra(Intent.EXTRA_TEXT))

    module.genericShare(null, callback)
    assertEquals(false, results.last().getBoolean("status"))
  }

  @Test
  fun unknownKindsFail() {
    module.sharePDF(b64(pdf), "docx", callback)
    module.shareBoardingPass(map("source" to "fax"), callback)
    module.genericShare(map("items" to listOf(mapOf("idx" to 0, "type" to "video", "data" to mapOf<String, Any>()))), callback)
    awaitResult { results.size == 3 }
    assertEquals(listOf(false, false, false), results.map { it.getBoolean("status") })
    assertEquals(null, shadowOf(app).nextStartedActivity)
  }
}
