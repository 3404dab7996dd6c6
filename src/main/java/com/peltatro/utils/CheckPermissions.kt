/*
 * Resolves one React Native promise with the name of a notification permission status.
 * getPermissions checks POST_NOTIFICATIONS and resolves ACCEPTED if it is granted and DENIED if
 * the system would show a rationale. Otherwise it either asks the current activity for the
 * permission, when view is true, or resolves NOT_DETERMINED. When it does ask, the instance passes
 * itself as the PermissionListener, so onRequestPermissionsResult resolves that same promise with
 * the outcome.
 */
package com.peltatro.utils

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class CheckPermissions(
  private val context: ReactApplicationContext,
  private val promise: Promise,
) : BaseActivityEventListener(
    ),
  PermissionListener {
  enum class StatusPermissions {
    NOT_DETERMINED,
    DENIED,
    ACCEPTED
  }

  private val parentJob = Job()
  private val coroutineContext: CoroutineContext get() = parentJob + Dispatchers.IO
  private val scope = CoroutineScope(coroutineContext)

  private val permissions =
    arrayOf(Manifest.permission.POST_NOTIFICATIONS)

  /**
   * Set to the caller's flag only right before the system request is launched.
   */
  private var view: Boolean? = false;

  fun getPermissions(view: Boolean? = false) {
    if (ActivityCompat.checkSelfPermission(
        context,
        Manifest.permission.POST_NOTIFICATIONS
      ) == PackageManager.PERMISSION_GRANTED
    ) {
      if (view == true) {
        buildOnPermissions(StatusPermissions.ACCEPTED)
      } else {
        buildOnPermissions(StatusPermissions.ACCEPTED)
      }
    } else {
      // Needs an attached activity; the !! throws a NullPointerException when currentActivity is
      // null.
      if (ActivityCompat.shouldShowRequestPermissionRationale(
          context.currentActivity!!,
          Manifest.permission.POST_NOTIFICATIONS
        )
      ) {
        // Android reports a rationale after the user has refused before, so this case resolves
        // DENIED without prompting again.
        buildOnPermissions(StatusPermissions.DENIED)
      } else {
        if (view == true) {
          // The cast requires the current activity to implement PermissionAwareActivity, and this
          // instance receives the result as the listener.
          this.view = view
          (context.currentActivity as PermissionAwareActivity).requestPermissions(
            permissions,
            Constants.REQUEST_CODE_NOTIFICATIONS,
            this
          )
        } else {
          // Not granted, no prior refusal and no prompt requested, so the status is left
          // undecided.
          buildOnPermissions(StatusPermissions.NOT_DETERMINED)
        }
      }
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ): Boolean {
    // Only results carrying REQUEST_CODE_NOTIFICATIONS (777) are interpreted, and any other
    // request code resolves NOT_DETERMINED.
    if (requestCode == Constants.REQUEST_CODE_NOTIFICATIONS) {
      // An empty grantResults array, as with an interrupted request, counts as DENIED. Otherwise
      // the first entry decides, because only one permission is requested.
      if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        if (view == true) {
          buildOnPermissions(StatusPermissions.ACCEPTED)
        } else {
          buildOnPermissions(StatusPermissions.ACCEPTED)
        }
      } else {
        if (view == true) {
          buildOnPermissions(StatusPermissions.DENIED)
        } else {
          buildOnPermissions(StatusPermissions.DENIED)
        }
      }
    } else {
      buildOnPermissions(StatusPermissions.NOT_DETERMINED)
    }

    // Returning true tells the activity that this listener can be removed.
    return true
  }

  /**
   * Resolves the promise with the enum name, for example "ACCEPTED", and logs it. The map it
   * returns stays empty.
   */
  private fun buildOnPermissions(status: StatusPermissions): WritableNativeMap {
    val map = WritableNativeMap()
    promise.resolve(status.name);
    println("buildOnPermissions => " + status.name)
    return map
  }
}
