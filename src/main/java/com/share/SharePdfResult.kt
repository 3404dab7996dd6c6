/*
 * Handles a produced PDF file. A null file reports failure; otherwise the file becomes a URI via
 * the share manager's context, is shared as a PDF with the boarding pass text, and success is
 * reported.
 */
package com.share

import com.facebook.react.bridge.WritableMap
import com.share.data.MiraLioBoardingPass
import com.share.utils.Type
import com.share.utils.Utils
import com.share.utils.getUri
import java.io.File

class SharePdfResult(
  private val miraLioBoardingPass: MiraLioBoardingPass,
  private val shareManager: ShareManager,
  private val callback: (WritableMap) -> Unit
) : (File?) -> Unit {
  override fun invoke(result: File?) {
    if (result != null) {
      Utils.shareContent(
        miraLioBoardingPass.text,
        getUri(result, shareManager.context),
        Type.PDF,
        shareManager.context
      )
      callback(Utils.buildOnOk())
    } else {
      callback(Utils.buildOnFail())
    }
  }
}
