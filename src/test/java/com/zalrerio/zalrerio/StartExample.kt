package com.zalrerio.zalrerio

import android.os.Looper
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The start of the program: Android starts MainApplication and MainActivity, React Native makes every package's
 * modules through the ReactNativeHost, and this plays the JavaScript's part: it reads the calls
 * [{"module", "method", "args"}] from the file given as -Dcalls=…, invokes each @ReactMethod and prints each
 * callback, promise result and event that comes back.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
  @Test
  fun run() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val instanceManager = (activity.application as ReactApplication).reactNativeHost.reactInstanceManager
    instanceManager.currentReactContext.addJSEventListener { _, name, data -> println("event $name: $data") }
    val calls = Gson().fromJson(File(System.getProperty("calls", "example/calls.json")).readText(), List::class.java)
    for (call in calls.map { it as Map<*, *> }) {
      val label = "${call["module"]}.${call["method"]}"
      val module = instanceManager.getNativeModule(call["module"] as String) ?: error("no module ${call["module"]}")
      val method = module.javaClass.methods.first { it.name == call["method"] && it.isAnnotationPresent(ReactMethod::class.java) }
      val args = (call["args"] as List<*>?).orEmpty().iterator()
      var answered = false
      val reply = Callback { values -> answered = true; println("$label -> ${values.joinToString()}") }
      val parameters = method.parameterTypes.map { type ->
        when (type) {
          Callback::class.java -> reply
          Promise::class.java -> PromiseImpl(reply, Callback { values -> answered = true; println("$label rejected: ${values.joinToString()}") })
          else -> fromJson(args.next(), type)
        }
      }
      println("call $label")
      method.invoke(module, *parameters.toTypedArray())
      val deadline = System.currentTimeMillis() + 5000
      val waits = method.parameterTypes.any { it == Callback::class.java || it == Promise::class.java }
      do {
        shadowOf(Looper.getMainLooper()).idle()
        if (waits && !answered) Thread.sleep(20)
      } while (waits && !answered && System.currentTimeMillis() < deadline)
    }
  }

  private fun fromJson(value: Any?, type: Class<*>): Any? = when {
    value == null -> null
    type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType -> (value as Number).toInt()
    type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType -> (value as Number).toDouble()
    type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType -> (value as Number).toFloat()
    ReadableMap::class.java.isAssignableFrom(type) -> Arguments.makeNativeMap(value as Map<String, Any?>)
    ReadableArray::class.java.isAssignableFrom(type) -> Arguments.makeNativeArray(value as List<*>)
    else -> value
  }
}
