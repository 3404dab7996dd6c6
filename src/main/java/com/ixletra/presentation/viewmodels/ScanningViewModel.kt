/*
 * Holds the scan screen's observable state for data binding. Each setter stores the new value and
 * then calls notifyPropertyChanged with its generated BR id, so bound views re-read the getter.
 * Callers assign the engine state, messages, flash support and resource, and the binding layer
 * reads them back.
 */
package com.ixletra.presentation.viewmodels

import androidx.databinding.Bindable
import com.ixdanex.BR
import com.ixletra.data.Resource
import com.ixletra.presentation.processor.EngineState

class ScanningViewModel : ObservableViewModel() {
    @get:Bindable
    var engineMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.engineMessage)
        }

    @get:Bindable
    var documentTypeTitle: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.documentTypeTitle)
        }

    @get:Bindable
    var documentTypeMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.documentTypeMessage)
        }

    @get:Bindable
    var isFlashSupported: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.flashSupported)
        }

    @get:Bindable
    var resource: Resource? = null
        get() {
            return field ?: Resource()
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.resource)
        }

    @get:Bindable
    var engineState: EngineState = EngineState.STARTING
        set(value) {
            field = value
            notifyPropertyChanged(BR.engineState)
        }

    @get:Bindable
    var isVisa: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.visa)
        }
}
