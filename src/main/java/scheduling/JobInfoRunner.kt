package scheduling

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import android.util.Log
import decode.WorkScheduler
import persistence.EventRepository

/**
 * A [WorkScheduler] on Android's JobScheduler: each transport context gets one job (its id is
 * derived from the context), run by [config]'s job service after the attempt's backoff delay.
 */
class JobInfoRunner(
    @JvmField val context: Context,
    @JvmField val repository: EventRepository,
    @JvmField val config: SchedulingConfig,
) : WorkScheduler {

    override fun schedule(transportContext: Any?, attempt: Int, force: Boolean) {
        val service = config.jobService
        // Without a job service no job can be built, so nothing is scheduled.
        if (service == null) {
            Log.w(TAG, "No job service configured, upload of $transportContext not scheduled")
            return
        }
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // The id is stable for a given app and context, so repeated calls refer to one job.
        val jobId = 31 * context.packageName.hashCode() + transportContext.hashCode()
        // An upload already pending for this context is kept unless force asks to replace it.
        if (!force && scheduler.allPendingJobs.any { it.id == jobId }) {
            Log.d(TAG, "Upload for $transportContext is already scheduled")
            return
        }
        val extras = PersistableBundle()
        extras.putInt("attemptNumber", attempt)
        // The job carries only the context's string form, not the object.
        extras.putString("transportContext", transportContext.toString())
        // Attempt 1 has no delay and runs once any network is available. Later attempts wait the
        // backoff from config.
        val job = JobInfo.Builder(jobId, ComponentName(context, service))
            .setMinimumLatency(config.delayFor(attempt))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setExtras(extras)
            .build()
        // Scheduling with an existing id replaces the pending job; this is how force takes effect.
        scheduler.schedule(job)
    }

    private companion object {
        const val TAG = "JobInfoRunner"
    }
}
