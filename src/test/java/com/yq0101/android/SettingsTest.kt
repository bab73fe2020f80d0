package com.yq0101.android

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountManager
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Settings: account security, switch account, log out, about and its update check, web pages; the QR code; the error page. */
class SettingsTest : MeAreaTest() {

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
    fun forcedUpdateCannotBeDismissed() {
        server.release(3, "2.0.0", force = true, content = "必须更新")
        val settings = settings()
        tap(settings.binding.llAbout)
        val about = follow(settings) as AboutActivity
        tap(about.binding.tvVersion)

        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing && shownTexts().contains("必须更新"))
        assertEquals(View.GONE, prompt.findViewById<View>(R.id.btn_update_cancel).visibility)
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


}
