// Stands in for Play services' sign-in response (com.google.android.gms.signin.internal.zak): the answer to a sign-in request.
package com.google.android.gms.signin.internal

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.zav

/** [b] the outcome of the sign-in, [c] the resolved account (set when it succeeded). */
class zak(@JvmField val b: ConnectionResult, @JvmField val c: zav?)
