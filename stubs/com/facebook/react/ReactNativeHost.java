// Stand-in for React Native (not the real library), written for this project: plain Java, no JavaScript runtime.
package com.facebook.react;

import android.app.Application;
import java.util.List;

/** Holds the app's one ReactInstanceManager, made on first use from getPackages(). */
public abstract class ReactNativeHost {
  private final Application application;
  private ReactInstanceManager reactInstanceManager;

  protected ReactNativeHost(Application application) {
    this.application = application;
  }

  protected abstract List<ReactPackage> getPackages();

  public boolean getUseDeveloperSupport() {
    return false;
  }

  protected final Application getApplication() {
    return application;
  }

  public synchronized ReactInstanceManager getReactInstanceManager() {
    if (reactInstanceManager == null) reactInstanceManager = new ReactInstanceManager(application, getPackages());
    return reactInstanceManager;
  }
}
