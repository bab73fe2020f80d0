package com.yq0101.android

import app.account.EmulatorDetector
import com.yq0101.android.ui.activity.PhoneLoginActivity
import com.yq0101.android.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowBuild

/** The start path: launcher -> privacy consent -> (emulator check) -> login screen. */
class StartTest : AppTestBase() {

    @Test
    fun firstLaunchAsksForConsentThenOpensLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        assertTrue(shownTexts().any { it.contains(splash.getString(R.string.privacy_dialog_title)) })
        // Nothing is fetched before consent.
        assertFalse(server.log.contains("config/get"))

        tapText(splash.getString(R.string.agree))
        settle(600)

        // The login screen is only started, not run, so the splash records it.
        val next = Shadows.shadowOf(splash).nextStartedActivity
        assertEquals(PhoneLoginActivity::class.java.name, next.component?.className)
        assertTrue(server.log.contains("config/get"))
    }

    @Test
    fun emulatorIsRefused() {
        // Build values that an Android emulator image reports.
        ShadowBuild.setHardware("ranchu")
        ShadowBuild.setFingerprint("generic/sdk_gphone64_arm64/emu64a:14/UE1A/1:userdebug/test-keys")
        ShadowBuild.setModel("sdk_gphone64_arm64")
        ShadowBuild.setProduct("sdk_gphone64_arm64")
        // The detection result is cached; clearing it makes the new Build values count.
        EmulatorDetector.cachedResult = null
        // Consent is given beforehand, so the splash goes straight to the check.
        agreePrivacy()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        assertTrue(shownTexts().any { it.contains(splash.getString(R.string.prohibit_the_use_of_the_simulator)) })
        assertFalse(server.log.contains("config/get"))
        assertEquals(null, Shadows.shadowOf(splash).nextStartedActivity)
    }
}
