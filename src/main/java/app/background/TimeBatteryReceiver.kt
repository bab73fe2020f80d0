/*
 * Routes a broadcast by kind: kind 0 queues a BackgroundTask with mode 2 on the BackgroundTasks
 * executor, and any other kind passes battery-level and time-tick broadcasts on to the reader
 * fragment's page loader.
 */
package app.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.yq0101.android.ui.fragment.read.ReadFragment

class TimeBatteryReceiver(
    val target: Any,
    val kind: Int,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> BackgroundTasks.executor.execute(BackgroundTask(target as BackgroundTasks, 2))
            else -> {
                val frg = target as ReadFragment
                // A battery broadcast with no level extra reports 0 to the page loader.
                if (Intent.ACTION_BATTERY_CHANGED == intent!!.action) {
                    val level = intent.getIntExtra("level", 0)
                    frg!!.pageLoader!!.updateBattery(level)
                } else if (Intent.ACTION_TIME_TICK == intent.action) {
                    frg!!.pageLoader!!.updateTime()
                }
            }
        }
    }
}
