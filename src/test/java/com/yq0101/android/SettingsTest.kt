package com.yq0101.android

import android.content.Intent
import cat.ereza.customactivityoncrash.provider.CaocInitProvider
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountManager
import app.storage.SpUtils
import com.google.gson.Gson
import com.yq0101.android.data.model.entity.AppInitParameResponse
import com.yq0101.android.ui.activity.AboutActivity
import com.yq0101.android.ui.activity.AccountSecurityActivity
import com.yq0101.android.ui.activity.ErrorActivity
import com.yq0101.android.ui.activity.MainActivity
import com.yq0101.android.ui.activity.SettingsActivity
import com.yq0101.android.ui.activity.SplashActivity
import com.yq0101.android.ui.activity.SwitAccountActivity
import com.yq0101.android.ui.activity.WebActivity
import com.yq0101.android.ui.fragment.MainFragment
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Settings: account security, switch account, log out, about and its update check, web pages; the QR code; the error page. */
class SettingsTest : MeAreaTest() {

    /**
     * The order holds: privacy consent first, then a session, then the screen, so the activity
     * opens as a signed-in user past the consent step.
     */
    private fun settings(): SettingsActivity {
        agreePrivacy()
        signIn()
        return open(SettingsActivity::class.java)
    }

    @Test
    fun accountSecurityShowsPhoneAndWechat() {
        val settings = settings()
        tap(settings.binding.llAccountSecurity)
        val security = follow(settings) as AccountSecurityActivity
        assertEquals("+86 13800000001", security.binding.tvPhoneNumber.text.toString())
        assertEquals("小元的微信", security.binding.tvWechatStatus.text.toString())
    }

    @Test
    fun switchAccountSignsInTheOtherAccount() {
        val settings = settings()
        assertEquals(View.VISIBLE, settings.binding.btnSwitAccount.visibility)
        tap(settings.binding.btnSwitAccount)
        val chooser = follow(settings) as SwitAccountActivity
        val list = chooser.binding.recyclerView
        // A RecyclerView creates no child rows until it is measured and laid out, and nothing lays
        // it out here, so childCount would stay 0 and the lookup by nickname would find no row.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertEquals(2, list.adapter!!.itemCount)
        val author = (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> (row.findViewById<android.widget.TextView>(R.id.tvNickname)).text == "元气作者" }
        tap(author, 1000)

        assertEquals("20001", AccountManager.getCurrentUser()?.id)
        assertEquals("20001", server.accessTokens[AccountManager.getCurrentUser()?.accessToken])
        assertEquals(MainActivity::class.java.name, Shadows.shadowOf(chooser).nextStartedActivity.component?.className)
    }

    @Test
    fun logoutEndsTheSessionAndGoesToStart() {
        val settings = settings()
        // The token is read before logging out, because getCurrentUser() is null afterwards.
        val token = AccountManager.getCurrentUser()!!.accessToken
        tap(settings.binding.btnLogout)
        // The first tap only opens a confirmation; this tap on the logout text confirms it.
        tapText(settings.getString(R.string.logout))
        settle(1000)

        assertFalse(server.accessTokens.containsKey(token))
        assertNull(AccountManager.getCurrentUser())
        assertEquals(SplashActivity::class.java.name, Shadows.shadowOf(settings).nextStartedActivity.component?.className)
    }

    @Test
    fun webPagesOpenInWebScreen() {
        val settings = settings()
        AccountManager.appInit = Gson().fromJson(server.data.get("config"), AppInitParameResponse::class.java)
        tap(settings.binding.tvPrivacyPolicy)
        val web = follow(settings) as WebActivity
        // The WebView sits two levels down: it is the first child of webContainer's first child.
        val page = (web.binding.webContainer.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as WebView
        assertEquals(server.data.getAsJsonObject("config").get("privacyPolicyUrl").asString, Shadows.shadowOf(page).lastLoadedUrl)
        assertTrue(shownTexts().contains(settings.getString(R.string.privacy_policy2)))
    }

    @Test
    fun aboutShowsVersionAndChecksForUpdates() {
        val settings = settings()
        tap(settings.binding.llAbout)
        val about = follow(settings) as AboutActivity
        assertTrue(about.binding.tvVersionName.text.contains("1.0.2"))
        tap(about.binding.tvVersion)
        val latest = about.getString(R.string.current_version_is_latest)
        // The result may arrive as a toast or as on-screen text, so either one passes.
        assertTrue(ShadowToast.getTextOfLatestToast() == latest || shownTexts().contains(latest))

        // Publishes version code 2, not forced, so the next check finds an update and shows its
        // content.
        server.release(2, "1.1.0", force = false, content = "新增夜间模式")
        tap(about.binding.tvVersion)
        assertTrue(shownTexts().contains("新增夜间模式"))
        // Only cancelling the offer marks this version as declined.
        assertNull(SpUtils.getString(about, "showHasUpdate", null))
        tap(shownView(R.id.btn_update_cancel))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The declined version is stored under "showHasUpdate" as its version code, "2" here.
        assertEquals("2", SpUtils.getString(about, "showHasUpdate", null))
        // The tip of a newer version follows the last check: the About screen shows it from then on.
        assertEquals(View.VISIBLE, open(AboutActivity::class.java).binding.tvNewVersionTip.visibility)
    }

    @Test
    fun forcedUpdateCannotBeDismissed() {
        // The release is published before any screen opens, so the check on About already sees
        // version code 3 as forced.
        server.release(3, "2.0.0", force = true, content = "必须更新")
        val settings = settings()
        tap(settings.binding.llAbout)
        val about = follow(settings) as AboutActivity
        tap(about.binding.tvVersion)

        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing && shownTexts().contains("必须更新"))
        assertEquals(View.GONE, prompt.findViewById<View>(R.id.btn_update_cancel).visibility)
        // Neither back nor an outside touch may close the prompt, and the back press on the next
        // line confirms it stays open.
        assertFalse(Shadows.shadowOf(prompt).isCancelable || Shadows.shadowOf(prompt).isCancelableOnTouchOutside)
        prompt.onBackPressed()
        settle()
        assertTrue(prompt.isShowing)
        tap(shownView(R.id.btn_update_now))
        val download = Shadows.shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals(server.baseUrl + "download/app.apk", download.dataString)
        assertTrue(prompt.isShowing)
    }

    @Test
    fun qrCodeFromTheDrawerShowsTheMembersCode() {
        agreePrivacy()
        signIn()
        val main = open(MainActivity::class.java)
        val home = fragments(main.supportFragmentManager).filterIsInstance<MainFragment>().first()
        tap(home.binding.drawerMePanel.drawerQrIcon, 1500)

        assertTrue(server.log.contains("me/getQrCode"))
        assertEquals("yq10001", (shownView(R.id.tv_serial_no) as TextView).text.toString())
        val code = (shownView(R.id.iv_qrcode) as ImageView).drawable
        // The code image must not be the pic_def placeholder; here it is built from the PNG that
        // me/getQrCode returns.
        assertNotEquals(R.drawable.pic_def, Shadows.shadowOf(code).createdFromResId)
        assertFalse(shownView(R.id.iv_qrcode).rootView.findViewById<View>(R.id.tv_qrcode).isShown)
    }

    @Test
    fun crashReportingAfterConsentAndErrorPageAfterACrash() {
        // A phone's system creates the manifest's content providers when the process starts (Robolectric
        // doesn't): the crash screen library's provider installs the app's crash handler.
        Robolectric.setupContentProvider(CaocInitProvider::class.java, "com.yq0101.android.customactivityoncrashinitprovider")
        val splash = open(SplashActivity::class.java)
        tapText(splash.getString(R.string.agree))
        settle(600)
        // Crash reporting starts only once the user agrees on the splash screen; this reads back
        // the app id the SDK was given.
        assertEquals("YOUR_BUGLY_APP_ID", com.tencent.bugly.crashreport.CrashReport.getAppID())

        // An uncaught crash: the crash handler opens the error page, then ends the process (held off here).
        val app = Shadows.shadowOf(RuntimeEnvironment.getApplication())
        // Drains every activity started so far, so the next one read at 445 is the one the crash
        // handler started.
        while (app.nextStartedActivity != null) Unit
        // The handler is called directly with a made-up exception, so the test thread itself never
        // throws.
        withoutExit { Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom")) }
        val errorIntent = app.nextStartedActivity
        assertEquals(ErrorActivity::class.java.name, errorIntent.component?.className)
        val error = open(ErrorActivity::class.java, errorIntent)
        // The error page has put the crash details on the clipboard, so the exception's name and
        // message are found there.
        val clip = error.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip.contains("IllegalStateException: boom"))
        // Restart starts the app anew and ends this process (held off too).
        withoutExit { tap(error.binding.errorRestart) }
        assertEquals(SplashActivity::class.java.name, Shadows.shadowOf(error).nextStartedActivity.component?.className)
    }

    /** Runs [block], in which the app ends its process: the exit is refused, so the test goes on. */
    private fun withoutExit(block: () -> Unit) {
        // Every other permission check passes, so installing this manager blocks nothing but
        // exits.
        val exits = object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission?) {}
            // System.exit now throws instead of ending the JVM, and the empty catch below swallows
            // that throw.
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        }
        System.setSecurityManager(exits)
        try {
            block()
        } catch (e: SecurityException) {
        } finally {
            // Restored in finally, so later code and tests run with no security manager even if
            // block() throws something else.
            System.setSecurityManager(null)
        }
    }
}
