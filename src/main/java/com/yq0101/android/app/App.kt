/*
 * Sets up the process in onCreate in a fixed order: an HTTP client, the video player, debug flags,
 * MMKV, load-state callbacks, the toast center, WeChat, init tasks, the Glide network loader and
 * AutoSize. The whole sequence is skipped when e.N returns false. The phone-auth and Bugly
 * crash-report setup in initThirdPartySdks runs at the end of onCreate only if the stored privacy
 * flag is true. Several steps share static holders: e.b_2 is written and then read back, and
 * ToastCenter's fields are filled in before its style is wrapped.
 */
package com.yq0101.android.app

import android.app.Application
import android.content.Context
import app.account.AccountManager
import app.account.EmulatorDetector
import app.account.WeChatShare
import com.bumptech.glide.e
import com.bumptech.glide.h
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.bugly.proguard.h1_2
import com.tencent.mmkv.MMKV
import com.yq0101.android.ireader.widget.manga.ProgressInterceptor
import com.yq0101.yqmvvm.core.init.InitTaskManager
import com.yq0101.yqmvvm.widget.loadsir.callback.SuccessCallback
import com.yq0101.yqmvvm.widget.state.BaseEmptyCallback
import com.yq0101.yqmvvm.widget.state.BaseErrorCallback
import com.yq0101.yqmvvm.widget.state.BaseLoadingCallback
import app.ext.AppLogger
import app.ext.MMKVDefaultHolder
import device.DeviceIdHelper
import glidenet.NetworkLoaderFactory
import http.HttpClient
import http.OkHttpClientBuilder
import com.yq0101.android.app.init.NetTask
import inittask.SdkInitTask
import auth.AuthSession
import me.jessyan.autosize.AutoSizeConfig
import player.ExoInterceptListener
import stateconfig.LoadStateBuilder
import statehost.LoadSirHolder
import toast.ActivityTracker
import toast.DefaultToastStyle
import toast.ToastCenter
import toast.ToastStrategy
import toastwrap.OffsetToastStyle
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoSourceManager
import java.util.concurrent.TimeUnit

class App : Application() {
    /**
     * Returns early when e.N is false. Otherwise the phone-auth helper is built only if
     * AuthSession.helper is still null and the device is not an emulator, so repeated calls keep
     * the first helper. The Bugly setup below runs on every call that gets past the first check.
     */
    fun initThirdPartySdks() {
        if (!e.N(this)) return
        if (!EmulatorDetector.isEmulator() && AuthSession.helper == null) {
            val listener = AuthSession.authListener
            val helper = PhoneNumberAuthHelper.getInstance(this, listener)
            helper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO")
            helper.setAuthListener(listener)
            AuthSession.helper = helper
            AppLogger.log("AliAuthManager 初始化完成，SDK 版本=${PhoneNumberAuthHelper.getVersion()}", "AliAuthManager", 2)
        }
        val ctx = this
        val strategy = CrashReport.UserStrategy(ctx).apply {
            // Whether Bugly uploads from this process is set from the same e.N result used by the
            // guard.
            val isMainProcess = e.N(ctx)
            setUploadProcess(isMainProcess)
            setAppChannel("official")
            val packageName = ctx.packageName
            setAppVersion(ctx.packageManager.getPackageInfo(packageName, 0).versionName)
            setAppPackageName(packageName)
            setDeviceID(DeviceIdHelper.deviceId())
        }
        CrashReport.initCrashReport(ctx, "YOUR_BUGLY_APP_ID", false, strategy)

        // A Bugly user id is set only when there is a current user with a non-null id; otherwise
        // reports carry no user id.
        AccountManager.getCurrentUser()?.id?.let { id ->
            CrashReport.setUserId(ctx, id)
        }
        AppLogger.log("Bugly 初始化完成", "App", 2)
    }

    override fun onCreate() {
        super.onCreate()
        // When e.N returns false, none of the steps below run, including MMKV.initialize and the
        // privacy check at the end.
        if (!e.N(this)) return
        val context: Context = this

        // Sets 30-second connect, read and write timeouts, follows both plain and SSL redirects,
        // and adds a ProgressInterceptor. The resulting apiClient is used here only for the Glide
        // network loader registered near the end.
        val okHttpClient = OkHttpClientBuilder().apply {
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
            redirectsEnabled = true
            sslRedirectsEnabled = true
            val progressInterceptor = ProgressInterceptor()
            interceptors.add(progressInterceptor)
        }
        val apiClient = HttpClient(okHttpClient)

        // 设置GSYVideoPlayer的PlayerFactory为Exo2PlayerManager
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        GSYVideoType.setRenderType(0)
        ExoSourceManager.setExoMediaSourceInterceptListener(ExoInterceptListener())
        // e.b_2 must be assigned here, because it is read back as the MMKV context and again as
        // the toast application further down.
        e.b_2 = this
        val debug = e.M()
        AppLogger.enabled = debug
        ToastCenter.debugMode = debug
        AppLogger.enabled = debug
        val application = e.b_2
        // MMKV must be initialized before any read through MMKVDefaultHolder, such as the
        // privacy-flag check at the end of onCreate.
        MMKV.initialize(application)
        registerActivityLifecycleCallbacks(h1_2(1))

        // Each of the three state callbacks is both added to the callbacks list and stored in its
        // own role field. SuccessCallback is the default class, and the finished builder is stored
        // in the LoadSirHolder singleton.
        val loadStateBuilder = LoadStateBuilder()
        val errorCallback = BaseErrorCallback()
        loadStateBuilder.callbacks.add(errorCallback)
        loadStateBuilder.errorCallback = errorCallback
        val emptyCallback = BaseEmptyCallback()
        loadStateBuilder.callbacks.add(emptyCallback)
        loadStateBuilder.emptyCallback = emptyCallback
        val loadingCallback = BaseLoadingCallback()
        loadStateBuilder.callbacks.add(loadingCallback)
        loadStateBuilder.loadingCallback = loadingCallback
        loadStateBuilder.defaultCallback = SuccessCallback::class.java
        LoadSirHolder.getInstance().builder = loadStateBuilder

        val toastApp: Application = e.b_2
        val currentStyle = ToastCenter.style
        // The toast center is set up only if its application, strategy or style is still missing.
        // An existing style is kept; otherwise DefaultToastStyle is used. The ActivityTracker
        // lifecycle callbacks are registered only inside this branch.
        if (ToastCenter.application == null || ToastCenter.strategy == null || currentStyle == null) {
            ToastCenter.application = toastApp
            val tracker = ActivityTracker.getInstance()
            toastApp.registerActivityLifecycleCallbacks(tracker)
            val toastStrategy = ToastStrategy()
            ToastCenter.strategy = toastStrategy
            toastStrategy.application = ToastCenter.application
            ToastCenter.style = currentStyle ?: DefaultToastStyle()
        }
        val offset = h.k(100)
        // Runs every time onCreate reaches this point, so the style chosen above is wrapped in an
        // OffsetToastStyle using the value from h.k(100).
        ToastCenter.style = OffsetToastStyle(ToastCenter.style, offset)
        // This is set before initThirdPartySdks can run at the end of onCreate, and that method
        // calls EmulatorDetector.isEmulator().
        EmulatorDetector.appContext = applicationContext
        // 微信
        WeChatShare.registerApp(this, null)
        InitTaskManager.apply {
            // 其他初始化
            tasks.add(NetTask())
            // The three tasks are added in this order and then handed, with this App, to execute.
            tasks.add(SdkInitTask(0))
            tasks.add(SdkInitTask(1))
            // 开启任务
            execute(this@App)
        }
        com.bumptech.glide.c_2.a(this).c.b().l(NetworkLoaderFactory(apiClient))

        // Turns off both dp and sp support in AutoSize's units manager.
        AutoSizeConfig.getInstance().unitsManager
            .setSupportDP(false)
            .setSupportSP(false)

        // 只有同意隐私协议后才初始化第三方 SDK
        if (MMKVDefaultHolder.getMmkv().getBoolean("KEY_PRIVACY_AGREED", false)) {
            // The key defaults to false, so if no agreement has ever been stored, the auth and
            // Bugly setup is skipped.
            initThirdPartySdks()
        }
    }

    companion object {
        @JvmStatic var initialized = false
    }
}
