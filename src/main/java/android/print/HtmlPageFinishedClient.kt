/*
 * Waits for a WebView page to finish loading, measures the document with JavaScript, picks a
 * capture size and starts the capture-and-share step. The WebView and the width and height targets
 * arrive as AtomicReference holders shared with the caller, which must fill them before the page finishes.
 * Work runs on GlobalScope: a 300 ms pause off the main thread, the measuring on Main, then
 * captureAndShareJob on a new coroutine. A failed measurement reports Utils.buildOnFail() through
 * callback.
 */
package android.print

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import com.facebook.react.bridge.WritableMap
import com.share.data.HtmlToImageConfig
import com.share.utils.Utils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class HtmlPageFinishedClient(
    private val webView: AtomicReference<WebView?>,
    private val htmlConfig: HtmlToImageConfig?,
    private val widthMaster: AtomicReference<Int?>,
    private val heightMaster: AtomicReference<Int?>,
    private val callback: (WritableMap) -> Unit,
    private val messageToShare: String,
    private val context: Context
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        println("HtmlJpgConverter -> onPageFinished")

        kotlinx.coroutines.GlobalScope.launch {
            // The pause runs off the main thread, and only the WebView calls switch to Main, where
            // WebView must be used.
            kotlinx.coroutines.delay(300)
            withContext(Dispatchers.Main) {
                // Primer paso: obtener las dimensiones del contenido
                println("HtmlJpgConverter -> contentWidth: ${view.width}, contentHeight: ${view.height}")
                // webView.get() must be non-null here because this call sits outside the try.
                // The script returns the largest of the body and root element scroll, offset and
                // client sizes. For example, a scrollHeight of 2400 wins over a clientHeight of
                // 800.
                webView.get()!!.evaluateJavascript(
                    "(function() {\n" +
                            "    var body = document.body, html = document.documentElement;\n" +
                            "    return {\n" +
                            "        width: Math.max(\n" +
                            "            body.scrollWidth, body.offsetWidth,\n" +
                            "            html.clientWidth, html.scrollWidth, html.offsetWidth\n" +
                            "        ),\n" +
                            "        height: Math.max(\n" +
                            "            body.scrollHeight, body.offsetHeight,\n" +
                            "            html.clientHeight, html.scrollHeight, html.offsetHeight\n" +
                            "        )\n" +
                            "    };\n" +
                            "})();",

                    ) { result ->
                    try {
                        // El resultado vendrá como una cadena JSON que debemos parsear
                        // Primero limpiamos las comillas escapadas y las comillas exteriores
                        val cleanedResult = result!!
                            .replace("\\\"", "\"")
                            .removePrefix("\"")
                            .removeSuffix("\"")

                        // Ahora parseamos el JSON limpio
                        val json = JSONObject(cleanedResult)

                        // An object result such as {"width":800,"height":2400} passes the cleanup
                        // above unchanged. A null result, malformed JSON or a missing key goes to
                        // the catch.
                        val contentWidth = AtomicReference<Int?>(json.getInt("width"))

                        val contentHeight = AtomicReference<Int?>(json.getInt("height"))

                        // Filtrado basado en documentType
                        if (htmlConfig?.documentType != "Auto") {
                            // Any documentType other than "Auto", including a null htmlConfig,
                            // takes widthMaster and heightMaster. "Auto" takes the WebView's
                            // current view size instead.
                            contentWidth.set(widthMaster.get())
                            contentHeight.set(heightMaster.get())
                        } else {
                            contentWidth.set(webView.get()!!.width)
                            contentHeight.set(webView.get()!!.height)
                        }

                        println("HtmlJpgConverter -> contentWidth: ${contentWidth.get()}, contentHeight: ${contentHeight.get()}")

                        // captureAndShareJob receives the chosen size through the holders on
                        // its own coroutine, so this result callback returns at once.
                        GlobalScope.launch {
                            captureAndShareJob(
                                webView,
                                contentHeight,
                                contentWidth,
                                callback,
                                messageToShare,
                                context
                            )
                        }
                    } catch (e: Exception) {
                        println("HtmlJpgConverter -> error: $e")
                        callback.invoke(Utils.buildOnFail())
                    }
                }
            }
        }
    }

    private suspend fun CoroutineScope.captureAndShareJob(
        webView: AtomicReference<WebView?>,
        contentHeight: AtomicReference<Int?>,
        contentWidth: AtomicReference<Int?>,
        callback: (WritableMap) -> Unit,
        messageToShare: String,
        context: Context
    ) = GenericHtmlCaptureAndShare(
        webView, contentHeight, contentWidth, callback, messageToShare, context
    ).invoke(this)
}
