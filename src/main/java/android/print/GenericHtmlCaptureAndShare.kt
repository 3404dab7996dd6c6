/*
 * Resizes a WebView to a stored content height, captures it as a JPG at the stored width and
 * height, and shares it with a message, reporting success or failure through the callback. The
 * WebView and both sizes come from atomic references that must be non-null when read, or the !!
 * calls throw.
 */
package android.print

import android.content.Context
import android.webkit.WebView
import com.facebook.react.bridge.WritableMap
import com.share.utils.Type
import com.share.utils.Utils
import com.share.utils.getUri
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class GenericHtmlCaptureAndShare(
  private val webView: AtomicReference<WebView?>,
  private val contentHeight: AtomicReference<Int?>,
  private val contentWidth: AtomicReference<Int?>,
  private val callback: (WritableMap) -> Unit,
  private val messageToShare: String,
  private val context: Context
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    delay(300)

    withContext(Dispatchers.Main) {
      // Only the height changes; the width keeps its current layout value.
      val params = webView.get()!!.layoutParams
      params.height = contentHeight.get()!!
      webView.get()!!.layoutParams = params

      // Launched in GlobalScope, so invoke returns before capture and sharing finish.
      GlobalScope.launch(Dispatchers.Main) {
        // Esperar mínimo para que el layout se ajuste
        delay(300)

        val uri = HtmlJpgConverterGeneric.Companion.captureWebViewWithSize(
          webView.get()!!,
          contentWidth.get()!!,
          contentHeight.get()!!
        )

        // Volver al hilo principal para UI
        withContext(Dispatchers.Main) {
          // A null uri counts as failure; on success the callback fires before sharing starts.
          if (uri != null) {
            callback(Utils.buildOnOk())
            Utils.shareContent(messageToShare, getUri(uri, context), Type.JPG, context)
          } else {
            callback(Utils.buildOnFail())
          }

        }

      }
    }
  }
}
