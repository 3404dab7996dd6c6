@file:JvmName("BaseComponentKt")

package com.map.components

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Collects the saved states of the direct children in a [SparseArray]
 * similar to [View.saveHierarchyState].
 */
fun ViewGroup.saveChildViewStates(): SparseArray<Parcelable> {
    val childViewStates = SparseArray<Parcelable>()
    for (child in children) {
        child.saveHierarchyState(childViewStates)
    }
    return childViewStates
}

/**
 * Restores the saved states of the direct children from a [SparseArray]
 * similar to [View.restoreHierarchyState].
 */
fun ViewGroup.restoreChildViewStates(childViewStates: SparseArray<Parcelable>) {
    for (child in children) {
        child.restoreHierarchyState(childViewStates)
    }
}
