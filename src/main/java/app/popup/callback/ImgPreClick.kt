/*
 * Handles image-preview popup events. Mode 0 dismisses the popup, and any other mode expects a
 * Boolean. True runs the popup's optional listener. False builds intents through AnimationHelper
 * and tries to start one. If no activity is found from the popup's context, the code drops the
 * intents that canHandleIntent rejects, falls back to a default intent if none remain, and starts
 * the first one that does not throw. If an activity is found, the list goes to
 * MergeSelectionHelper.startFirstResolvable.
 */
package app.popup.callback

import android.content.Intent
import anim.AnimationHelper
import com.yq0101.android.ui.popup.ImgPrePop
import app.task.MergeSelectionHelper
import app.activity.nav.DirectActivityStarter

/**
 * 图片预览事件
 */
class ImgPreClick(val popup: ImgPrePop, val mode: Int) : (Any?) -> Any? {
    override fun invoke(property: Any?): Any? {
        when (mode) {
            0 -> {
                popup.dismiss()
            }

            else -> {
                // A non-Boolean argument throws ClassCastException, and a null listener means
                // nothing happens.
                if (property as Boolean) {
                    popup.listener?.invoke()
                } else {
                    val context = popup.context
                    val intents = ArrayList<Intent>(0)
                    val topActivity = MergeSelectionHelper.findActivity(context)
                    if (topActivity == null) {
                        val list = AnimationHelper.buildIntents(context, intents, true)
                        // 去掉无法启动的 Intent
                        val iterator = list.iterator()
                        // Removing through the iterator lets the list shrink while it is walked,
                        // without a ConcurrentModificationException.
                        while (iterator.hasNext()) {
                            if (!MergeSelectionHelper.canHandleIntent(context, iterator.next() as Intent)) {
                                iterator.remove()
                            }
                        }
                        // Makes sure there is at least one candidate, for example when every built
                        // intent was filtered out.
                        if (list.isEmpty()) {
                            list.add(AnimationHelper.defaultIntent())
                        }
                        // 逐个尝试启动，成功一个即返回
                        for (intent in list) {
                            if (intent == null) {
                                continue
                            }
                            try {
                                // The activity is looked up again on each attempt, so one that
                                // appears after the first check is used directly.
                                val currentActivity = MergeSelectionHelper.findActivity(context)
                                if (currentActivity != null) {
                                    currentActivity.startActivity(intent)
                                    return Unit
                                }
                                // Starting an activity from a context that is not an activity
                                // needs NEW_TASK, or Android throws.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                context.startActivity(intent)
                                return Unit
                            } catch (e: Exception) {
                                // A failed start only prints the stack trace and moves to the next
                                // intent; if every start fails, nothing is started.
                                e.printStackTrace()
                            }
                        }
                        return Unit
                    }
                    val list = AnimationHelper.buildIntents(topActivity, intents, true)
                    MergeSelectionHelper.startFirstResolvable(
                        topActivity,
                        DirectActivityStarter(topActivity),
                        list,
                        1025,
                        null
                    )
                }
            }
        }
        return Unit
    }
}
