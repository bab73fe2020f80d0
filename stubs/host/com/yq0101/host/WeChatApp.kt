// Stand-in for the WeChat app on the phone: it is installed as the WeChat SDK recognises it (its package with the
// signing certificate the SDK checks), and it answers an app's sign-in request the way the real app does, with an
// intent to the app's wxapi.WXEntryActivity that carries the authorization code (SendAuth.Resp) and the SDK's
// checksum. The code stands for the WeChat account the person signs in with (see seed.json's "wechat").
package com.yq0101.host

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.robolectric.Shadows

object WeChatApp {
    private const val PACKAGE = "com.tencent.mm"

    /** Puts the WeChat app on the phone, signed with the certificate the SDK checks for. */
    fun install(app: Application) {
        val info = PackageInfo().apply {
            packageName = PACKAGE
            applicationInfo = ApplicationInfo().also { it.packageName = PACKAGE }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(certificate()))
        }
        Shadows.shadowOf(app.packageManager).installPackage(info)
    }

    /** WeChat's reply to the app's sign-in request: the person agreed, and [code] is the authorization code. */
    fun replySignIn(app: Application, code: String) {
        val resp = SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            this.code = code
            // The state is always "wechat_login", whatever the request sent; the real WeChat app
            // returns the state the app's request carried.
            state = "wechat_login"
        }
        val extras = Bundle().also { resp.toBundle(it) }
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = app.packageName + ".wxapi.WXEntryActivity"
            content = "weixin://sendresp?appid=${app.packageName}"
            token = "com.tencent.mm.openapi.token"
            bundle = extras
        })
    }

    /** The signing certificate (hex) the SDK compares an installed WeChat against, as the SDK itself holds it. */
    private fun certificate(): String {
        val bytes = WeChatApp::class.java.classLoader!!
            .getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")!!.use { it.readBytes() }
        val text = String(bytes, Charsets.ISO_8859_1)
        val start = text.indexOf("308202")
        return text.substring(start).takeWhile { it in '0'..'9' || it in 'a'..'f' }
    }
}
