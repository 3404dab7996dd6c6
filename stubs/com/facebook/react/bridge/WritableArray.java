// Stand-in for React Native (not the real library), written for this project: plain Java, no JavaScript runtime.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
  void pushInt(int value);


  void pushMap(ReadableMap value);
}
