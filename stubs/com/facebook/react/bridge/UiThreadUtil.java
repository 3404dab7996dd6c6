// Stand-in for React Native (not the real library), written for this project: plain Java, no JavaScript runtime.
package com.facebook.react.bridge;

import android.os.Handler;
import android.os.Looper;

/** The UI thread is Android's main looper; like React Native, runOnUiThread always posts. */
public class UiThreadUtil {
  public static void runOnUiThread(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
