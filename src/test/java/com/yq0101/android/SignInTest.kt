package com.yq0101.android

import com.yq0101.android.ui.activity.PhoneLoginActivity
import com.yq0101.android.ui.activity.SmsCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows

/** Sign-in with phone and SMS code: asking for a code. */
class SignInTest : AppTestBase() {

    @Test
    fun validPhoneGetsCodeAndOpensCodeScreen() {
        agreePrivacy()
        val login = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        settle()
        login.binding.cbAgreement.isChecked = true
        login.binding.etPhone.setText("13800000001")
        assertTrue(login.binding.btnLogin.isEnabled)
        login.binding.btnLogin.performClick()
        settle(800)

        assertTrue(server.smsCodes.containsKey("13800000001"))
        val next = Shadows.shadowOf(login).nextStartedActivity
        assertEquals(SmsCodeActivity::class.java.name, next.component?.className)
        assertEquals("13800000001", next.getStringExtra("phone"))
    }

    @Test
    fun invalidPhoneKeepsButtonOff() {
        agreePrivacy()
        val login = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        settle()
        login.binding.cbAgreement.isChecked = true
        login.binding.etPhone.setText("12345")
        assertFalse(login.binding.btnLogin.isEnabled)
    }
}
