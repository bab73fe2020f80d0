package com.yq0101.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.account.AccountManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.yq0101.android.app.App
import com.yq0101.android.ui.activity.LoginActivity
import com.yq0101.android.ui.activity.MainActivity
import com.yq0101.android.ui.activity.PhoneLoginActivity
import com.yq0101.android.ui.activity.SmsCodeActivity
import com.yq0101.android.ui.activity.UserInfoActivity
import com.yq0101.android.ui.widget.BlockPuzzleDialog
import com.yq0101.android.ui.widget.BlockPuzzleSliderView
import com.yq0101.android.wxapi.WXEntryActivity
import com.yq0101.host.WeChatApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** Sign-in: phone and SMS code (with the captcha on a repeated request), new-user profile, one-key and WeChat login. */
class SignInTest : AppTestBase() {

    @Before
    fun signedOut() {
        AccountManager.storeUser(null)
        com.bumptech.glide.f_2.b_2 = 0L
    }

    @Test
    fun validPhoneGetsCodeAndOpensCodeScreen() {
        agreePrivacy()
        val login = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        settle()
        login.binding.cbAgreement.isChecked = true
        login.binding.etPhone.setText("13800000001")
        assertTrue(login.binding.btnLogin.isEnabled)
        login.binding.btnLogin.performClick()
        settleUntil { screenAsked() }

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

    @Test
    fun codeSignsInToMainScreen() {
        agreePrivacy()
        val screen = codeScreen("13800000001")
        // The first of the stored pair is the code. Entering it in full signs in with no button
        // press.
        screen.binding.edSms.setText(server.smsCodes["13800000001"]!!.first)
        settleUntil { AccountManager.getCurrentUser() != null }

        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
        val user = AccountManager.getCurrentUser()!!
        assertEquals("10001", user.id)
        assertEquals("10001", server.accessTokens[user.accessToken])
    }

    @Test
    fun newUserCompletesProfileBeforeMainScreen() {
        agreePrivacy()
        val screen = codeScreen("13900000002")
        screen.binding.edSms.setText(server.smsCodes["13900000002"]!!.first)
        settleUntil { screenAsked() }
        val next = nextScreen()!!
        assertEquals(UserInfoActivity::class.java.name, next.component?.className)

        val form = Robolectric.buildActivity(UserInfoActivity::class.java, next).setup().get()
        settle()
        form.binding.etNickname.setText("新朋友")
        form.binding.tvMale.performClick()
        settle(600)
        form.binding.btnConfirm.performClick()
        settleUntil { screenAsked() }

        val user = server.users.first { it.get("phone").asString == "13900000002" }
        assertEquals("新朋友", user.get("nickname").asString)
        // "1" is what choosing tvMale sends.
        assertEquals("1", user.get("gender").asString)
        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
        assertEquals(user.get("id").asString, server.accessTokens[AccountManager.getCurrentUser()!!.accessToken])
        // The new account has its own number, in the seed's form (yq10001), which no other account holds.
        val code = AccountManager.getCurrentUser()!!.uniqueCode!!
        assertEquals("yq" + user.get("id").asString, code)
        // !== leaves out the new account itself, so the code must be held by it alone.
        assertTrue(server.users.none { it !== user && it.get("uniqueCode")?.asString == code })
    }

    @Test
    fun wrongCodeShowsServerMessage() {
        agreePrivacy()
        val screen = codeScreen("13800000001")
        val code = server.smsCodes["13800000001"]!!.first
        // Always a wrong code, whichever code the server issued.
        screen.binding.edSms.setText(if (code == "123456") "654321" else "123456")
        // The screen clears the field on a refused code, which marks the answer as handled.
        settleUntil { screen.binding.edSms.text.isNullOrEmpty() }

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertEquals("", screen.binding.edSms.text.toString())
        assertNull(nextScreen())
        assertNull(AccountManager.getCurrentUser())
    }

    @Test
    fun repeatedCodeRequestPassesSliderCaptchaFirst() {
        agreePrivacy()
        // codeScreen has already asked for one code, so btnContinue is a repeated request.
        val screen = codeScreen("13800000001")
        val first = server.smsCodes["13800000001"]!!
        screen.binding.btnContinue.performClick()
        settleUntil { ShadowDialog.getLatestDialog() is BlockPuzzleDialog }

        val dialog = ShadowDialog.getLatestDialog() as BlockPuzzleDialog
        assertTrue(dialog.isShowing)
        val slider = views(dialog.window!!.decorView).filterIsInstance<BlockPuzzleSliderView>().first()
        // The token is set once the captcha picture has come. width > 0 means the slider is laid
        // out.
        settleUntil { slider.width > 0 && slider.token.isNotEmpty() } // the picture has come and is laid out
        val window = dialog.window!!.decorView
        // Drawing runs the slider's drawing once. scale and scaledSliderBitmap are read after it;
        // the !! fails if the bitmap is still null.
        window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))) // and on screen
        val gap = server.captchaGap(slider.token)!!
        // Drag the button until the piece sits over the gap, as a person lines it up by eye.
        val travel = slider.width - slider.scaledSliderBitmap!!.width
        // Scales the gap from captcha pixels to the button's travel. For example, gap 100, scale
        // 1, captchaWidth 310, captchaHeight 155 and travel 600 give 100 × 155 / 600 = 25.8,
        // rounded to 26 px.
        val left = Math.round(gap * slider.scale * (slider.captchaWidth - slider.captchaHeight) / travel).toFloat()
        drag(slider.sliderButton, left)
        settleUntil { server.smsCodes["13800000001"] != first }

        assertFalse(dialog.isShowing)
        assertTrue(server.log.contains("captcha/check"))
        assertNotEquals(first, server.smsCodes["13800000001"])
        // Three requests: the one codeScreen sends, the repeat that brought up the captcha, and
        // the one after it passed.
        assertEquals(3, server.log.count { it == "auth/sms/sendCode" })
    }

    @Test
    fun oneKeyLoginTurnsCarrierTokenIntoSession() {
        agreePrivacy()
        (RuntimeEnvironment.getApplication() as App).initThirdPartySdks()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        settle()
        login.binding.cbAgreement.isChecked = true
        login.binding.vOneKeyLogin.performClick()
        settleUntil { screenAsked() }

        // Exactly these two calls, in this order: the carrier number first, then the login.
        assertEquals(listOf("auth/numberAuth/getMobile", "auth/numberAuth/login"), server.log.filter { it.startsWith("auth/numberAuth/") })
        assertEquals("10001", server.accessTokens[AccountManager.getCurrentUser()!!.accessToken])
        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
    }

    @Test
    fun weChatReplySignsIn() {
        agreePrivacy()
        val entry = weChatReply("wx-code-existing")
        settleUntil { screenAsked() }

        // The WeChat entry screen finishes once it has passed the reply on.
        assertTrue(entry.isFinishing)
        assertTrue(server.log.contains("auth/wxLogin"))
        assertEquals("10001", server.accessTokens[AccountManager.getCurrentUser()!!.accessToken])
        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
    }

    @Test
    fun newWeChatAccountBindsPhoneThenSignsIn() {
        agreePrivacy()
        weChatReply("wx-code-new")
        settleUntil { screenAsked() }
        val bind = nextScreen()!!
        assertEquals(PhoneLoginActivity::class.java.name, bind.component?.className)
        assertTrue(bind.getBooleanExtra("isBind", false))

        val phone = Robolectric.buildActivity(PhoneLoginActivity::class.java, bind).setup().get()
        settle()
        phone.binding.etPhone.setText("13800000001")
        phone.binding.btnLogin.performClick()
        settleUntil { screenAsked() }
        val codeScreen = Robolectric.buildActivity(SmsCodeActivity::class.java, nextScreen()!!).setup().get()
        settle()
        codeScreen.binding.edSms.setText(server.smsCodes["13800000001"]!!.first)
        settleUntil { screenAsked() }

        // The new WeChat code is now bound to the phone used.
        assertEquals("13800000001", server.data.getAsJsonObject("wechat").get("wx-code-new").asString)
        assertEquals("10001", server.accessTokens[AccountManager.getCurrentUser()!!.accessToken])
        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
    }

    /** Asks the server for an SMS code for [phone] (the phone screen's step) and opens the code screen as that step does. */
    private fun codeScreen(phone: String): SmsCodeActivity {
        // A real POST to the server, as the phone screen's step sends it. Reading the body waits
        // for the answer and throws on an error status.
        val http = URL(server.baseUrl + "auth/sms/sendCode?phone=$phone&codeFlag=LOGIN").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.inputStream.use { it.readBytes() }
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), SmsCodeActivity::class.java).putExtra("phone", phone)
        val screen = Robolectric.buildActivity(SmsCodeActivity::class.java, intent).setup().get()
        settle(600)
        return screen
    }

    /** The phone screen's WeChat button with WeChat installed, then WeChat's answer [code] delivered to the app. */
    private fun weChatReply(code: String): WXEntryActivity {
        val app = RuntimeEnvironment.getApplication()
        WeChatApp.install(app)
        val login = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        settle()
        login.binding.cbAgreement.isChecked = true
        login.binding.toWx.performClick()
        settle(600)
        // Drains WeChat's own screen so the next screen read is the reply.
        while (nextScreen() != null) Unit // WeChat's own screen, which the stand-in does not show
        WeChatApp.replySignIn(app, code)
        val reply = nextScreen()!!
        assertEquals(WXEntryActivity::class.java.name, reply.component?.className)
        // SendAuth.Resp reads WeChat's fields from the extras; the code must come through
        // unchanged.
        assertEquals(code, SendAuth.Resp(reply.extras!!).code)
        return Robolectric.buildActivity(WXEntryActivity::class.java, reply).setup().get()
    }

    /** Lets the app run until [done] holds, for at most [ms] milliseconds. */
    private fun settleUntil(ms: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        // do-while: at least one 100 ms settle even if done already holds. A timeout is silent;
        // the assertions that follow catch it. The last 200 ms lets work started by the final step
        // finish.
        do settle(100) while (!done() && System.currentTimeMillis() < end)
        settle(200)
    }

    /** Whether the app has asked for a screen that has not been looked at yet. */
    private fun screenAsked() = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null

    private fun nextScreen() = Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** A finger on [button] moved [dx] pixels to the right and lifted. */
    private fun drag(button: View, dx: Float) {
        val t = android.os.SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dx, MotionEvent.ACTION_UP to dx).forEach { (action, x) ->
            val e = MotionEvent.obtain(t, t, action, x, 10f, 0)
            button.dispatchTouchEvent(e)
            e.recycle()
        }
    }
}
