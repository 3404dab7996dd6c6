/*
 * Groups four integer sizes with no defaults, so every value must be supplied.
 */
package com.map.data

data class ScreenSize(
    val statusBar: Int,
    val rootSize: Int,
    val navigationBar: Int,
    val fullScreen: Int
)
