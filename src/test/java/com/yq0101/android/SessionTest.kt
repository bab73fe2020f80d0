package com.yq0101.android

import app.account.AccountManager
import com.yq0101.android.app.core.net.TokenRefreshInterceptor
import com.yq0101.android.data.repository.request.UserRepository
import com.yq0101.android.ui.activity.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

/** Session upkeep: an expired access token is refreshed once and the call retried; a refused refresh signs out. */
class SessionTest : AppTestBase() {

    /**
     * lastRefreshTime is static (set on null) and lives for the whole JVM run. A refresh from an
     * earlier test would otherwise carry into this one. Reflection reaches it with no setter.
     */
    @Before
    fun freshApp() {
        // No refresh has happened yet in this app's run.
        TokenRefreshInterceptor::class.java.getDeclaredField("lastRefreshTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndCallRetried() {
        val expired = signIn().accessToken
        // Only access tokens go; the refresh token is still valid, so one refresh must succeed.
        server.accessTokens.clear() // the access token has expired on the server

        val me = runBlocking { UserRepository.userInfo().await() }

        assertEquals("小元", me.nickname)
        assertEquals(1, server.log.count { it == "auth/refreshToken" })
        // Two calls: the refused one and the retry after the refresh.
        assertEquals(2, server.log.count { it == "me/info" })
        val now = AccountManager.getCurrentUser()!!
        assertNotEquals(expired, now.accessToken)
        assertEquals("10001", server.accessTokens[now.accessToken])
    }

    @Test
    fun refusedRefreshSignsOutToLoginScreen() {
        signIn()
        server.accessTokens.clear()
        server.refreshTokens.clear() // the refresh token has expired too: the server answers 402

        val failure = runCatching { runBlocking { UserRepository.userInfo().await() } }.exceptionOrNull()

        // Lets the sign-out's start of the login screen reach the main looper before it is read.
        settle()
        assertNotNull(failure)
        // A single refresh attempt, with no retry loop after the 402.
        assertEquals(1, server.log.count { it == "auth/refreshToken" })
        assertNull(AccountManager.getCurrentUser())
        val next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
    }
}
