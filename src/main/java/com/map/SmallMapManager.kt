/*
 * Exposes a native map screen to React Native as a view manager. JS first sets the size, airport,
 * assets and theme props, then sends the "create" command with a React view id. The command finds
 * that view and starts a per-frame layout loop on it. It then packs the stored props into a Bundle
 * and places a MapSmallScreen fragment in the view through the activity's fragment manager. Props
 * are kept on the manager, not per view, so they must be set before the command, and the
 * fragment's events reach JS through RCTEventEmitter.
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
import com.facebook.react.uimanager.annotations.ReactPropGroup
import com.facebook.react.uimanager.events.RCTEventEmitter
import java.util.Collections
import java.util.WeakHashMap

class SmallMapManager(private val reactContext: ReactApplicationContext) :
    ViewGroupManager<ConstraintLayout>() {

    /**
     * Stored on the manager instance, so every view it manages shares the values last set; null
     * until a positive size arrives.
     */
    private var propWidth: Int? = null
    private var propHeight: Int? = null
    private var airport: ReadableMap? = null
    private var assets: ReadableMap? = null
    private var currentTheme = ""
    /**
     * Views that already have a frame loop; backed by a WeakHashMap so the set alone does not keep
     * a view from being garbage collected.
     */
    private val layoutViews: MutableSet<View> = Collections.newSetFromMap(WeakHashMap<View, Boolean>())

    private fun sendEvent(reactContext: ReactContext, id: Int, eventName: String, params: WritableMap?) {
        reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(id, eventName, params)
    }

    override fun getName(): String = REACT_CLASS

    override fun createViewInstance(reactContext: ThemedReactContext): ConstraintLayout {
        return ConstraintLayout(reactContext)
    }

    override fun getCommandsMap(): Map<String, Int>? = mapOf("create" to COMMAND_CREATE)

    /**
     * Expects args[0] to be the React view id; a null args array fails requireNotNull, a
     * non-numeric command id throws from toInt, and ids other than COMMAND_CREATE do nothing here.
     */
    override fun receiveCommand(root: ConstraintLayout, commandId: String, args: ReadableArray?) {
        super.receiveCommand(root, commandId, args)
        val reactNativeViewId = requireNotNull(args).getInt(0)
        val commandIdInt = commandId.toInt()
        when (commandIdInt) {
            COMMAND_CREATE -> createFragment(root, reactNativeViewId)
        }
    }

    @ReactPropGroup(names = ["width", "height"], customType = "Style")
    fun setStyle(view: ConstraintLayout, index: Int, value: Int) {
        // Index follows the order of names in the annotation: 0 is width, 1 is height; zero or
        // negative values are skipped, keeping the earlier value.
        if (index == 0 && value > 0)
            propWidth = value
        if (index == 1 && value > 0)
            propHeight = value
    }

    @ReactProp(name = "assets")
    fun setAssets(view: ConstraintLayout, assets: ReadableMap) {
        this.assets = assets
    }

    @ReactProp(name = "airport")
    fun setAirport(view: ConstraintLayout, airport: ReadableMap) {
        this.airport = airport
    }

    @ReactProp(name = "currentTheme")
    fun setCurrentTheme(view: ConstraintLayout, currentTheme: String?) {
        this.currentTheme = currentTheme ?: ""
    }

    fun createFragment(root: ConstraintLayout, reactNativeViewId: Int = 0) {
        // Throws if no view with that id is under root; the same id then serves as the fragment
        // container and its tag.
        val parentView = root.findViewById<ViewGroup>(reactNativeViewId)!!
        setupLayout(parentView)
        val screen = MapSmallScreen(reactContext) { id, eventName, params ->
            sendEvent(reactContext, id, eventName, params)
        }
        val bundle = Bundle()
        // A prop never set is written as the text "null", since toString is called on a null
        // reference.
        bundle.putString("assets", assets.toString())
        bundle.putString("airport", airport.toString())
        bundle.putString("width", propWidth.toString())
        bundle.putString("height", propHeight.toString())
        bundle.putString("currentTheme", currentTheme)
        screen.arguments = bundle
        // The cast fails unless the current activity is a FragmentActivity; commit schedules the
        // transaction rather than running it at once.
        val activity = reactContext.currentActivity as FragmentActivity
        activity.supportFragmentManager
            .beginTransaction()
            .replace(reactNativeViewId, screen, reactNativeViewId.toString())
            .commit()
    }

    fun setupLayout(view: View) {
        // add returns false for a view already in the set, so each view gets only one frame loop.
        if (!layoutViews.add(view)) return
        // Reposts itself every frame, so while attached the view is measured, laid out and its
        // global layout listeners notified once per frame.
        val callback = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                manuallyLayoutChildren(view)
                view.viewTreeObserver.dispatchOnGlobalLayout()
                Choreographer.getInstance().postFrameCallback(this)
            }
        }
        // Starts the loop on attach and removes it on detach, so no frames run for a view off the
        // window.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                Choreographer.getInstance().postFrameCallback(callback)
            }

            override fun onViewDetachedFromWindow(v: View) {
                Choreographer.getInstance().removeFrameCallback(callback)
            }
        })
        // Covers a view that is already attached, whose attach listener will not fire for that
        // attach.
        if (view.isAttachedToWindow) {
            Choreographer.getInstance().postFrameCallback(callback)
        }
    }

    private fun manuallyLayoutChildren(view: View) {
        var width = 0
        var height = 0
        // Both props must be positive or both fall back to the display size; e.g. width 300 with
        // height never set yields widthPixels by heightPixels of the system display.
        if (propWidth != null && (propWidth ?: 0) > 0 && propHeight != null && (propHeight ?: 0) > 0) {
            width = requireNotNull(propWidth)
            height = requireNotNull(propHeight)
        } else {
            width = Resources.getSystem().displayMetrics.widthPixels
            height = Resources.getSystem().displayMetrics.heightPixels
        }
        // EXACTLY specs force this size whatever the children ask for; layout then places the view
        // at its parent's origin.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
    }

    /**
     * Lets JS receive onValidatePermissions events sent through sendEvent under a bubbling prop of
     * the same name.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        return mapOf(
            "onValidatePermissions" to mapOf(
                "phasedRegistrationNames" to mapOf(
                    "bubbled" to "onValidatePermissions"
                )
            )
        )
    }

    private companion object {
        /**
         * Name JS uses to find this manager; COMMAND_CREATE is the number mapped to "create" in
         * getCommandsMap.
         */
        private const val REACT_CLASS = "SmallMapController"
        private const val COMMAND_CREATE = 1
    }
}
