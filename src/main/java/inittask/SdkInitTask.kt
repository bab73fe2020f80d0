package inittask

import android.app.Application
import com.yq0101.android.app.init.UtilTask
import com.yq0101.android.app.init.WidgetTask
import com.yq0101.yqmvvm.core.init.InitTask

/**
 * Start-up task for the background SDK set-up, by [kind]: 0 = utilities (crash handler),
 * 1 = widgets (refresh layout defaults and page-state views). Both run off the main thread.
 */
class SdkInitTask(private val kind: Int) : InitTask {
    /**
     * Any kind other than 0 selects the widget task.
     */
    private val delegate: InitTask = if (kind == 0) UtilTask() else WidgetTask()

    /**
     * The name and threading flags are copied from the delegate, so this task is scheduled exactly
     * like the task it wraps.
     */
    override val name: String = delegate.name
    override val runOnMainThread: Boolean = delegate.runOnMainThread
    override val isBlocking: Boolean = delegate.isBlocking

    override suspend fun init(app: Application) {
        delegate.init(app)
    }
}
