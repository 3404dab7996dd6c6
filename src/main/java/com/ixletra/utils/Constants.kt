/*
 * Gathers shared string keys and integer codes as const values in a companion object. Other code
 * reads them as Constants.NAME without an instance, and the compiler inlines each value where it
 * is used.
 */
package com.ixletra.utils

class Constants {
  companion object {
  const val TEXT = "text"
  const val NATIONALITY = "nationality"
  const val PHASED_REGISTRATION_NAMES = "phasedRegistrationNames"
  const val DOCUMENT_NUMBER = "documentNumber"
  const val RED_NUMBER = "redNumber"
  const val DOCUMENT_TYPE_PROP = "documentType"
  const val ISSUE_COUNTRY = "issueCountry"
  const val RESOURCE_PROP = "resource"
  const val COMMAND_CREATE = 1
  const val REACT_MAP_CLASS = "ScanController"
  const val RESOURCE_NFC = "resource_nfc"
  const val DELEGATE_BACK_PROP = "onBackButtonPress"
  const val DELEGATE_INFO_PROP = "onInfoButtonPress"
  const val DELEGATE_DOCUMENT_CAPTURED = "onDocumentCaptured"
  const val DELEGATE_MANUAL_PROP = "onEnterManuallyButtonPress"
  const val DELEGATE_PERMISSION_CANCEL_PROP = "onPermissionCancel"
  const val CURRENT_THEME_PROP = "currentTheme"
  /**
   * CheckPermissions passes this code to requestPermissions and matches it in
   * onRequestPermissionsResult, so both sides depend on this one value.
   */
  const val REQUEST_CODE_CAMERA = 888
  const val SUCCESS_MESSAGE = "Permissions successful"
  const val STATUS = "status"
  const val BUBBLED = "bubbled"
  const val EXPIRATION_DATE = "expirationDate"

  const val TAG_LEVENSHTEIN : String = "DataInfoLevenshtein"
  }
}
