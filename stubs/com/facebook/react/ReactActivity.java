// Stand-in for React Native (not the real library), written for this project: plain Java, no JavaScript runtime.
package com.facebook.react;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;

/**
 * The host activity: makes the React instance of a ReactApplication, is the context's current activity from
 * resume to destroy, and passes activity results and permission answers on.
 */
public abstract class ReactActivity extends FragmentActivity implements PermissionAwareActivity {
  private PermissionListener permissionListener;

  /** The JavaScript component this activity shows. */
  protected String getMainComponentName() {
    return null;
  }

  protected final ReactInstanceManager getReactInstanceManager() {
    return getApplication() instanceof ReactApplication
        ? ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager()
        : null;
  }

  private ReactContext reactContext() {
    ReactInstanceManager manager = getReactInstanceManager();
    return manager == null ? null : manager.getCurrentReactContext();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getReactInstanceManager();
  }

  @Override
  protected void onResume() {
    super.onResume();
    ReactContext context = reactContext();
    if (context != null) context.setCurrentActivity(this);
  }

  @Override
  protected void onDestroy() {
    ReactContext context = reactContext();
    if (context != null && context.getCurrentActivity() == this) context.setCurrentActivity(null);
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    ReactContext context = reactContext();
    if (context != null) context.onActivityResult(this, requestCode, resultCode, data);
  }

  @Override
  public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
    permissionListener = listener;
    requestPermissions(permissions, requestCode);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (permissionListener != null
        && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
      permissionListener = null;
    }
  }
}
