/*
 * Turns an HTML string into a PDF file by loading it into an off-screen WebView and driving that
 * WebView's print adapter, or writes a base64-encoded PDF straight to disk. convertFromHtml stores
 * the HTML, target file and callback in fields, then posts run() to the main looper. run() loads
 * the HTML, and the page-finished hook lays out and writes every page into the file, then invokes
 * the callback and destroy(). The busy flag is cleared only by destroy().
 */
package android.print

import android.content.Context
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fullstory.FS
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Uses a webview to generate a PDF file from an HTML string.
 *
 * The default output is determined by [defaultPrintAttrs] but it can also be set
 * via [pdfPrintAttrs].
 *
 * Only converts one html string at a time. A call made while a conversion is ongoing is ignored.
 */
class PdfFileConverter(val mContext: Context) : Runnable {
    private var mWebView = WebView(mContext)
    private var mHtmlString = ""
    /**
     * A null value yields defaultPrintAttrs on every read. destroy() sets it back to null, so
     * custom attributes must be set again before each conversion.
     */
    var pdfPrintAttrs: PrintAttributes? = null
        get() = field ?: defaultPrintAttrs

    private var mIsCurrentlyConverting = false
    private var mWebViewDestroyed = false
    private var callback:((file: File?) -> Unit)? = null

    var mPdfFile: File? = null
        internal set

    fun convertFromHtml(
        htmlString: String?,
        directionPath: String,
        fileName: String,
        callback: (file: File?) -> Unit
    ) {
        requireNotNull(htmlString) { "htmlString can't be null" }
        val directionFile = File(directionPath)
        if (!directionFile.exists()) {
            directionFile.mkdirs()
        }

        // The directory is created before the busy check, so an ignored call still leaves it on
        // disk.
        if (mIsCurrentlyConverting) {
            return
        }
        this.callback = callback
        mHtmlString = htmlString
        mPdfFile = File(directionFile, fileName)
        mIsCurrentlyConverting = true
        runOnUiThread(this)
    }

    override fun run() {
        if (mWebViewDestroyed) {
            mWebView = WebView(mContext)
            mWebViewDestroyed = false
        }
        FS.setWebViewClient(mWebView, object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // The layout result is not awaited. onLayout gets a null cancellation signal, null
                // extras and an empty callback, and the write starts straight after it.
                val printAdapter = mWebView.createPrintDocumentAdapter("document")
                printAdapter.onLayout(
                    null,
                    pdfPrintAttrs,
                    null,
                    object : PrintDocumentAdapter.LayoutResultCallback() {},
                    null
                )

                val pageRanges: Array<PageRange> = arrayOf(PageRange.ALL_PAGES)
                // Every page goes into outputFileDescriptor, which reopens mPdfFile with
                // truncation, so older content is replaced.
                val descriptor = outputFileDescriptor
                if (descriptor == null) {
                    callback?.invoke(null)
                    destroy()
                    return
                }
                printAdapter.onWrite(
                    pageRanges,
                    descriptor,
                    null,
                    object : PrintDocumentAdapter.WriteResultCallback() {
                        override fun onWriteFailed(error: CharSequence?) {
                            descriptor.close()
                            callback?.invoke(null)
                            destroy()
                        }

                        override fun onWriteFinished(pages: Array<PageRange>) {
                            descriptor.close()
                            callback?.invoke(mPdfFile)
                            // destroy() clears the file, the HTML and the busy flag and destroys
                            // the WebView, after the callback has received mPdfFile.
                            destroy()
                        }
                    }
                )
            }
        })
        FS.trackWebView(mWebView)
        // Loads the HTML as UTF-8 text/html with no base or history URL, and onPageFinished above
        // fires when loading completes.
        mWebView.loadDataWithBaseURL(null, mHtmlString, "text/html", "utf-8", null)
    }

    fun generatePDFFromBase64(
        pdfBase64String: String,
        directionPath: String,
        fileName: String,
        callback: (file: File?) -> Unit
    ) {
        val directionFile = File(directionPath)
        if (!directionFile.exists()) {
            directionFile.mkdirs()
        }

        val PDFFile = File(directionFile, fileName)
        mPdfFile = PDFFile

        PDFFile.createNewFile()

        try {
            // Decoding uses Base64.DEFAULT. An IOException while writing is logged and reported as
            // callback(null).
            val pdfAsBytes = Base64.decode(pdfBase64String.toByteArray(), 0)
            FileOutputStream(PDFFile).use { os ->
                os.write(pdfAsBytes)
                os.flush()
            }
            callback.invoke(PDFFile)
        } catch (e: IOException) {
            FS.log_e("TAG", "Faild to generate pdf from base64: " + e.localizedMessage)
            callback.invoke(null)
        } catch (e: IllegalArgumentException) {
            FS.log_e("TAG", "Faild to generate pdf from base64: " + e.localizedMessage)
            callback.invoke(null)
        }
    }

    private val outputFileDescriptor: ParcelFileDescriptor?
        get() {
            try {
                // Returns null when no target file is set, or after logging when opening fails.
                if (mPdfFile == null) {
                    return null
                }

                mPdfFile?.createNewFile()

                return ParcelFileDescriptor.open(
                    mPdfFile,
                    ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_TRUNCATE
                )
            } catch (e: Exception) {
                FS.log_d(TAG, "Failed to open ParcelFileDescriptor", e)
            }

            return null
        }

    /**
     * Built anew on each read with US letter media, 600x600 dpi resolution and no margins.
     */
    private val defaultPrintAttrs: PrintAttributes
        get() = PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize.NA_GOVT_LETTER)
            .setResolution(PrintAttributes.Resolution("RESOLUTION_ID", "RESOLUTION_ID", 600, 600))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .build()

    private fun runOnUiThread(runnable: Runnable) {
        // Posting to mContext's main looper makes run() and the WebView work happen on the UI
        // thread, whatever thread calls convertFromHtml.
        Handler(mContext.mainLooper).post(runnable)
    }

    internal fun destroy() {
        mHtmlString = ""
        mPdfFile = null
        pdfPrintAttrs = null
        mIsCurrentlyConverting = false
        mWebView.destroy()
        mWebViewDestroyed = true
    }

    companion object {
        private const val TAG = "PdfFileConverter"
    }
}
