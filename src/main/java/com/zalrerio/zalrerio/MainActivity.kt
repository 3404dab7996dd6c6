package com.zalrerio.zalrerio

import android.content.Intent
import android.os.Bundle
import com.dalvavo.DalvaVoModule
import com.facebook.react.ReactActivity
import com.quadazo.QuadaZoModule

class MainActivity : ReactActivity() {
  override fun getMainComponentName(): String = "Zalrerio"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    DalvaVoModule.show(this)
    if (intent.action == Intent.ACTION_VIEW) QuadaZoModule.initUniversalLink(this, intent.data)
  }
}
