/*
 * Hosts a full-screen map fragment inside a React Native view: the manager creates a
 * ConstraintLayout for each JS view and waits for the "create" command. That command carries the
 * React view id. It looks up that view, starts a per-frame manual layout loop on it, and builds a
 * MapFullScreen fragment from the assets and currentTheme props. It then swaps the fragment into
 * the view through the activity's fragment manager. The props are read only when the fragment is
 * built, so JS must set them before sending "create". Events raised by the fragment flow back to
 * JS through sendEvent under the two bubbling names exported at the bottom.
 */
package com.map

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

class FullMapManager(private val reactContext: ReactApplicationContext) :
    ViewGroupManager<ConstraintLayout>() {

    override fun getName() = "FullMapController"

    /**
     * Last value of the assets prop. It is read only in createFragment, so later changes do not
     * reach a fragment that already exists.
     */
    private var assets: ReadableMap? = null

    /**
     * A null prop is stored as an empty string, so the fragment argument is never null.
     */
    private var currentTheme: String = ""

    /**
     * Forwards a fragment event to JS for the view with this id. The eventName must be one of the
     * keys exported in getExportedCustomBubblingEventTypeConstants.
     */
    private fun sendEvent(reactContext: ReactContext, id: Int, eventName: String, params: WritableMap) {
        reactContext
            .getJSModule(RCTEventEmitter::class.java)
            .receiveEvent(id, eventName, params)
    }

    override fun createViewInstance(reactContext: ThemedReactContext) = ConstraintLayout(reactContext)

    override fun getCommandsMap(): Map<String, Int> = mapOf("create" to 1)

    /**
     * Command ids arrive as numeric strings matching getCommandsMap, so "create" comes in as "1".
     * The first argument is the target view id, and requireNotNull throws if args is null. Numbers
     * other than 1 are ignored.
     */
    override fun receiveCommand(root: ConstraintLayout, commandId: String, args: ReadableArray?) {
        super.receiveCommand(root, commandId, args)
        val reactNativeViewId = requireNotNull(args).getInt(0)
        when (commandId.toInt()) {
            1 -> createFragment(root, reactNativeViewId)
        }
    }

    @ReactProp(name = "assets")
    fun setAssets(view: ConstraintLayout, assets: ReadableMap) { this.assets = assets }

    @ReactProp(name = "currentTheme")
    fun setCurrentTheme(view: ConstraintLayout, currentTheme: String?) { this.currentTheme = currentTheme.orEmpty() }

    fun createFragment(root: ConstraintLayout, reactNativeViewId: Int = 0) {
        // Throws if no view with this id exists under root.
        val parentView = root.findViewById<ViewGroup>(reactNativeViewId)!!

        setupLayout(parentView)
        val myFragment = MapFullScreen(reactContext) { id, eventName, params ->
            sendEvent(reactContext, id, eventName, params)
        }

        // Assets go over as the string form of the map, not as a structured bundle.
        myFragment.arguments =
            Bundle().apply {
                putString("assets", assets.toString())
                putString("currentTheme", currentTheme)
            }

        // The cast requires the current activity to be a FragmentActivity, or it throws.
        val activity = reactContext.currentActivity as FragmentActivity
        activity.supportFragmentManager
            .beginTransaction()
            .replace(reactNativeViewId, myFragment, reactNativeViewId.toString())
            .commit()
    }

    /**
     * While the view is attached, it is measured and laid out again on every frame. A global
     * layout event is then dispatched so listeners see the new bounds.
     */
    fun setupLayout(view: View) {
        val callback = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                manuallyLayoutChildren(view)
                view.viewTreeObserver.dispatchOnGlobalLayout()
                // Re-posting from inside doFrame keeps the loop going until detach removes it.
                Choreographer.getInstance().postFrameCallback(this)
            }
        }
        // Starts at once if the view is already attached, because the attach listener below fires
        // only on later attaches.
        if (view.isAttachedToWindow) {
            Choreographer.getInstance().postFrameCallback(callback)
        }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing before posting keeps a single callback in the queue if attach fires
                // while one is still pending.
                Choreographer.getInstance().removeFrameCallback(callback)
                Choreographer.getInstance().postFrameCallback(callback)
            }

            override fun onViewDetachedFromWindow(v: View) {
                Choreographer.getInstance().removeFrameCallback(callback)
            }
        })
    }

    /**
     * Measures and lays out the view at full screen size.
     */
    private fun manuallyLayoutChildren(view: View) {
        // Size comes from the system display metrics, not from the parent. On a 1080x2340 display
        // the view gets bounds 0,0,1080,2340 wherever the host sits.
        val width: Int = Resources.getSystem().displayMetrics.widthPixels
        val height: Int = Resources.getSystem().displayMetrics.heightPixels
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
    }

    /**
     * Registers each native event name as a JS bubbling prop of the same name.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        return mapOf(
            "onValidatePermissions" to mapOf("phasedRegistrationNames" to
                    mapOf("bubbled" to "onValidatePermissions")),
            "onGetGeolocation" to mapOf("phasedRegistrationNames" to
                    mapOf("bubbled" to "onGetGeolocation"))
        )
    }
}
