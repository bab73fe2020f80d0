package com.yq0101.yqmvvm.core.init

import android.app.Application

/**
 * 初始化任务抽象接口。
 *
 * 用于统一定义初始化逻辑结构，所有模块的初始化任务需实现此接口。
 *
 * - [name]：任务名，用于日志打印。
 * - [runOnMainThread]：是否运行在主线程。
 * - [isBlocking]：是否阻塞执行（若同时 [runOnMainThread] 为 true，将在 Application 启动时串行执行）。
 * - [init]：挂起方法，执行初始化逻辑。
 */
interface InitTask {

    /**
     * 任务名，仅用于日志或调试。
     */
    val name: String

    /**
     * 是否在主线程中执行该任务。
     * - true：与 [isBlocking] 同为 true 时在主线程阻塞执行；
     * - false：在子线程异步执行。
     */
    val runOnMainThread: Boolean

    /**
     * 是否阻塞执行。
     * - true：与 [runOnMainThread] 同为 true 时，任务在 Application 初始化阶段完成；
     * - false：任务异步执行，无需在主流程立即完成。
     */
    val isBlocking: Boolean

    /**
     * 初始化具体逻辑的挂载点。
     *
     * @param app Application 实例。
     */
    suspend fun init(app: Application)
}
