/*
 * Startup task, marked to run on the main thread and as blocking, whose only work is calling
 * RxHttpInit.init for network setup.
 */
package com.yq0101.android.app.init

import android.app.Application
import com.yq0101.android.app.core.net.RxHttpInit
import com.yq0101.yqmvvm.core.init.InitTask

/**
 * 网络初始化任务
 *
 * 负责初始化网络相关配置
 */
class NetTask : InitTask {
    override val name: String = "NetTask"
    override val runOnMainThread: Boolean = true
    override val isBlocking: Boolean = true

    override suspend fun init(app: Application) {
        // 网络初始化任务
        RxHttpInit.init()
    }
}
