/*
 * Alignment choices for spinner rows; the adapter only acts on START and END.
 */
package com.zalrerio.zalrerio.amwidgets.view.adapters

enum class GravityPosition {
    START,
    CENTER,
    END
}
