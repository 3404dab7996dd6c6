// Stand-in for React Native (not the real library), written for this project: plain Java, no JavaScript runtime.
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
  /** Events for JavaScript's DeviceEventEmitter; ReactContext.getJSModule hands out the implementation. */
  public interface RCTDeviceEventEmitter {
    void emit(String eventName, Object data);
  }
}
