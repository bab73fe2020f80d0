/*
 * Runs the registered startup tasks. Tasks that are both main-thread and blocking run one at a
 * time and block the caller. All other tasks are then launched concurrently on
 * Dispatchers.Default. Each run is timed and logged, and an Exception from one task is caught so
 * the rest still run.
 */
package com.yq0101.yqmvvm.core.init

import com.yq0101.android.app.App
import app.ext.AppLogger
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.yq0101.yqmvvm.core.init.InitTask

object InitTaskManager {
    /**
     * tasks
     */
    val tasks: ArrayList<InitTask> = ArrayList()

    /**
     * 执行初始化任务
     */
    suspend fun runTask(app: App, initTask: InitTask) {
        val start = System.currentTimeMillis()
        // Only success records the elapsed time. A failure logs just the task name, without the
        // exception.
        try {
            initTask.init(app)
            val end = System.currentTimeMillis()
            AppLogger.log("✅ ${initTask.name} 初始化完成，耗时 ${end - start}ms","InitTaskManager")
        } catch (e: Exception) {
            AppLogger.log("❌ ${initTask.name} 初始化失败","InitTaskManager")
        }
    }

    /**
     * 主线程阻塞任务同步执行，其余任务在后台并发执行
     */
    fun execute(app: App) {
        val uiTasks = tasks.filter { task ->
            task.runOnMainThread && task.isBlocking
        }

        // These tasks run in list order, and execute does not continue until each one finishes.
        uiTasks.forEach { task ->
            runBlocking(EmptyCoroutineContext) { runTask(app, task) }
        }

        // This filter is the exact complement of the one above, so every task runs exactly once.
        val bgTasks = tasks.filter { !(it.isBlocking && it.runOnMainThread) }

        bgTasks.forEach { task ->
            CoroutineScope(Dispatchers.Default).launch { runTask(app, task) }
        }
    }

}
