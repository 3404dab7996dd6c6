/*
 * Exposes a native React Native view named "ScanController" that hosts a scanning fragment inside
 * a ConstraintLayout. The props resource, currentTheme and documentType are stored on the manager
 * itself, not per view, so they must be set before the numeric "create" command arrives. That
 * command finds the target child by its React view id and starts a per-frame layout loop on it. It
 * then places a ScanFragment in that child through the current activity's fragment manager. The
 * fragment reports back through a callback that forwards events to JavaScript under the bubbling
 * names registered at the end of the class.
 */
package com.ixletra

import android.os.Bundle
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.content.res.Resources

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.ixletra.presentation.processor.DocumentType

class ScanManager(private val reactContext: ReactApplicationContext) : ViewGroupManager<ConstraintLayout>() {
    /**
     * One manager instance serves every ScanController view, so a later prop update on any view
     * overwrites this value for the next fragment created.
     */
    private var resource: ReadableMap? = null
    private var currentTheme: String = ""
    private var documentType: DocumentType = DocumentType.ANY

    private fun sendEvent(reactContext: ReactContext, viewId: Int, eventName: String, params: WritableMap?) {
        reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(viewId, eventName, params)
    }

    override fun createViewInstance(reactContext: ThemedReactContext): ConstraintLayout {
        return ConstraintLayout(reactContext)
    }

    override fun getName() = "ScanController"

    override fun getCommandsMap(): Map<String, Int> {
        return mapOf("create" to 1)
    }

    override fun receiveCommand(root: ConstraintLayout, commandId: String, args: ReadableArray?) {
        super.receiveCommand(root, commandId, args)
        // Runs before the command id is checked, so every command must carry a non-null array
        // whose first element is the integer React view id; null args throw
        // IllegalArgumentException.
        val reactNativeViewId = requireNotNull(args).getInt(0)
        // The id arrives as a string and is parsed, so "1" matches the "create" entry from
        // getCommandsMap, while a non-numeric id throws NumberFormatException.
        if (commandId.toInt() == 1) {
            createFragment(root, reactNativeViewId)
        }
    }

    @ReactProp(name = "resource")
    fun setResource(view: ConstraintLayout, resource: ReadableMap?) {
        this.resource = resource
    }

    @ReactProp(name = "currentTheme")
    fun setCurrentTheme(view: ConstraintLayout, currentTheme: String?) {
        this.currentTheme = currentTheme ?: ""
    }

    @ReactProp(name = "documentType")
    fun setDocumentType(view: ConstraintLayout, documentType: String?) {
        // Matching ignores case, so "passport" yields PASSPORT, while null or any unlisted string
        // falls back to ANY.
        val type: DocumentType = when (documentType?.uppercase()) {
            "PASSPORT" -> DocumentType.PASSPORT
            "VISA" -> DocumentType.VISA
            "RESIDENCE" -> DocumentType.RESIDENCE
            else -> DocumentType.ANY
        }
        this.documentType = type
    }

    private fun createFragment(root: ConstraintLayout, reactNativeViewId: Int = 0) {
        // findViewById checks root and its descendants, and the !! throws if no view carries this
        // id.
        val parentView = root.findViewById<ViewGroup>(reactNativeViewId)!!
        setupLayout(parentView)

        // Hides the React bridge from the fragment; an event only reaches JavaScript under a name
        // registered in getExportedCustomBubblingEventTypeConstants.
        val documentCapturedCallback = { viewId: Int, eventName: String, params: WritableMap ->
            sendEvent(reactContext, viewId, eventName, params)
        }

        val scanFragment = ScanFragment(reactContext, documentType, resource, documentCapturedCallback)
        val bundle = Bundle()
        // The map is also handed to the constructor; here it is stored as text, and a null map
        // becomes the string "null".
        bundle.putString("resource", this.resource.toString())
        bundle.putString("currentTheme", this.currentTheme)
        scanFragment.arguments = bundle
        // Throws if there is no current activity or it is not a FragmentActivity.
        val activity = reactContext.currentActivity as FragmentActivity
        activity.supportFragmentManager
            .beginTransaction()
            .replace(reactNativeViewId, scanFragment, reactNativeViewId.toString())
            .commit()
    }

    private fun setupLayout(view: View) {
        val frameCallback = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                manuallyLayoutChildren(view)
                view.viewTreeObserver.dispatchOnGlobalLayout()
                // Re-posting only while attached ends the loop once the view leaves the window.
                if (view.isAttachedToWindow) Choreographer.getInstance().postFrameCallback(this)
            }
        }
        Choreographer.getInstance().postFrameCallback(frameCallback)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing first keeps at most one copy of the callback queued after a reattach.
                Choreographer.getInstance().removeFrameCallback(frameCallback)
                Choreographer.getInstance().postFrameCallback(frameCallback)
            }

            override fun onViewDetachedFromWindow(v: View) {
                Choreographer.getInstance().removeFrameCallback(frameCallback)
            }
        })
    }

    private fun manuallyLayoutChildren(view: View) {
        // Uses the whole display's metrics rather than the parent's size; on a 1080×2340 display
        // the view is measured exactly 1080×2340 and placed at (0,0).
        val width = Resources.getSystem().displayMetrics.widthPixels
        val height = Resources.getSystem().displayMetrics.heightPixels
        val measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)

        view.measure(measuredWidth, measuredHeight)
        view.layout(0, 0, width, height)
    }

    /**
     * Each event maps to a bubbled handler of the same name, e.g. "onPermissionCancel" arrives as
     * the onPermissionCancel prop in JavaScript.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        return mapOf(
            "onDocumentCaptured" to mapOf(
                "phasedRegistrationNames" to mapOf(
                    "bubbled" to "onDocumentCaptured"
                )
            ),
            "onBackButtonPress" to mapOf(
                "phasedRegistrationNames" to mapOf(
                    "bubbled" to "onBackButtonPress"
                )
            ),
            "onInfoButtonPress" to mapOf(
                "phasedRegistrationNames" to mapOf(
                    "bubbled" to "onInfoButtonPress"
                )
            ),
            "onEnterManuallyButtonPress" to mapOf(
                "phasedRegistrationNames" to mapOf(
                    "bubbled" to "onEnterManuallyButtonPress"
                )
            ),
            "onPermissionCancel" to mapOf(
                "phasedRegistrationNames" to mapOf(
                    "bubbled" to "onPermissionCancel"
                )
            )
        )
    }
}
