/*
 * Passes screen-brightness requests from React Native to Android and reports each outcome through
 * the callback as a map with a "status" key. Reading and setting brightness both first check
 * whether the app may write system settings. If it may not, a warning dialog lets the user open
 * the system settings screen, deny, or continue. Setting brightness switches the system brightness
 * mode to manual and then changes the current activity window's brightness.
 */
package com.telsavo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.WindowManager.LayoutParams
import androidx.fragment.app.FragmentActivity
import com.telsavo.components.WarningPermissionsBrightnessDialog
import com.telsavo.data.Resource
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableNativeMap

/**
 * Each public request reports through callback, but a request can end with no call, for example
 * when there is no current activity.
 */
class Brightness(internal val context: ReactApplicationContext,
                 private val currentTheme: String? = null,
                 private val resource: Resource? = null,
                 internal val callback: (WritableNativeMap) -> Unit
) : BaseActivityEventListener() {

    private var systemLayoutAttributes: LayoutParams? = null

    /**
     * Read by sowWarningDialog and assigned at the start of getCurrentBrightness and
     * adjustScreenBrightnessTo, with a new Resource when none was passed in.
     */
    private lateinit var resourceBrightness: Resource

    enum class StatusPermissions {
        NOT_DETERMINED,
        DENIED,
        ACCEPTED
    }

    /**
     * Reports ACCEPTED when system settings can be written, and DENIED otherwise, including when
     * no activity is attached.
     */
    fun askBrightnessPermission () {
        val permissionStatus = validatePermission()
        if (permissionStatus) {
            callback(buildOnGetPermissions(StatusPermissions.ACCEPTED))
        } else if (!permissionStatus) {
            callback(buildOnGetPermissions(StatusPermissions.DENIED))
        } else {
            callback(buildOnGetPermissions(StatusPermissions.NOT_DETERMINED))
        }
    }

    /**
     * With no current activity this returns false without asking the system.
     */
    private fun validatePermission (): Boolean {
        return if (context.currentActivity != null) {
            val activity = context.currentActivity

            Settings.System.canWrite(activity!!.applicationContext)
        } else {
            false
        }
    }

    /**
     * Without permission the value is read only from the dialog's continue action, so the callback
     * comes after the user acts.
     */
    fun getCurrentBrightness() {
        resourceBrightness = resource ?: Resource()

        val activity = context.currentActivity
        if (validatePermission()) {
            getCurrentBrightnessWithPermission()
        } else {
            sowWarningDialog(false)
        }
    }


    /**
     * The value goes to the window's screenBrightness, where Android treats 0 to 1 as a level, so
     * 0.4 becomes 0.4f.
     */
    fun adjustScreenBrightnessTo (brightnessValue: Double) {
        resourceBrightness = resource ?: Resource()

        if (validatePermission()){
            val activity = context.currentActivity

            if (activity != null) {
                changeScreenBrightnessTo(activity, brightnessValue.toFloat())

                // This map carries only status ACCEPTED, not the value that was set.
                callback(buildOnSetBrightness())
            }
        } else {
            sowWarningDialog(true, brightnessValue)
        }
    }

    internal fun getCurrentBrightnessWithPermission () {
        val activity = context.currentActivity

        // The dialog's continue action also calls this, so permission is checked again, and
        // nothing is reported if it is still missing.
        if (validatePermission()) {
            // System brightness is stored as 0..255, reported as 0..1
            val currentBrightness = Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255.0

            callback(buildOnGetBrightness(currentBrightness))
        }
    }

    /**
     * The three actions are open settings, deny and continue, and brightnessValue is used only
     * when isAdjustBrightness is true.
     */
    private fun sowWarningDialog (isAdjustBrightness: Boolean, brightnessValue: Double? = null) {
        val dialogWarningBrightnessPermissions = WarningPermissionsBrightnessDialog.newInstance(
            resourceBrightness,
            currentTheme != null && currentTheme == "dark",
            {
                val activity = context.currentActivity

                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                // The package: URI makes the settings screen open on this app's entry.
                intent.data = Uri.parse("package:${activity?.packageName}")
                activity?.startActivity(intent)
            },
            {
                callback(buildOnDenyBrightness())
            },
            {
                if (isAdjustBrightness) {
                    val activity = context.currentActivity
                    if (activity != null && brightnessValue != null) {
                        changeScreenBrightnessTo(activity, brightnessValue.toFloat())

                        callback(buildOnSetBrightness())
                    }
                } else {
                    getCurrentBrightnessWithPermission()
                }
            }
        )
        // The dialog needs a FragmentActivity's fragment manager, and any other activity ends the
        // request silently.
        val activity = context.currentActivity as? FragmentActivity ?: return
        val fragmentManager = activity.supportFragmentManager

        // After state is saved, show would throw IllegalStateException, so the show is posted to
        // the main looper and skipped if state is still saved then.
        if (!fragmentManager.isStateSaved) {
            dialogWarningBrightnessPermissions.show(fragmentManager, "WarningPermissionsBrightnessDialog")
        } else Handler(Looper.getMainLooper()).post {
            if (!fragmentManager.isStateSaved) {
                dialogWarningBrightnessPermissions.show(fragmentManager, "WarningPermissionsBrightnessDialog")
            }
        }
    }

    internal fun changeScreenBrightnessTo(activity: Activity, value: Float) {
        // This writes a system-wide setting and needs the write-settings permission.
        Settings.System.putInt(
            activity.applicationContext?.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
        );
        // Assigning the attributes back is what makes the window apply the new brightness.
        val layout: LayoutParams? = activity.window?.attributes

        layout?.screenBrightness = value
        activity.window?.attributes = layout
    }
    /**
     * The status is the enum name, such as "ACCEPTED".
     */
    private fun buildOnGetPermissions(status: StatusPermissions): WritableNativeMap {
        val response = WritableNativeMap()

        response.putString("status", status.name)
        println("buildOnGetPermissions => ${status.name}")
        return response
    }
    private fun buildOnGetBrightness(brightnessValue: Double): WritableNativeMap {
        val response = WritableNativeMap()
        response.putDouble("brightnessValue", brightnessValue)
        response.putString("status", "ACCEPTED")
        println("getBrightness: buildOnSuccess")
        return response
    }
    internal fun buildOnSetBrightness(): WritableNativeMap {
        val response = WritableNativeMap()
        response.putString("status", "ACCEPTED")
        println("getBrightness: buildOnError")
        return response
    }
    private fun buildOnDenyBrightness(): WritableNativeMap {
        val response = WritableNativeMap()
        response.putString("status", "DENIED")
        println("getBrightness: buildOnError")
        return response
    }
}
