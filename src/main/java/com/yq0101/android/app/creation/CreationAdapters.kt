package com.yq0101.android.app.creation

import androidx.recyclerview.widget.RecyclerView
import app.creation.AdapterSetupHandler
import app.creation.MergeAdapterSetup
import com.bumptech.glide.e
import com.drake.brv.BindingAdapter
import com.yq0101.android.ui.fragment.creative.MergeChildFragment
import com.yq0101.android.ui.fragment.creative.MergeFragment

/**
 * List setups of the creation space's collection screens.
 */

/**
 * Sets up the asset grid of one collection ([MergeChildFragment]): asset cards and the
 * deleted-data tip rows; [isOwnSpace] is true when opened from the creation space itself, where
 * the cards show their owner's controls. Taps open the asset.
 */
fun RecyclerView.adapterSetup(isOwnSpace: Boolean, fragment: MergeChildFragment): BindingAdapter =
    e.h0(this) { rv -> AdapterSetupHandler(isOwnSpace, fragment, 3).invoke(this, rv) }

/**
 * Sets up the collection list of [MergeFragment]: collection cards (draggable to reorder when
 * [isOfficial]), with their item clicks going back to the fragment; [fromTo] names the screen the
 * list was opened from.
 */
fun RecyclerView.creationMergeAdapter(fromTo: String, isOfficial: Boolean, fragment: MergeFragment): BindingAdapter =
    e.h0(this) { rv -> MergeAdapterSetup(isOfficial, fromTo, rv, fragment).invoke(this, rv) }
