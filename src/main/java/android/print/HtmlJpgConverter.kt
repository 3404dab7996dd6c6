/*
 * Renders base64-encoded HTML in a hidden WebView laid over the activity, snapshots the drawn view
 * into a bitmap and passes it to a JPG share routine. The public entry point builds the view
 * hierarchy on the UI thread and starts the load. The WebViewClient's onPageFinished waits, then
 * calls captureWebView. Its callback shares the bitmap, detaches the container and destroys the
 * WebView, so teardown happens inside the capture callback.
 */
package android.print

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.react.bridge.UiThreadUtil
import com.fullstory.FS
import com.share.utils.Type
import com.share.utils.Utils
import com.share.utils.getUri

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HtmlJpgConverter {
    companion object {
        /**
         * All view creation and attachment happens inside runOnUiThread because views must be
         * built and added on the main thread. A null message is shared as an empty string.
         */
        fun convertHtmlToJpgAndShare(currentActivity: Activity, context: Context, base64Html: String, message: String?) {
            UiThreadUtil.runOnUiThread {
                println("HtmlJpgConverter -> init")

                val safeMessage = message ?: ""

                // 1. Crear contenedor principal (invisible)
                val mainContainer = FrameLayout(currentActivity).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // INVISIBLE, unlike GONE, still takes part in layout, so the WebView gets a
                    // real width and height for onPageFinished and the capture to use.
                    visibility = View.INVISIBLE
                }

                // 2. Crear ConstraintLayout
                val parentWebView = ConstraintLayout(currentActivity).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT // Permitir crecimiento vertical
                    )
                    id = View.generateViewId()
                }


                // 3. Configurar WebView
                val webView = WebView(currentActivity).apply {
                    // MATCH_CONSTRAINT width with both start and end anchored stretches the
                    // WebView across the parent's full width.
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, // Usar 0dp para maximizar el ancho disponible
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        // Anclado a todos los bordes del padre
                        this.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        this.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        this.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        this.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    
                    // Configuración
                    settings.apply {
                        javaScriptEnabled = true
                        loadWithOverviewMode = true
                        useWideViewPort = true
                        setSupportZoom(true) // Permitir zoom
                        builtInZoomControls = true
                        displayZoomControls = false
                        domStorageEnabled = true
                        allowContentAccess = true
                        allowFileAccess = true
                        cacheMode = WebSettings.LOAD_DEFAULT
                    }

                    
                    val localWebViewClient = object: WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String?) {
                            println("HtmlJpgConverter -> onPageFinished")
                            
                            // The size check uses the view's current layout size. If layout has
                            // not yet given it a nonzero size, nothing is captured or shared.
                            if (view.width > 0 && view.height > 0) {
                                GlobalScope.launch {
                                    // This 300 ms wait plus the 500 ms in captureWebView gives the
                                    // page about 800 ms after onPageFinished to finish painting
                                    // before it is drawn.
                                    delay(300)
                                    println("HtmlJpgConverter -> GlobalScope")
                                    // The callback shares first, then removes the container from
                                    // its parent, then destroys the view. destroy comes last
                                    // because the WebView must not be used after it.
                                    captureWebView(view, view.width, view.height) { bitmap ->
                                        Utils.shareContent(
                                            safeMessage, bitmap.getUri(context), Type.JPG, context)
                                        (mainContainer.parent as? ViewGroup)?.removeView(mainContainer)
                                        view.destroy()

                                    }
                                }
                            }
                        }
                    }


                    FS.setWebViewClient(this, localWebViewClient)

                }

                // 4. Ensamblar la jerarquía
                parentWebView.addView(webView)
                mainContainer.addView(parentWebView)

                // 5. Añadir a la actividad - EN HILO PRINCIPAL
                currentActivity.runOnUiThread {
                    // Activity.runOnUiThread runs at once when already on the UI thread, so the
                    // container is attached before loadData below starts the page load.
                    currentActivity.addContentView(
                        mainContainer,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                }
                FS.trackWebView(webView)
                // With the "base64" encoding, base64Html must hold base64-encoded HTML. Finishing
                // this load fires onPageFinished above.
                webView.loadData(base64Html, "text/html", "base64")
            }
        }


        /**
         * Captura un WebView como bitmap
         */
        private fun captureWebView(webView: WebView, width: Int, height: Int, onCaptured: (Bitmap) -> Unit) {
            println("HtmlJpgConverter -> captureWebView")

            if (width <= 0 || height <= 0) {
                FS.log_d("SHARE_TAG", "WebView tiene dimensiones inválidas, no se puede capturar")
                return
            }

            // Dispatchers.Main is needed because the caller launched on GlobalScope's default
            // dispatcher, and View.draw must run on the UI thread.
            GlobalScope.launch(Dispatchers.Main) {
                delay(500)

                // ARGB_8888 takes 4 bytes per pixel, so a 1080x2400 view needs 1080*2400*4 =
                // 10,368,000 bytes, about 10.4 MB.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // draw paints only what fits in the view's current width and height, so page
                // content beyond that size is not in the bitmap.
                webView.draw(canvas)
                // onCaptured runs on the main thread, which the view removal and destroy in the
                // caller's callback rely on.
                onCaptured(bitmap)
            }
        }
    }
}
