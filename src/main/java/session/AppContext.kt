package session

import app.account.AccountManager

/**
 * The signed-in user's session as seen by popups: [instance] answers who the current user is.
 */
object AppContext {
    /**
     * Each read returns the AccountManager object itself.
     */
    @JvmStatic
    val instance: AccountManager
        get() = AccountManager
}
