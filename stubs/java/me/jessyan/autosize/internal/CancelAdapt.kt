// Stands in for AndroidAutoSize's CancelAdapt marker (me.jessyan.autosize.internal).
package me.jessyan.autosize.internal

/** Marks an Activity or Fragment that screen adaptation should leave alone. */
interface CancelAdapt
