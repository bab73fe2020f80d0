package common

import android.accounts.Account
import android.os.IInterface

/**
 * Binder interface that hands out the signed-in account (com.google.android.gms.common.internal.IAccountAccessor).
 */
interface AccountAccessor : IInterface {
    /** The account the sign-in resolved to, or null when none is known. */
    fun getAccount(): Account?
}
