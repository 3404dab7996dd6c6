// Stand-in for React Native (not the real library), written for this project: plain Java, no JavaScript runtime.
package com.facebook.react.modules.core;

public interface PermissionListener {
  /** Returns true when the listener has handled the answer and is done. */
  boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
