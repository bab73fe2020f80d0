package common

import android.accounts.Account
import android.os.IBinder
import android.os.Parcel

/**
 * Remote side of [AccountAccessor]: sends the account request over [remote] with the
 * interface [descriptor] and transaction [code].
 */
class AccountAccessorProxy(
    private val remote: IBinder,
    private val descriptor: String,
    private val code: Int,
) : AccountAccessor {

    override fun asBinder(): IBinder = remote

    override fun getAccount(): Account? {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            // The token must match the descriptor the stub enforces, or the call is refused.
            data.writeInterfaceToken(descriptor)
            remote.transact(code, data, reply, 0)
            // Rethrows an exception written by the remote side.
            reply.readException()
            // An int flag comes before the account; 0 stands for null.
            return if (reply.readInt() != 0) Account.CREATOR.createFromParcel(reply) else null
        } finally {
            // Recycled in finally, so a failed transact does not leak the parcels.
            reply.recycle()
            data.recycle()
        }
    }
}
