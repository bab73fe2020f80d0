package m2

import com.google.android.gms.common.api.Status

/** The result of a media request: its [status] and the kind of outcome ([kind]: 1 replaced, 2 completed). */
class q_2(@JvmField val status: Status, @JvmField val kind: Int)
