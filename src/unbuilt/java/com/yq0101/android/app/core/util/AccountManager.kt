/*
 * Keeps the signed-in user in memory, backed by the delegated userCache property, and publishes
 * changes through a LiveData. getUser loads the cached value on first access. setUser writes the
 * memory copy and the cache together and posts the new value. saveUser merges a partial update
 * into the current user. clearUser removes the user and every cookie in the RxHttp OkHttp client's
 * cookie jar.
 */
package com.yq0101.android.app.core.util

import androidx.lifecycle.MutableLiveData
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.yqmvvm.ext.util.CacheNullable
import com.yq0101.yqmvvm.ext.util.logD
import com.yq0101.yqmvvm.ext.util.logE
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cookie.ICookieJar

object AccountManager {

    /**
     * Null means either not loaded yet or no user, so getUser reads userCache again each time
     * while this is null.
     */
    @Volatile private var cachedUser: UserInfo? = null
    private var userCache by CacheNullable<UserInfo>()

    // 用于通知数据变化的 LiveData
    private val userLiveData = MutableLiveData<UserInfo?>(userCache)

    // 获取用户信息
    fun getUser(): UserInfo? {
        // postValue is used rather than setValue, so this can be called off the main thread.
        if (cachedUser == null) {
            cachedUser = userCache
            logD("从缓存读取用户信息: ${cachedUser?.id}", "AccountManager")
            // 更新 LiveData
            userLiveData.postValue(cachedUser)
        }
        return cachedUser
    }

    // 设置用户信息（同时更新缓存和通知）
    fun setUser(value: UserInfo?) {
        logD("设置用户信息: ${value?.id}", "AccountManager")
        cachedUser = value
        userCache = value
        logD("${userCache?.id}", "AccountManager")

        // 更新 LiveData
        userLiveData.postValue(value)
    }

    fun isLoggedIn(): Boolean {
        return getUser() != null
    }

    // 保存用户信息（合并数据）
    fun saveUser(userInfo: UserInfo?) {
        logD("调用 saveUser: ${userInfo?.id}", "AccountManager")
        // The first save stores the incoming object as it is, even when it is null.
        if (getUser() == null) {
            logD("首次保存用户信息", "AccountManager")
            setUser(userInfo)
        } else if (userInfo != null) {
            // Only non-empty strings and positive numbers overwrite fields, so a response carrying
            // just a token keeps everything else; e.g. an incoming level of 0 leaves the stored
            // level unchanged.
            val user = getUser()
            user?.apply {
                if (!userInfo.id.isNullOrEmpty()) { this.id = userInfo.id }
                if (!userInfo.uniqueCode.isNullOrEmpty()) { this.uniqueCode = userInfo.uniqueCode }
                if (!userInfo.avatar.isNullOrEmpty()) { this.avatar = userInfo.avatar }
                if (!userInfo.bio.isNullOrEmpty()) { this.bio = userInfo.bio }
                if (!userInfo.email.isNullOrEmpty()) { this.email = userInfo.email }
                if (!userInfo.icon.isNullOrEmpty()) { this.icon = userInfo.icon }
                if (!userInfo.nickname.isNullOrEmpty()) { this.nickname = userInfo.nickname }
                if (!userInfo.phone.isNullOrEmpty()) { this.phone = userInfo.phone }
                if (!userInfo.accessToken.isNullOrEmpty()) { this.accessToken = userInfo.accessToken }
                if (!userInfo.refreshToken.isNullOrEmpty()) { this.refreshToken = userInfo.refreshToken }
                if (!userInfo.username.isNullOrEmpty()) { this.username = userInfo.username }
                if (!userInfo.birthday.isNullOrEmpty()) { this.birthday = userInfo.birthday }
                if (!userInfo.gender.isNullOrEmpty()) { this.gender = userInfo.gender }
                if (!userInfo.submitToken.isNullOrEmpty()) { this.submitToken = userInfo.submitToken }
                // admin is copied only when the incoming value is true, so a partial update keeps
                // the existing value.
                if (userInfo.admin == true) { this.admin = userInfo.admin }
                if (userInfo.level > 0) { this.level = userInfo.level }
                if (userInfo.type > 0) { this.type = userInfo.type }
                if (userInfo.expiresIn > 0) { this.expiresIn = userInfo.expiresIn }
                if (userInfo.isNewUser != null) { this.isNewUser = userInfo.isNewUser }
            }
            // The merged object is written back through setUser, so the cache and observers both
            // see the change.
            setUser(user)
            userCache = getUser()
            userLiveData.postValue(getUser())
            "${userLiveData.value?.id}".logE("------ 本地缓存用户数据：")

            logD("更新缓存后的信息: ${userCache?.id}", "AccountManager")
        }
    }

    // 清空用户信息
    fun clearUser() {
        setUser(null)
        val cookieJar = RxHttpPlugins.getOkHttpClient().cookieJar
        (cookieJar as ICookieJar).removeAllCookie()
        // cachedUser is null at this point, so getUser rereads userCache and posts whatever it
        // holds.
        val user = getUser()
        userLiveData.postValue(user) // 通知观察者
    }

    // 提供 LiveData 供外部观察
    fun observeUser(): MutableLiveData<UserInfo?> {
        // The mutable LiveData itself is returned, so callers can also post values into it.
        return userLiveData
    }
}
