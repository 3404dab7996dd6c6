/*
 * Reports the camera permission state as a map whose status key holds one of the three
 * StatusPermissions names, sent through the callback given at construction. getPermissions checks
 * the current grant first. When the permission is neither granted nor flagged for a rationale and
 * view is true, it asks the current activity to request it with this object as listener. The
 * answer then comes back through onRequestPermissionsResult, which reports through the same
 * callback.
 */
package com.ixletra.utils

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener

class CheckPermissions(
  private val context: ReactApplicationContext, private val callback: (WritableNativeMap) -> Unit
) : BaseActivityEventListener(), PermissionListener {
  enum class StatusPermissions {
    NOT_DETERMINED, DENIED, ACCEPTED
  }

  private var permissions: Array<String> = arrayOf(
    Manifest.permission.CAMERA,
  )

  fun getPermissions(view: Boolean? = false) {
    if (ActivityCompat.checkSelfPermission(
        context,
        Manifest.permission.CAMERA
      ) == PackageManager.PERMISSION_GRANTED
    ) {
      callback(buildOnGetPermissions(StatusPermissions.ACCEPTED))
    } else {
      // A rationale flag means the user has already refused, so DENIED is reported without
      // prompting again; a null current activity makes the !! throw here.
      if (ActivityCompat.shouldShowRequestPermissionRationale(
          context.currentActivity!!,
          Manifest.permission.CAMERA
        )
      ) {
        callback(buildOnGetPermissions(StatusPermissions.DENIED))
      } else {
        if (view == true) {
          // The cast throws ClassCastException if the current activity does not implement
          // PermissionAwareActivity.
          val currPermissionAwareActivity =
            (context.currentActivity as PermissionAwareActivity)
          currPermissionAwareActivity.requestPermissions(
            permissions, Constants.REQUEST_CODE_CAMERA, this
          )
        } else {
          callback(buildOnGetPermissions(StatusPermissions.NOT_DETERMINED))
        }
      }
    }
  }

  private fun buildOnGetPermissions(status: StatusPermissions): WritableNativeMap {
    val event = WritableNativeMap()
    event.putString("status", status.name)
    return event
      .also { println("buildOnGetPermissions => $status") }
  }

  // callback when permission has been answered by user
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>?,
    grantResults: IntArray?
  ): Boolean {
    when (requestCode) {
      Constants.REQUEST_CODE_CAMERA -> {
        // Only the first grant result is read, matching the single CAMERA entry in permissions; a
        // null or empty result reports DENIED.
        if ((grantResults != null)
          && grantResults.isNotEmpty()
          && (grantResults[0] == PackageManager.PERMISSION_GRANTED)
        ) {
          callback(buildOnGetPermissions(StatusPermissions.ACCEPTED))
        } else {
          callback(buildOnGetPermissions(StatusPermissions.DENIED))
        }
        return true
      }
      else -> {
        // Any other request code still reports NOT_DETERMINED and returns true, so the result
        // counts as handled.
        callback(buildOnGetPermissions(StatusPermissions.NOT_DETERMINED))
        return true
      }
    }
  }
}
