/*
 * Holds one mutable current flag; init overwrites the false default with the constructor argument.
 */
package com.zalrerio.zalrerio.amwidgets.data

class PaginationItem (current: Boolean) {
    var current : Boolean = false
    init {
        this.current = current
    }
}
