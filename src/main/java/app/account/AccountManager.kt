/*
 * Keeps the signed-in user in memory, backs it with the userCache property delegated to
 * TaggedHolder, and publishes each change through userLiveData. getCurrentUser fills the in-memory
 * field from userCache on first read. saveUser merges an incoming UserInfo into the loaded one
 * field by field. storeUser replaces both copies and posts the result. clearAll stores null,
 * removes the HTTP client's cookies and resets the AuthSession login flags. isCurrentUser and the
 * level checks read through getCurrentUser, so they can also trigger that first load.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import auth.AuthSession
import app.ext.AppLogger
import app.image.decode.TaggedHolder
import app.http.wrapper.HttpClientManager
import com.yq0101.android.data.model.entity.AppInitParameResponse
import com.yq0101.android.data.model.entity.UserInfo
import rxhttp.wrapper.cookie.ICookieJar

object AccountManager{

    /**
     * Null means either nothing is loaded yet or there is no user, and getCurrentUser retries the
     * cache whenever it is null.
     */
    @Volatile
    private var currentUser: UserInfo? = null

    var appInit: AppInitParameResponse? by TaggedHolder(AppInitParameResponse::class.java)
    var userCache: UserInfo? by TaggedHolder(UserInfo::class.java)

    // LiveData 用于观察用户状态
    val userLiveData = MutableLiveData<UserInfo?>(userCache)

    fun getCurrentUser(): UserInfo? {
        // If the cache is also empty, this branch runs on every call, logging and posting null
        // each time.
        if (this.currentUser == null) {
            this.currentUser = userCache
            // 日志中只输出用户 id，不输出令牌
            AppLogger.log("从缓存读取用户信息: ${currentUser?.id}", "AccountManager", 2)
            userLiveData.postValue(currentUser)
        }
        return currentUser
    }

    /**
     * 判断是否是当前用户
     */
    fun isCurrentUser(userId: String): Boolean {
        return getCurrentUser()?.id == userId
    }

    /** True unless the loaded user is level 4 (also true when no user is loaded). */
    fun isLevelNot4(): Boolean = !isLevel4()

    fun isLevel4(): Boolean {
        // With no user loaded the result is false.
        return getCurrentUser()?.let{
            it.level == 4
        } ?: false
    }

    /**
     * 合并保存用户数据
     */
    fun saveUser(userInfo: UserInfo?) {
        AppLogger.log("调用 saveUser: ${userInfo?.id}", "AccountManager", 2)
        // With nothing loaded, the argument is stored as given, and a null argument clears the
        // cache.
        if (getCurrentUser() == null) {
            // 如果当前没有用户信息，直接存储新的用户信息
            AppLogger.log("首次保存用户信息", "AccountManager", 2)
            storeUser(userInfo)
            return
        }

        // A null argument with a user already loaded does nothing: no store and no post.
        userInfo?.let { newUser ->
            currentUser?.let { currentUser ->
                // 合并更新字段
                newUser.id?.takeIf { it.isNotEmpty() }?.let { currentUser.id = it }
                // Strings overwrite only when they are non-null and non-empty, so a nickname of ""
                // keeps the old nickname.
                newUser.uniqueCode?.takeIf { it.isNotEmpty() }?.let { currentUser.uniqueCode = it }
                newUser.avatar?.takeIf { it.isNotEmpty() }?.let { currentUser.avatar = it }
                // bio is copied unconditionally, so a null bio in the update clears the stored
                // one.
                currentUser.bio = newUser.bio
                newUser.email?.takeIf { it.isNotEmpty() }?.let { currentUser.email = it }
                newUser.icon?.takeIf { it.isNotEmpty() }?.let { currentUser.icon = it }
                newUser.nickname?.takeIf { it.isNotEmpty() }?.let { currentUser.nickname = it }
                newUser.phone?.takeIf { it.isNotEmpty() }?.let { currentUser.phone = it }
                // The token fields are read as non-null here, and an empty string keeps the old
                // token.
                if (newUser.accessToken.isNotEmpty()) currentUser.accessToken = newUser.accessToken
                if (newUser.refreshToken.isNotEmpty()) currentUser.refreshToken = newUser.refreshToken
                newUser.username?.takeIf { it.isNotEmpty() }?.let { currentUser.username = it }
                newUser.birthday?.takeIf { it.isNotEmpty() }?.let { currentUser.birthday = it }
                newUser.seriesId?.takeIf { it.isNotEmpty() }?.let { currentUser.seriesId = it }
                newUser.age?.takeIf { it.isNotEmpty() }?.let { currentUser.age = it }
                newUser.constellation?.takeIf { it.isNotEmpty() }?.let { currentUser.constellation = it }
                newUser.zodiac?.takeIf { it.isNotEmpty() }?.let { currentUser.zodiac = it }
                newUser.gender?.takeIf { it.isNotEmpty() }?.let { currentUser.gender = it }
                newUser.bannerUrl?.takeIf { it.isNotEmpty() }?.let { currentUser.bannerUrl = it }
                newUser.backgroundUrl?.takeIf { it.isNotEmpty() }?.let { currentUser.backgroundUrl = it }
                newUser.seriesName?.takeIf { it.isNotEmpty() }?.let { currentUser.seriesName = it }
                newUser.gender?.takeIf { it.isNotEmpty() }?.let { currentUser.gender = it }
                newUser.submitToken?.takeIf { it.isNotEmpty() }?.let { currentUser.submitToken = it }
                newUser.wechatAvatar?.takeIf { it.isNotEmpty() }?.let { currentUser.wechatAvatar = it }
                // Flag fields are copied whenever they are non-null, including false.
                newUser.wechatBindStatus?.let { currentUser.wechatBindStatus = it }
                newUser.canUpdateNickname?.let { currentUser.canUpdateNickname = it }
                newUser.canUpdateUniqueCode?.let { currentUser.canUpdateUniqueCode = it }
                newUser.nextNicknameUpdateTime?.takeIf { it.isNotEmpty() }?.let { currentUser.nextNicknameUpdateTime = it }
                newUser.wechatUnionId?.takeIf { it.isNotEmpty() }?.let { currentUser.wechatUnionId = it }
                newUser.wechatNickname?.takeIf { it.isNotEmpty() }?.let { currentUser.wechatNickname = it }
                // admin is only ever set to true by a merge, and a false value never overwrites
                // it.
                if (newUser.admin == true) currentUser.admin = newUser.admin
                // Numbers of zero or below keep the old value, so level 0 leaves an existing level
                // 4 unchanged.
                if (newUser.level > 0) currentUser.level = newUser.level
                if (newUser.type > 0) currentUser.type = newUser.type
                if (newUser.expiresIn > 0) currentUser.expiresIn = newUser.expiresIn
                newUser.setting?.let { currentUser.setting = it }
                newUser.isNewUser?.let { currentUser.isNewUser = it }
            }
            // The loaded object was mutated in place, and it is then written back to the cache and
            // posted.
            storeUser(currentUser)
            AppLogger.log("更新缓存后的信息: ${userCache?.id}", "AccountManager", 2)
        }
    }

    /**
     * Replaces the user without merging. postValue lets this run off the main thread, but several
     * rapid posts may reach observers as only the last value.
     */
    fun storeUser(userInfo: UserInfo?) {
        AppLogger.log("设置用户信息: ${userInfo?.id}", "AccountManager", 2)
        currentUser = userInfo
        userCache = userInfo

        AppLogger.log("保存到缓存: 成功 ${userCache?.id}", "AccountManager", 2)

        userLiveData.postValue(userInfo)
    }

    fun clearAll() {
        // Runs first. The cast below throws if the cookie jar is not an ICookieJar, and the
        // AuthSession flags would then stay set.
        storeUser(null)

        (HttpClientManager.getClient().cookieJar as ICookieJar).removeAllCookie()

        // The cache was just set to null, so this reloads null and posts it a second time.
        userLiveData.postValue(getCurrentUser())

        // 清除一键登录预取的信息
        AuthSession.aliAuthHelper?.clearPreInfo()
        // The flags are reset even when aliAuthHelper is null and no pre-fetched info was cleared.
        AuthSession.isPreLogin = false
        AuthSession.isLogin = false
        AuthSession.isWechatLogin = false
        AuthSession.isOneLogin = false
    }
}
