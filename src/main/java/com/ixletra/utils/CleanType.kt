/*
 * Names four cleaning modes, two for text and two for numbers.
 */
package com.ixletra.utils

enum class CleanType {
  SIMPLE_TEXT,
  FULL_TEXT,
  SIMPLE_NUMBER,
  FULL_NUMBER
}
