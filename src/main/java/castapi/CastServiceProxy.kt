package castapi

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException

/**
 * Binder proxy of the remote Cast device-controller service. Calls are one-way: [q] obtains a
 * parcel headed with the service's interface token, the caller writes the arguments, and [w]
 * sends it as transaction [code] and recycles it.
 */
class CastServiceProxy(private val remote: IBinder, private val descriptor: String) : IInterface {

    override fun asBinder(): IBinder = remote

    /** A new request parcel that already carries the interface token. */
    fun q(): Parcel {
        val parcel = Parcel.obtain()
        // The token must come before any argument, since the remote side checks it first.
        parcel.writeInterfaceToken(descriptor)
        return parcel
    }

    /** Sends [parcel] as one-way transaction [code]; the parcel is recycled afterwards. */
    @Throws(RemoteException::class)
    fun w(parcel: Parcel, code: Int) {
        try {
            // One-way: returns without waiting, so no reply parcel is passed.
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            // Recycled even when transact throws; callers must not touch the parcel afterwards.
            parcel.recycle()
        }
    }
}
