// Stand-in for React Native (not the real library), written for this project: plain Java, no JavaScript runtime.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The context that modules and views see. The host (ReactActivity, tests) sets the current activity and passes
 * activity results on; what the code sends to JavaScript reaches the listeners added with addJSEventListener.
 */
public class ReactContext extends ContextWrapper {
  /** Receives each event sent to JavaScript: viewTag is null for device events (RCTDeviceEventEmitter). */
  public interface JSEventListener {
    void onEvent(Integer viewTag, String eventName, Object data);
  }

  private final List<ActivityEventListener> activityEventListeners = new CopyOnWriteArrayList<>();
  private final List<JSEventListener> jsEventListeners = new CopyOnWriteArrayList<>();
  private final Map<Class<?>, Object> jsModules = new HashMap<>();
  private Activity mCurrentActivity;

  public ReactContext(Context base) {
    super(base);
    jsModules.put(DeviceEventManagerModule.RCTDeviceEventEmitter.class,
        (DeviceEventManagerModule.RCTDeviceEventEmitter) (eventName, data) -> sendToJS(null, eventName, data));
    jsModules.put(RCTEventEmitter.class,
        (RCTEventEmitter) (targetTag, eventName, event) -> sendToJS(targetTag, eventName, event));
  }

  public Activity getCurrentActivity() {
    return mCurrentActivity;
  }

  /** Host side: the activity that is in front (ReactActivity sets itself on resume). */
  public void setCurrentActivity(Activity activity) {
    mCurrentActivity = activity;
  }

  public void addActivityEventListener(ActivityEventListener listener) {
    activityEventListeners.add(listener);
  }

  /** Host side: passes an activity result to the listeners. */
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    for (ActivityEventListener listener : activityEventListeners) {
      listener.onActivityResult(activity, requestCode, resultCode, data);
    }
  }

  @SuppressWarnings("unchecked")
  public <T> T getJSModule(Class<T> jsInterface) {
    T module = (T) jsModules.get(jsInterface);
    if (module == null) throw new IllegalArgumentException("No JavaScript module " + jsInterface.getName());
    return module;
  }

  /** Host side: listens to what the native code sends to JavaScript. */
  public void addJSEventListener(JSEventListener listener) {
    jsEventListeners.add(listener);
  }

  public void removeJSEventListener(JSEventListener listener) {
    jsEventListeners.remove(listener);
  }

  private void sendToJS(Integer viewTag, String eventName, Object data) {
    for (JSEventListener listener : jsEventListeners) listener.onEvent(viewTag, eventName, data);
  }
}
