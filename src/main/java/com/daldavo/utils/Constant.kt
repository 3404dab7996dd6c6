/*
 * Shared string keys: a module name and the stored-configuration preference key.
 */
package com.daldavo.utils

class Constant {
  companion object {
    const val GET_NAME_MODULE = "VideoModule"
    const val DATA_CONFIGURATION = "DATA_CONFIGURATION"
  }
}
