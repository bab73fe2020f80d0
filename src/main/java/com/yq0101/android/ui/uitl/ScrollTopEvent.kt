package com.yq0101.android.ui.uitl

/**
 * Posted on the [EventBus] to make the visible list scroll back to its first item.
 */
object ScrollTopEvent
