/*
 * Maps each notification category to the string identifier it carries.
 */
package com.peltatro.utils

enum class CategoryNotification(val value: String) {
  IMAGE("AmImagePreview"),
  DEFAULT("AmDefault"),
  CHECK_IN("CheckIn"),
}
