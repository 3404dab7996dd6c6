// Stand-in for React Native (not the real library), written for this project: plain Java, no JavaScript runtime.
package com.facebook.react;

import android.content.Context;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Makes the ReactApplicationContext once, with the packages' modules and view managers, found by name. */
public class ReactInstanceManager {
  private final ReactApplicationContext reactContext;
  private final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
  private final Map<String, ViewManager<?, ?>> viewManagers = new LinkedHashMap<>();

  public ReactInstanceManager(Context context, List<ReactPackage> packages) {
    reactContext = new ReactApplicationContext(context);
    for (ReactPackage reactPackage : packages) {
      for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
        nativeModules.put(module.getName(), module);
      }
      for (ViewManager<?, ?> manager : reactPackage.createViewManagers(reactContext)) {
        viewManagers.put(manager.getName(), manager);
      }
    }
  }

  public ReactContext getCurrentReactContext() {
    return reactContext;
  }

  /** Host side: the module JavaScript knows by this name (its getName()), or null. */
  public NativeModule getNativeModule(String name) {
    return nativeModules.get(name);
  }

  /** Host side: the view manager for this JavaScript component name, or null. */
  public ViewManager<?, ?> getViewManager(String name) {
    return viewManagers.get(name);
  }
}
