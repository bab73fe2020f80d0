/*
 * Collect toggle built on RevealLayout that switches between a checked and an unchecked layout
 * with a 300 ms reveal; checking animates as an expansion and unchecking does not. The view is its
 * own touch listener. On finger-up with no current user from AccountManager, it sets isChecked and
 * opens PhoneLoginActivity from the top activity. onTouch returns false on every path, so touches
 * still reach the view's own touch handling.
 */
package com.yq0101.android.app.core.widget.customview

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.account.AccountManager
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.ui.activity.PhoneLoginActivity
import animation.CollectViewClickListener
import app.ext.ActivityStack
import per.goweii.reveallayout.RevealLayout

class CollectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RevealLayout(context, attrs, defStyleAttr), View.OnTouchListener {

    override fun a(attrs: AttributeSet) {
        super.a(attrs)
        setCheckWithExpand(true)
        setUncheckWithExpand(false)
        setCheckedLayoutId(R.layout.layout_collect_view_checked)
        setUncheckedLayoutId(R.layout.layout_collect_view_unchecked)
        setAnimDuration(300)
        setAllowRevert(true)
        setOnTouchListener(this)
    }

    fun setOnCollectViewClickListener(onCollectViewClickListener: CollectViewClickListener) {

    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_UP) {
            //点击
            if (AccountManager.getCurrentUser() == null) {
                isChecked = true
                // 未登录时打开登录页
                (ActivityStack.getTopActivity() as? AppCompatActivity)?.let {
                    val intent = Intent(it, PhoneLoginActivity::class.java)
                    g.K(intent, *arrayOf<Pair<String, Any?>>())
                    it.startActivity(intent)
                }
                return false

            }

        }
        return false
    }


}
