package com.yq0101.android.ui.base.adapter

/**
 * Marks an object that list adapters of the app hand work back to (used as a callback role by
 * multi-purpose callback classes); it declares no members of its own.
 */
interface AdapterCallback
