// Stand-in for React Native (not the real library), written for this project: plain Java, no JavaScript runtime.
package com.facebook.react.bridge;

/** A JavaScript array. */
public interface ReadableArray {
  int size();

  int getInt(int index);


  ReadableMap getMap(int index);
}
