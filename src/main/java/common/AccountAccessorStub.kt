package common

import android.accounts.Account
import android.os.Binder
import android.os.IBinder
import android.os.Parcel

/**
 * Local side of [AccountAccessor]: answers the account transaction with [getAccount].
 */
abstract class AccountAccessorStub : Binder(), AccountAccessor {

    init {
        // Lets queryLocalInterface return this object in the same process, with no parcelling.
        attachInterface(this, DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code == TRANSACTION_ID) {
            // Throws SecurityException when the caller's token does not match.
            data.enforceInterface(DESCRIPTOR)
            val account: Account? = getAccount()
            // No reply parcel on a one-way call; the account is still read.
            if (reply != null) {
                reply.writeNoException()
                if (account == null) {
                    // The 0/1 flag before the account matches what the proxy reads.
                    reply.writeInt(0)
                } else {
                    reply.writeInt(1)
                    account.writeToParcel(reply, 0)
                }
            }
            return true
        }
        // Other codes go to Binder's own handling.
        return super.onTransact(code, data, reply, flags)
    }

    companion object {
        const val DESCRIPTOR = "com.google.android.gms.common.internal.IAccountAccessor"

        /** Transaction code of the account request. */
        const val TRANSACTION_ID = 2
    }
}
