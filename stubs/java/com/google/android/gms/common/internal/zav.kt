// Stands in for Play services' resolve-account response (com.google.android.gms.common.internal.zav): the account accessor a sign-in resolved to.
package com.google.android.gms.common.internal

import android.os.IBinder
import com.google.android.gms.common.ConnectionResult

/** [b] the binder of the account accessor (null when none), [c] the outcome of resolving the account. */
class zav(@JvmField val b: IBinder?, @JvmField val c: ConnectionResult)
