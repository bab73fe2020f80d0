/*
 * Rebuilds StableStaggeredGridLayoutManager.SavedState from a parcel by reading back the single
 * nested Parcelable that writeToParcel stores, using SavedState's class loader; newArray supplies
 * null-filled arrays.
 */
package com.yq0101.yqmvvm.widget

import android.os.Parcel
import android.os.Parcelable

internal class SavedStateCreator : Parcelable.Creator<StableStaggeredGridLayoutManager.SavedState?> {
    override fun createFromParcel(`in`: Parcel): StableStaggeredGridLayoutManager.SavedState {
        val superState = `in`.readParcelable<Parcelable?>(StableStaggeredGridLayoutManager.SavedState::class.java.classLoader)
        return StableStaggeredGridLayoutManager.SavedState().apply { this.superState = superState }
    }

    override fun newArray(size: Int): Array<StableStaggeredGridLayoutManager.SavedState?> {
        return arrayOfNulls<StableStaggeredGridLayoutManager.SavedState>(size)
    }
}
