/*
 * Shows a web page through AgentWeb inside webContainer. The title and URL come from intent
 * extras, and the URL falls back to creationWebUrl from AccountManager.appInit. Pause, resume and
 * destroy are forwarded to AgentWeb's webLifeCycle. Key presses reach the activity only when
 * AgentWeb does not consume them.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bumptech.glide.g
import com.just.agentweb.AgentWeb
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.vm.WebViewModel
import com.yq0101.android.databinding.ActivityWebBinding
import com.yq0101.android.databinding.IncludeToolbarBinding
import app.account.AccountManager
import toast.ToastUtils
import app.tabs.setupToolbar
import app.callback.UnaryCallback

class WebActivity : BaseActivity<WebViewModel, ActivityWebBinding>() {

    override val enableToolbar: Boolean
        get() = true

    var agentWeb: AgentWeb? = null

    /**
     * This initial value is overwritten in initData.
     */
    var webUrl: String? = AccountManager.appInit?.creationWebUrl
    var webTitle: String = ""
    private var preAgentWeb: AgentWeb.PreAgentWeb? = null

    override fun onDestroy() {
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true stops the key from reaching the activity's default handling.
        if (agentWeb!!.handleKeyEvent(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    /**
     * Sets toolbar, which initData later dereferences with !!, so this must run before initData.
     */
    override fun createHeaderView(): View {
        toolbar = IncludeToolbarBinding.inflate(layoutInflater).toolbar
        // 调用统一配置工具绑定标题
        toolbar!!.setupToolbar(toolbarTitle, enableToolbar, onBackClick = object : UnaryCallback {
            override fun invoke(p1: Any?): Any? {
                finish()
                return null
            }
        })
        return toolbar!!
    }

    override fun initData(savedInstanceState: Bundle?) {
        toolbar!!.setBackgroundColor(g.u(R.color._333))

        // URL order: the "webUrl" extra, else creationWebUrl, else an empty string.
        webUrl = intent.getStringExtra("webUrl")
        if (webUrl == null) {
            webUrl = AccountManager.appInit?.creationWebUrl ?: ""
        }
        // A missing or empty title extra falls back to "网页".
        webTitle = intent.getStringExtra("webTitle")?.takeIf { it.isNotEmpty() } ?: "网页"
        setSupportActionBar(toolbar!!)
        // Runs setupToolbar again, now with the resolved title. Back finishes the activity.
        toolbar!!.setupToolbar(webTitle, true, onBackClick = object : UnaryCallback {
            override fun invoke(p1: Any?): Any? {
                finish()
                return null
            }
        })

        // ready() gives a PreAgentWeb. Nothing loads until go() runs below.
        preAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.webContainer,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            ) // 传入AgentWeb 的父控件。
            .useDefaultIndicator() // 使用默认进度条
            .createAgentWeb()  // 创建AgentWeb。
            .ready()

        // A blank URL, such as the "" fallback above, is replaced by creationWebUrl once more.
        if (webUrl.isNullOrBlank())
            webUrl = AccountManager.appInit?.creationWebUrl

        ToastUtils.show("webUrl:$webUrl")

        // agentWeb stays null until this point, which is why the lifecycle overrides use safe
        // calls.
        agentWeb = preAgentWeb?.go(webUrl)
    }
}
