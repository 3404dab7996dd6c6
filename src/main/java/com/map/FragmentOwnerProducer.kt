/*
 * Returns the same wrapped Fragment on every call.
 */
package com.map

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val thisViewModels: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
