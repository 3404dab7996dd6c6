/*
 * Observable view model that holds the bindable state of the flight screen. Each setter stores the
 * new value and then fires its BR id, so the binding adapters that depend on that property run
 * again. The resource and assets getters never return null: while unset, each read builds a new
 * default instance.
 */
package com.map.presentation

import androidx.databinding.Bindable

import com.fenlavio.BR
import com.map.Resource
import com.map.data.Assets
import com.map.data.FlightStatus

class FlightViewModel : ObservableViewModel() {
    @get:Bindable
    @set:Bindable
    var flight: FlightStatus = FlightStatus()
        set(value) {
            field = value
            notifyPropertyChanged(BR.flight)
        }

    /**
     * While the field is null, every read returns a new Resource(), so two reads do not share one
     * instance. Setting null brings back this behavior.
     */
    @get:Bindable
    @set:Bindable
    var resource: Resource? = null
        get() = field ?: Resource()
        set(value) {
            field = value
            notifyPropertyChanged(BR.resource)
        }

    @get:Bindable
    @set:Bindable
    var assets: Assets? = null
        get() = field ?: Assets()
        set(value) {
            field = value
            notifyPropertyChanged(BR.assets)
        }

    @get:Bindable
    @set:Bindable
    var isDataOk = false
        set(value) {
            field = value
            // The BR id is dataOk, without "is", following the data binding naming of boolean
            // getters that start with "is".
            notifyPropertyChanged(BR.dataOk)
        }

    @get:Bindable
    @set:Bindable
    var isCentered = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.centered)
        }

    /**
     * Variable that controls if the BottomSheet is in full screen
     *
     */
    @get:Bindable
    @set:Bindable
    var isBottomSheetFull = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.bottomSheetFull)
        }

    @get:Bindable
    @set:Bindable
    var isTravelHistoryShowed = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.travelHistoryShowed)
        }

    @get:Bindable
    var themeDark: String = "000"
        set(value) {
            // Unlike the other properties, this one notifies only when the value actually changes.
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.themeDark)
            }
        }



}
