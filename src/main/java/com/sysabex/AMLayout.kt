/*
 * A ConstraintLayout subclass that adds no attributes, styling or behavior to its parent.
 */
package com.sysabex

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class AMLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

}
