package com.yq0101.yqmvvm.ext.util.intent

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Starts activities with extras given as pairs.
 */
object ActivityMessenger {

    /**
     * Starts [T] with [extras]; from a non-activity context it opens in a new task.
     */
    inline fun <reified T : Activity> startActivity(context: Context, vararg extras: Pair<String, Any?>) {
        // putExtras throws for values of unsupported types.
        val intent = Intent(context, T::class.java).putExtras(*extras)
        // Starting from a non-activity context without this flag fails, since there is no task to
        // join.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
