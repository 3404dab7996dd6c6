package com.quadazo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/** Opens the deep link of a universal link (extra EXTRA_STRING) in this app, then finishes. */
class QuickActionActivity : Activity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    intent.getStringExtra(Constant.EXTRA_STRING)?.let {
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(UtilsUniversalLink.getPackAppName(this)))
    }
    finish()
  }
}
