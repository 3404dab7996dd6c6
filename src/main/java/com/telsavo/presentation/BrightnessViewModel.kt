/*
 * Exposes a bindable Resource to data binding, never yielding null to readers.
 */
package com.telsavo.presentation

import androidx.databinding.Bindable
import com.telsavo.data.Resource

class BrightnessViewModel : ObservableViewModel() {

    /**
     * Backing store: the getter substitutes a fresh empty Resource whenever this is null.
     */
    private var resourceValue : Resource? = null

    @get:Bindable
    @set:Bindable
    var resource : Resource?
        get() = resourceValue ?: Resource()
        set(value) {
            resourceValue = value
        }
}
