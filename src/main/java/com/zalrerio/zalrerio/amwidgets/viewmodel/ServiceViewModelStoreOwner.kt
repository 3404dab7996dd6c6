/*
 * Owns a single ViewModelStore, letting view models be scoped to this object.
 */
package com.zalrerio.zalrerio.amwidgets.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ServiceViewModelStoreOwner : ViewModelStoreOwner {

    /**
     * One store per owner instance.
     */
    override val viewModelStore = ViewModelStore()
}
