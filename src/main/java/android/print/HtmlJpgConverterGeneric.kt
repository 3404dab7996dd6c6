/*
 * Renders base64-encoded HTML off-screen and hands the result-producing work to an
 * HtmlPageFinishedClient set on the WebView. The target width and height are decided from the
 * config first, then stored in AtomicReferences that the client reads. On the UI thread, the
 * WebView is built inside an invisible full-screen container that is added to the activity before
 * the HTML loads. The wrapped callback removes that container and destroys the WebView before
 * forwarding the result. captureWebViewWithSize turns a laid-out WebView into a bitmap of exact
 * size.
 */
package android.print

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.WritableMap
import com.fullstory.FS
import com.share.data.HtmlToImageConfig
import com.share.utils.GenericUtils
import java.util.concurrent.atomic.AtomicReference

class HtmlJpgConverterGeneric {

  companion object {
    fun convertHtmlToJpgAndShareGeneric(
      currentActivity: Activity,
      context: Context,
      base64Html: String,
      message: String?,
      htmlConfig: HtmlToImageConfig? = null,
      callback: (WritableMap) -> Unit
    ) {
      // This instance is replaced on the UI thread below. Because the client and the teardown read
      // the reference rather than a fixed view, they act on the replacement.
      val webView = AtomicReference<WebView?>(WebView(currentActivity))
      // The defaults match the Auto case: width 0 and WRAP_CONTENT (-2) for height.
      val widthMaster = AtomicReference<Int?>(0);
      val heightMaster = AtomicReference<Int?>(ViewGroup.LayoutParams.WRAP_CONTENT);

      // For a null config this compares null with "Custom" and yields false, so it falls through
      // to the A4 default. The Custom match ignores case, but the Auto match below is exact, so
      // "auto" goes to the paper-size lookup.
      if(htmlConfig?.documentType.equals("Custom", ignoreCase = true)){
        // A Custom config with no width ends up with width 0, as Auto does.
        widthMaster.set(htmlConfig?.width ?: 0);
        heightMaster.set(htmlConfig?.height ?:  ViewGroup.LayoutParams.WRAP_CONTENT);
        println("HtmlJpgConverter Custom -> contentWidth: ${htmlConfig?.width}, contentHeight: ${htmlConfig?.height}");
      } else if (htmlConfig?.documentType == "Auto") {
        widthMaster.set(0)
        heightMaster.set(ViewGroup.LayoutParams.WRAP_CONTENT)
      } else {
        // A missing config or type defaults to A4. The pair's first value is the width and its
        // second is the height.
        val documentType = htmlConfig?.documentType ?: "A4"
        val dimensions = GenericUtils.getStandardPaperDimensions(documentType, context)
        widthMaster.set(dimensions.first)
        heightMaster.set(dimensions.second)
      }


      // Ejecutar en el hilo principal
      UiThreadUtil.runOnUiThread  {
        println("HtmlJpgConverter -> init");
        val message_mutable = message ?: ""

        val rootContainer = FrameLayout(currentActivity).apply {
          layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
          )
          // INVISIBLE keeps the container in layout so the WebView is still measured, which GONE
          // would not do.
          visibility = View.INVISIBLE // Invisible
        }

        // ConstraintLayout como contenedor principal
        val constraintLayout = ConstraintLayout(currentActivity).apply {
          layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
          )
          id = View.generateViewId() // Asignar un ID
        }

        // Retirar el contenedor y liberar el WebView al terminar
        val finishCallback: (WritableMap) -> Unit = { result ->
          UiThreadUtil.runOnUiThread {
            (rootContainer.parent as? ViewGroup)?.removeView(rootContainer)
            // This destroys whichever WebView the reference holds when the posted block runs.
            webView.get()?.destroy()
          }
          callback(result)
        }

        // Crear WebView y asignarlo a la referencia webView
        webView.set(WebView(currentActivity).apply {
          // MATCH_CONSTRAINT with start and end anchored to the parent gives the WebView the
          // container's full width.
          layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, // Ancho igual al contenedor
            ViewGroup.LayoutParams.WRAP_CONTENT // Altura según contenido
          ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID // Anclaje izquierdo
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID     // Anclaje derecho
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID     // Anclaje superior
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID // Anclaje inferior
          }

          settings.javaScriptEnabled = true // Habilitar JS
          settings.loadWithOverviewMode = true // Ajustar al ancho del contenedor
          // Together with overview mode, the page lays out at its own viewport width and is then
          // zoomed out to fit.
          settings.useWideViewPort = true // Usar el viewport del HTML
          settings.setSupportZoom(true)
          settings.builtInZoomControls = true
          settings.displayZoomControls = false // Oculta los controles de zoom visibles

          settings.domStorageEnabled = true // Permite almacenamiento DOM
          settings.allowContentAccess = true // Permite acceso a contenido
          settings.allowFileAccess = true // Permite acceso a archivos

          // Configurar WebViewClient para FullStory
          FS.setWebViewClient(this, HtmlPageFinishedClient(
            webView,
            htmlConfig,
            widthMaster,
            heightMaster,
            finishCallback,
            message_mutable,
            context
          ))
        })

        // Agregar WebView al ConstraintLayout y el ConstraintLayout al rootContainer
        constraintLayout.addView(webView.get())
        rootContainer.addView(constraintLayout)

        // Agregar rootContainer al ViewGroup raíz de la Activity
        currentActivity.runOnUiThread {
          // The outer block already runs on the UI thread, so Activity.runOnUiThread executes this
          // immediately, before loadData below.
          currentActivity.addContentView(
            rootContainer,
            FrameLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT
            )
          )
        }

        // Registrar el WebView en FullStory para análisis
        FS.trackWebView(webView.get())
        // Cargar el HTML
        webView.get()!!.loadData(base64Html, "text/html", "base64")
      }
    }

    /**
     * EXACTLY specs force the given size whatever the layout params say. A zero or negative size,
     * such as WRAP_CONTENT (-2) as the height, makes createBitmap throw; the catch then returns
     * null.
     */
    fun captureWebViewWithSize(view: WebView, width: Int, height: Int): Bitmap? {
      var bitmap: Bitmap? = null;
      try {
        println("captureWebViewWithSize -> width: ${width}, height: ${height}")
        view.measure(
          View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)

        // ARGB_8888 uses 4 bytes per pixel, so 1000×1400 needs about 5.6 MB.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap!!))
      } catch (e: Exception) {
        e.printStackTrace()
        bitmap = null
      }
      return bitmap
    }
  }
}
