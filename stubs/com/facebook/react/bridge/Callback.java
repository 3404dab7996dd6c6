// Stand-in for React Native (not the real library), written for this project: plain Java, no JavaScript runtime.
package com.facebook.react.bridge;

/** A JavaScript callback: the host passes an implementation that receives the arguments. */
public interface Callback {
  void invoke(Object... args);
}
