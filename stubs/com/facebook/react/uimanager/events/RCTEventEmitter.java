// Stand-in for React Native (not the real library), written for this project: plain Java, no JavaScript runtime.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.WritableMap;

/** Events of a view, for the JavaScript component with that view tag; ReactContext.getJSModule hands it out. */
public interface RCTEventEmitter {
  void receiveEvent(int targetTag, String eventName, WritableMap event);
}
