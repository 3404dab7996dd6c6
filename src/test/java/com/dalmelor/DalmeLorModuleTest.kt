package com.dalmelor

import android.app.AppOpsManager
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DalmeLorModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = activityController.get()
    private val results = mutableListOf<ReadableMap>()
    private val callback = Callback { args -> results += args[0] as ReadableMap }
    private lateinit var module: DalmeLorModule

    @Before
    fun setUp() {
        val context = ReactApplicationContext(app)
        context.setCurrentActivity(activity)
        module = DalmeLorPackage().createNativeModules(context).single() as DalmeLorModule
    }

    private fun allowWriteSettings(allowed: Boolean) {
        val appOps = app.getSystemService(AppOpsManager::class.java)
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName,
            if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun status() = results.last().getString("status")

    private fun dialog() = activity.supportFragmentManager
        .findFragmentByTag("WarningPermissionsBrightnessDialog") as DialogFragment?

    @Test
    fun askBrightnessPermissionReportsWhetherSettingsMayBeWritten() {
        allowWriteSettings(true)
        module.askBrightnessPermission(callback); idle()
        assertEquals("ACCEPTED", status())
        allowWriteSettings(false)
        module.askBrightnessPermission(callback); idle()
        assertEquals("DENIED", status())
    }

    @Test
    fun getCurrentBrightnessReadsTheSystemBrightnessAndLeavesAutoOn() {
        allowWriteSettings(true)
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 51)
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
            Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
        module.getCurrentBrightness(null, null, callback); idle()
        assertEquals(0.2, results.single().getDouble("brightnessValue"), 1e-9)
        assertEquals("ACCEPTED", status())
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC,
            Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE))
    }

    @Test
    fun withoutPermissionTheDialogAsksAndRetriesWhenTheUserComesBackAllowed() {
        allowWriteSettings(false)
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255)
        val resource = Arguments.makeNativeMap(mapOf("CKI_BRIGHTNESS_PERMISSION_MESSAGE" to "Let us dim the screen?"))
        module.getCurrentBrightness("dark", resource, callback); idle()
        val dialog = dialog()!!.requireDialog()
        assertEquals("Let us dim the screen?", dialog.requireViewById<TextView>(R.id.permissionMessage).text.toString())
        assertEquals(activity.getColor(R.color.blue), dialog.requireViewById<TextView>(R.id.btnOk).currentTextColor)

        dialog.requireViewById<TextView>(R.id.btnOk).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.action)
        assertEquals("package:${activity.packageName}", intent.dataString)
        assertEquals(0, results.size)

        allowWriteSettings(true)
        activityController.pause().resume(); idle()
        assertEquals(1.0, results.single().getDouble("brightnessValue"), 1e-9)
        assertNull(dialog())
    }

    @Test
    fun denyingTheDialogAnswersDenied() {
        allowWriteSettings(false)
        module.adjustScreenBrightnessTo(0.3, null, null, callback); idle()
        dialog()!!.requireDialog().requireViewById<TextView>(R.id.btnCancel).performClick(); idle()
        assertEquals("DENIED", status())
        assertNull(dialog())
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, activity.window.attributes.screenBrightness)
    }

    @Test
    fun adjustScreenBrightnessToSetsTheWindowBrightness() {
        allowWriteSettings(true)
        module.adjustScreenBrightnessTo(0.3, "light", null, callback); idle()
        assertEquals("ACCEPTED", status())
        assertEquals(0.3f, activity.window.attributes.screenBrightness)
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
            Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE))
    }

    @Test
    fun adjustScreenBrightnessNewToChangesTheWindowAndRestoreBringsTheOriginalBack() {
        module.adjustScreenBrightnessNewTo(0.8, null, null, callback)
        module.adjustScreenBrightnessNewTo(0.6, null, null, callback)
        assertEquals("change", status())
        assertEquals(0.6f, activity.window.attributes.screenBrightness)
        module.restoredScreenBrightnessNewTo(callback)
        assertEquals("restored", status())
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, activity.window.attributes.screenBrightness)
        module.restoredScreenBrightnessNewTo(callback)
        assertEquals(3, results.size)
    }

    @Test
    fun multiplyResolvesTheProduct() {
        var product: Any? = null
        module.multiply(3.0, 2.5, PromiseImpl({ args -> product = args[0] }, null))
        assertEquals(7.5, product)
    }
}
