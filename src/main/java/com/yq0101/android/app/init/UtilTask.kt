package com.yq0101.android.app.init

import android.app.Application
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.yq0101.android.ui.activity.ErrorActivity
import com.yq0101.android.ui.activity.SplashActivity
import com.yq0101.yqmvvm.core.init.InitTask

/**
 * 工具类初始化任务
 *
 * 负责初始化工具类相关配置
 */
class UtilTask(
    override val name: String = "UtilTask",
    override val runOnMainThread: Boolean = false,
    override val isBlocking: Boolean = false
) : InitTask {
    /**
     * Configures the crash handler (installed at start by the library's provider). A crash in the
     * foreground shows ErrorActivity, whose restart button starts SplashActivity; a crash in the
     * background ends the app silently, and so does one within 2000 ms of the previous crash.
     */
    override suspend fun init(app: Application) {
        // 崩溃捕获配置：重启页与错误页
        CaocConfig.Builder.create()
            .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
            .enabled(true)
            .showErrorDetails(false) //设置是否在app崩溃时 显示错误详情
            .showRestartButton(false) //设置是否在错误详情中显示'重新启动应用'或'关闭应用'按钮
            .logErrorOnRestart(false) //设置是否在重启时记录上一次的崩溃堆栈
            .trackActivities(true) //设置是否跟踪崩溃前的Activity记录
            .minTimeBetweenCrashesMs(2000) //两次崩溃之间的最短间隔
            .restartActivity(SplashActivity::class.java)
            .errorActivity(ErrorActivity::class.java)
            .apply()
    }
}
