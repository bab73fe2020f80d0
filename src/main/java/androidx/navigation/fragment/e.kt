package androidx.navigation.fragment

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import app.ext.ActivityStack
import com.bumptech.glide.l0

/**
 * Kind-switch click action (kept under this package by the build). [target] is what the kind
 * works on:
 * - 3: [target] is a user id; the click opens that user's profile page.
 */
class e(@JvmField val target: Any?, @JvmField val kind: Int) : (View) -> Any? {

    override fun invoke(view: View): Any? {
        when (kind) {
            3 -> {
                // The view's own activity is preferred; a view inflated with a non-activity
                // context falls back to the activity on top of the stack.
                val activity = findActivity(view) ?: ActivityStack.getTopActivity() ?: return Unit
                activity.l0(target as String?)
            }
            else -> throw IllegalArgumentException("e: unknown kind $kind")
        }
        return Unit
    }

    private fun findActivity(view: View): Activity? {
        var context = view.context
        // Unwraps ContextWrapper layers until an Activity is found. A base that is not a wrapper
        // ends the search with null.
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
