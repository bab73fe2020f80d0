/*
 * Routes IpDetailFragment callbacks by the fixed kind code. Kinds 0 to 2 are view clicks, kind 3
 * is a comment-total update, kind 4 is a follow-state response, and any other kind is comment text
 * to send. Each branch casts arg to the type it expects, so a caller must pair each kind with the
 * matching argument or the cast throws. Every branch returns Unit and works directly on fragment
 * state such as atListStart, the binding views and listLoader.
 */
package app.comment.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ext.ActivityStack
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.databinding.FragmentIpDetailBinding
import com.yq0101.android.ui.fragment.ip.IpDetailFragment

/**
 * Click and data callbacks of [IpDetailFragment].
 * [kind] selects which callback this instance handles.
 */
class IpDetailActionHandler(
    val fragment: IpDetailFragment,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {

        // Opens the related member for the top activity
        0 -> {
            arg as View
            // The cast throws if the top activity is not a BaseActivity; a null relationMemberId
            // is passed on as an empty string.
            val topActivity = ActivityStack.getTopActivity() as BaseActivity<*, *>
            val relationMemberId = fragment.mIpSeriesResponse.relationMemberId
            com.bumptech.glide.e.l0(topActivity, relationMemberId ?: "")
            Unit
        }

        1 -> {
            arg as View
            fragment.showCommentPop()
            Unit
        }

        // Scrolls the list back to position 1 once, otherwise handles the comment scroll
        2 -> {
            arg as View
            // While atListStart is true, the first tap places item 1 topHeight pixels from the
            // list's start and clears the flag, so every later tap opens the comment popup.
            if (fragment.atListStart) {
                ((fragment.binding as FragmentIpDetailBinding).rv.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(1, fragment.topHeight)
                fragment.atListStart = false
            } else {
                fragment.showCommentPop()
            }
            Unit
        }

        // Comment total changed: show the number, or an empty label with larger padding
        3 -> {
            // A null total leaves the label untouched. For example, "12" shows 12 with h.k(5)
            // padding, while "" or "0" clear the text and use h.k(15) padding.
            val totalNum = arg as String?
            if (totalNum != null) {
                if (totalNum.isNotEmpty() && totalNum != "0") {
                    (fragment.binding as FragmentIpDetailBinding).tvCommentTotal.setText(totalNum)
                    val pad = com.bumptech.glide.h.k(5)
                    (fragment.binding as FragmentIpDetailBinding).tvCommentTotal.setPadding(pad, pad, pad, pad)
                } else {
                    (fragment.binding as FragmentIpDetailBinding).tvCommentTotal.setText("")
                    val pad = com.bumptech.glide.h.k(15)
                    (fragment.binding as FragmentIpDetailBinding).tvCommentTotal.setPadding(pad, pad, pad, pad)
                }
            }
            Unit
        }

        // Follow state received
        4 -> {
            // A null response changes nothing; otherwise isFollowed is handed to the fragment's
            // follow-button update.
            val relationResponse = arg as CommResponse?
            if (relationResponse != null) {
                val followed = relationResponse.isFollowed
                fragment.updateFollowButton(followed)
            }
            Unit
        }

        // Sends a non-empty comment
        else -> {
            // A null arg makes this non-null cast throw. Empty text is dropped, and nothing is
            // sent while listLoader is null.
            val content = arg as String

            if (content.isNotEmpty()) {
                fragment.listLoader?.sendComment(content, 0)
            }
            Unit
        }
    }
}
