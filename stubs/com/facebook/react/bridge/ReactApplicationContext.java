// Stand-in for React Native (not the real library), written for this project: plain Java, no JavaScript runtime.
package com.facebook.react.bridge;

import android.content.Context;

/** The one context of the app's React instance, over the Application. */
public class ReactApplicationContext extends ReactContext {
  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext());
  }
}
