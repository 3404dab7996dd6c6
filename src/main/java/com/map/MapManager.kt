/*
 * Exposes a React Native view manager named MapController whose root is a plain ConstraintLayout.
 * Props from JavaScript are stored in fields of the manager, not of any view, and are read only
 * when the create command arrives. createFragment then puts them into a Bundle, places a
 * FlightDetailsFragment in the React child view named by the command, and forwards the fragment's
 * events to JavaScript through RCTEventEmitter. setupLayout keeps that container measured and laid
 * out at full display size on every frame while it is attached.
 */
package com.map

import android.content.res.Resources
import android.os.Bundle
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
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
import java.util.Collections
import java.util.WeakHashMap

class MapManager(private val reactContext: ReactApplicationContext) : ViewGroupManager<ConstraintLayout>() {

    override fun getName() = "MapController"

    private var assets: ReadableMap? = null
    private var flightDetails: ReadableMap? = null
    private var resource: ReadableMap? = null
    private var shareFlightInfo: ReadableMap? = null
    private var currentTheme = ""
    /**
     * The views are held weakly so they can still be garbage-collected; membership marks which
     * containers already have a frame callback.
     */
    private val layoutViews: MutableSet<View> = Collections.newSetFromMap(WeakHashMap<View, Boolean>())
    private fun sendEvent(reactContext: ReactContext, id: Int, eventName: String, params: WritableMap) {
        reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(id, eventName, params)
    }

    override fun createViewInstance(reactContext: ThemedReactContext): ConstraintLayout {
        return ConstraintLayout(reactContext)
    }

    override fun getCommandsMap(): Map<String, Int> {
        return mapOf("create" to 1)
    }

    override fun receiveCommand(root: ConstraintLayout, commandId: String, args: ReadableArray?) {
        super.receiveCommand(root, commandId, args)
        // args must be non-null and carry the target React view id first, otherwise requireNotNull
        // throws IllegalArgumentException.
        val reactNativeViewId = requireNotNull(args).getInt(0)

        // A non-numeric commandId throws NumberFormatException, and numbers other than 1 do
        // nothing.
        when (commandId.toInt()) {
            1 -> createFragment(root, reactNativeViewId)
        }
    }

    @ReactProp(name = "flightDetails")
    fun setFlightDetails(view: ConstraintLayout, sources: ReadableMap) {
        this.flightDetails = sources
    }

    @ReactProp(name = "resource")
    fun setResource(view: ConstraintLayout, resource: ReadableMap?) {
        this.resource = resource
    }

    @ReactProp(name = "assets")
    fun setAssets(view: ConstraintLayout, assets: ReadableMap) {
        this.assets = assets
    }

    @ReactProp(name = "shareFlightInfo")
    fun setShareFlightInfo(view: ConstraintLayout, shareFlightInfo: ReadableMap) {
        this.shareFlightInfo = shareFlightInfo
    }

    @ReactProp(name = "currentTheme")
    fun setCurrentTheme(view: ConstraintLayout, currentTheme: String?) {
        this.currentTheme = currentTheme ?: ""
    }

    fun createFragment(root: ConstraintLayout, reactNativeViewId: Int = 0) {
        // The id must name a ViewGroup inside root; otherwise findViewById returns null and the !!
        // throws.
        val parentView = root.findViewById<ViewGroup>(reactNativeViewId)!!

        setupLayout(parentView)

        val myFragment = FlightDetailsFragment { i, eventName, map ->
            sendEvent(reactContext, i, eventName, map)
        }

        val bundle = Bundle()
        // A prop that was never set is written as the string null, since toString on a null
        // ReadableMap returns that; the fragment receives strings, not maps.
        bundle.putString("flightDetails", flightDetails.toString())
        bundle.putString("resource", resource.toString())
        bundle.putString("assets", assets.toString())
        bundle.putString("shareFlightInfo", shareFlightInfo.toString())
        bundle.putString("currentTheme", currentTheme)

        myFragment.arguments = bundle
        val activity = reactContext.currentActivity as FragmentActivity
        activity.supportFragmentManager
            .beginTransaction()
            .replace(reactNativeViewId, myFragment, reactNativeViewId.toString())
            .commit()
    }

    fun setupLayout(view: View) {
        // A view that is already registered returns early, so repeated create calls on one
        // container never stack frame callbacks.
        if (!layoutViews.add(view)) return
        // The callback reposts itself every frame so layout runs continuously, and
        // dispatchOnGlobalLayout lets global-layout listeners in the fragment react as if the
        // system had laid out the tree.
        val callback = object: Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                manuallyLayoutChildren(view)
                view.viewTreeObserver.dispatchOnGlobalLayout()
                Choreographer.getInstance().postFrameCallback(this)
            }
        }
        view.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                Choreographer.getInstance().postFrameCallback(callback)
            }

            override fun onViewDetachedFromWindow(v: View) {
                Choreographer.getInstance().removeFrameCallback(callback)
            }
        })
        // This covers a view that is already attached, for which onViewAttachedToWindow would not
        // fire until it was detached and reattached.
        if (view.isAttachedToWindow) {
            Choreographer.getInstance().postFrameCallback(callback)
        }
    }

    /**
     * The parent's size is ignored: on a 1080 by 2340 display the view is measured at exactly 1080
     * by 2340 and placed at 0,0.
     */
    private fun manuallyLayoutChildren(view: View) {
        // Size the view to the full display
        val width = Resources.getSystem().displayMetrics.widthPixels
        val height = Resources.getSystem().displayMetrics.heightPixels
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))

        view.layout(0, 0,  width, height)
    }

    /**
     * Each name is registered as a bubbling event whose JavaScript prop has the same name, and
     * sendEvent must use these names for a handler to receive the event.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        return mapOf(
            "onBackButtonPress" to mapOf("phasedRegistrationNames" to mapOf("bubbled" to "onBackButtonPress")),
            "onShareButtonPress" to mapOf("phasedRegistrationNames" to mapOf("bubbled" to "onShareButtonPress")),
            "onNotificationsButtonPress" to mapOf("phasedRegistrationNames" to mapOf("bubbled" to "onNotificationsButtonPress")),
            "onWatchlistButtonPress" to mapOf("phasedRegistrationNames" to mapOf("bubbled" to "onWatchlistButtonPress")),
            "onTrackButtonPress" to mapOf("phasedRegistrationNames" to mapOf("bubbled" to "onTrackButtonPress")),
            "onLinkPress" to mapOf("phasedRegistrationNames" to mapOf("bubbled" to "onLinkPress"))
        )
    }
}
