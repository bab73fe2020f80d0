package state

import androidx.lifecycle.LiveData
import app.account.AccountManager
import com.yq0101.android.data.model.entity.UserInfo

/**
 * User-state queries for the profile pages.
 */
object UserState {
    /** Delivers the current user whenever it is loaded or saved. */
    @JvmStatic
    val notifyA: LiveData<UserInfo?>
        get() = AccountManager.userLiveData

    /** True when [userId] is the signed-in user (no follow button on one's own page). */
    @JvmStatic
    fun isKYQ(userId: String?): Boolean = userId != null && AccountManager.isCurrentUser(userId)
}
