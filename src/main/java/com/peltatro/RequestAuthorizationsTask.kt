/*
 * Reads a shared, atomically held authorization request and either shows a confirmation dialog
 * whose chosen status resolves the React promise, or passes the promise to CheckPermissions.
 */
package com.peltatro

import androidx.fragment.app.FragmentActivity
import com.peltatro.data.model.AmNotificationAuthRequest
import com.peltatro.ui.DialogComponent
import com.peltatro.utils.CheckPermissions
import com.facebook.react.bridge.Promise
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/* Shows the settings dialog when the request asks for it, otherwise requests the permissions directly */
internal class RequestAuthorizationsTask(
  private val dataPermissions: AtomicReference<AmNotificationAuthRequest?>,
  private val module: PeltaTroModule,
  private val promise: Promise
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    println("requestAuthorizations:  ${dataPermissions.get()?.openSettings}")
    // Comparing with true sends a missing request or a null flag to the else branch.
    if(dataPermissions.get()?.openSettings == true){
      val activity = module.reactContext.currentActivity as FragmentActivity
      val fragmentManager = activity.supportFragmentManager

      // The dialog appears only when a message is configured; without one, the elvis falls back to
      // CheckPermissions with false instead of true.
      dataPermissions.get()?.dialogConfig?.message?.let {
        // The callback resolves the promise with the result's "status" string.
        DialogComponent.newInstance(dataPermissions.get()?.dialogConfig?.title,it,dataPermissions.get()?.dialogConfig?.continueBtn,dataPermissions.get()?.dialogConfig?.cancelBtn) { result -> promise.resolve(result.getString("status")) }.show(activity.supportFragmentManager,"DialogComponent")
      } ?: CheckPermissions(module.reactContext,promise).getPermissions(false)
      return
    }else{
      CheckPermissions(module.reactContext,promise).getPermissions(true)
    }
  }
}
