// Stand-in for React Native (not the real library), written for this project: plain Java, no JavaScript runtime.
package com.facebook.react;

/** Implemented by the app's Application. */
public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}
