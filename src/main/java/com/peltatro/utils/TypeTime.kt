/*
 * Time units whose string values Utils.getTime converts to milliseconds.
 */
package com.peltatro.utils

enum class TypeTime(val value: String) {
  SECOND("second"),
  MINUTE("minute"),
  HOUR("hour"),
}
