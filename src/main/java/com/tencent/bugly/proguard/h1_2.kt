package com.tencent.bugly.proguard

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ext.ActivityStack

/**
 * Activity lifecycle callbacks registered by App (kept under this package by the build).
 * Kind 1 keeps ActivityStack in step with the running activities: an activity is appended when
 * created (so the newest is the top) and removed when destroyed.
 */
class h1_2(@JvmField val kind: Int) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Other kinds register the same class but do nothing in these callbacks.
        if (kind == 1) {
            // The cast assumes ActivityStack.activities is a LinkedList. add appends, so the last
            // entry is the newest activity.
            @Suppress("UNCHECKED_CAST")
            (ActivityStack.activities as java.util.LinkedList<Activity>).add(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // remove goes by equality and does nothing for an activity that was never added.
        if (kind == 1) ActivityStack.activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
