/*
 * Works like class b, with five untyped slots cast according to the kind code. Kind 0 hands the
 * argument to NavControllerImpl.i as a back-stack entry. Kind 1 takes a text view and an
 * AssetsBean from AssetsDetailActivity, turns the view's id into an AssetsOptType and builds
 * AssetsOptParams. Every type except DEl then runs performAssetOperation at once. Any other kind
 * opens the comment list on the top activity from five string slots.
 */
package androidx.navigation.internal

import app.account.AccountManager
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.NavBackStackEntry
import app.ui.callbacks.AssetsOptParams
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.ui.activity.AssetsDetailActivity
import com.yq0101.android.ui.uitl.AssetsOptType
import com.yq0101.yqmvvm.widget.alpha.UITextView
import app.lang.UnitValue
import app.ext.ActivityStack
import functions.UnaryCallback
import kotlin.jvm.internal.Ref

/** Shared callback; [kind] selects which captured action runs. */
class c_2(
    @JvmField val target: Any?,
    @JvmField val action1: Any?,
    @JvmField val action: Any?,
    @JvmField val extra: Any?,
    @JvmField val tail: Any?,
    @JvmField val kind: Int,
) : UnaryCallback {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val entry = p1 as NavBackStackEntry
                // Only the captured slots are cast here; the callback argument is passed last as
                // the entry.
                return NavControllerImpl.i(
                    target as Ref.BooleanRef,
                    action1 as List<NavBackStackEntry>,
                    action as Ref.IntRef,
                    extra as NavControllerImpl,
                    tail as Bundle?,
                    entry,
                )
            }

            1 -> {
                val v = target as AppCompatTextView
                val assetsBean = action1 as AssetsBean

                // Example: tvTop on an asset that is already topped gives CANCEL_TOP, and on one
                // that is not it gives TOP. tvToBottom gives BOTTOM and tvDel gives DEl. Any other
                // id falls back to TOP.
                val optType = when (v.id) {
                    R.id.tvTop -> {
                        if (assetsBean.isTopAssets) {
                            AssetsOptType.CANCEL_TOP
                        } else {
                            AssetsOptType.TOP
                        }
                    }

                    R.id.tvToBottom -> {
                        AssetsOptType.BOTTOM
                    }

                    R.id.tvDel -> {
                        AssetsOptType.DEl
                    }

                    else -> {
                        AssetsOptType.TOP
                    }
                }

                // A null asset id becomes an empty string, so both the direct call and the
                // deferred callback receive a non-null id.
                val assetId = assetsBean.id ?: ""
                val activity = action as AssetsDetailActivity
                val optParams = AssetsOptParams(
                    optType, assetsBean, v, activity, extra as UITextView, tail as AppCompatTextView
                )
                // For DEl the lambda given to com.bumptech.glide.d.M builds a kind-1 b with the
                // same activity, id, type and params. That route still ends in the same
                // performAssetOperation call as the else branch.
                if (optType == AssetsOptType.DEl) {
                    // The title, message and button strings use one test: on a merged view where
                    // AccountManager.isLevelNot4() is false they take the remove wording,
                    // otherwise the delete wording.
                    com.bumptech.glide.d.M(
                        activity,
                        activity.getString(
                            if (activity.isMerge && !AccountManager.isLevelNot4()) {
                                R.string.remove_assets
                            } else {
                                R.string.del_assets
                            }
                        ),
                        activity.getString(
                            if (activity.isMerge && !AccountManager.isLevelNot4()) {
                                R.string.confirm_remove_the_assets
                            } else {
                                R.string.confirm_del_the_assets
                            },
                            // The detail screen deletes the one asset shown (its layout has no
                            // selection list), so the count is 1.
                            1.toString()
                        ),
                        activity.getString(
                            if (activity.isMerge && !AccountManager.isLevelNot4()) {
                                R.string.confirm_remove
                            } else {
                                R.string.confirm_del
                            }
                        ),
                        activity.getString(R.string.cancel),
                        { b(activity, assetId, optType, optParams, 1).invoke(it) },
                        368
                    )
                } else {
                    activity.performAssetOperation(assetId, optType, optParams)
                }

                return UnitValue.INSTANCE
            }

            else -> {
                // The top activity must be a BaseActivity, or the cast throws; the five slots go
                // to openCommentList in slot order.
                val activity = ActivityStack.getTopActivity()
                (activity as BaseActivity<*, *>).openCommentList(
                    target as String,
                    action1 as String,
                    action as String,
                    extra as String,
                    tail as String,
                )
                return UnitValue.INSTANCE
            }
        }
    }
}
