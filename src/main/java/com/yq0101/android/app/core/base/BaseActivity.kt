/*
 * Base class for screens built on BaseVbActivity that use a toolbar header. createHeaderView
 * inflates the toolbar and fills the lateinit view fields that the title, color and title-bar
 * methods rely on. Other members handle navigation: opening a reader by category, the comment
 * list, the user-info or main screen after login, and a confirm dialog. Screen settings are
 * applied and reset through DialogUtil. observeData starts a request only when the view model is a
 * ReqBaseViewModel, and it observes the result for the lifetime of this activity.
 */
package com.yq0101.android.app.core.base

import actions.ActivityAction
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.account.AccountManager
import callback.NoArgAction
import functions.UnaryCallback
import com.bumptech.glide.g
import com.yq0101.android.R.color
import com.yq0101.android.R.id
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.data.vm.RequestDispatcher
import com.yq0101.android.databinding.IncludeToolbarBinding
import com.yq0101.android.ui.activity.CommentListActivity
import com.yq0101.android.ui.activity.MainActivity
import com.yq0101.android.ui.activity.PhoneLoginActivity
import com.yq0101.android.ui.activity.SmsCodeActivity
import com.yq0101.android.ui.activity.SplashActivity
import com.yq0101.android.ui.activity.UserInfoActivity
import com.yq0101.android.ui.widget.ConfirmDialog
import com.yq0101.yqmvvm.base.ui.BaseVbActivity
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import com.yq0101.yqmvvm.core.data.requestInViewModel
import app.ext.ActivityStack
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import auth.AuthSession
import screen.ScreenSetting
import screenutil.DialogUtil
import toolbarext.bindBackFinish

/**
 * BaseActivity 提供带有标题栏的基础 Activity。
 * @param VM View Model 架构模式中的 View Model
 * @param VDB The view binding 类型
 */
abstract class BaseActivity<VM : BaseViewModel, VDB : ViewBinding> : BaseVbActivity<VM, VDB>() {

    /** 工具栏 */
    lateinit var toolbar: Toolbar
    /**
     * Together with toolbar and centerTitleView, this is assigned only in createHeaderView.
     * Reading any of them earlier throws UninitializedPropertyAccessException, so getTitleBar,
     * setCenterTitle and setToolbarBackgroundColor depend on the header having been built.
     */
    lateinit var saveTextView: TextView
    lateinit var centerTitleView: TextView

    /** 工具栏显示的标题 */
    open val toolbarTitle: String = ""
    /**
     * Subclasses override this and toolbarTitle. Both are read only when createHeaderView passes
     * them to bindBackFinish.
     */
    open val enableToolbar: Boolean = true

    companion object {
        const val REQUEST_NONE = 0

        /**
         * Opens the content [contentId] in the reader of its category ([categoryFirstId]: "1"
         * manga, "2" and "3" text); any other category opens nothing. [chapterId], [chapterIndex]
         * and [commentId] are not read by the readers, which start at the reading record;
         * [source] tells where the open came from.
         */
        @JvmStatic
        fun openContent(
            activity: BaseActivity<*, *>,
            contentId: String,
            categoryFirstId: String,
            chapterId: String?,
            chapterIndex: String?,
            commentId: String?,
            source: Int,
        ) {
            // A non-numeric category such as "abc" returns before any book is built. A numeric one
            // such as "4" builds the NovelResponse, but the when below matches no branch.
            val category = categoryFirstId.toIntOrNull() ?: return
            val book = com.yq0101.android.data.model.entity.NovelResponse(contentId = contentId, categoryFirstId = category)
            when (category) {
                1 -> com.yq0101.android.ui.activity.ReadActitiy.start(book)
                2, 3 -> com.yq0101.android.ui.activity.ReadActitiy.start(book)
            }
        }
    }

    fun openCommentList(
        entityId: String,
        entityType: String,
        chapterIndex: String = "",
        chapterId: String = "",
        chapterTitle: String = "",
        commentId: String = ""
    ) {
        // All six extras are always sent, with empty strings for any that were not given, and the
        // pairs go to g.K with the intent before the activity starts.
        val pairs = arrayOf(
            Pair("entityId", entityId),
            Pair("entityType", entityType),
            Pair("chapterIndex", chapterIndex),
            Pair("chapterId", chapterId),
            Pair("chapterTitle", chapterTitle),
            Pair("commentId", commentId)
        )
        val intent = Intent(this, CommentListActivity::class.java)
        g.K(intent, *pairs)
        startActivity(intent)
    }

    /**
     * Records that the chapter [chapterId] (number [chapter], titled [chapterTitle]) of the
     * content [contentId] in category [categoryFirstId] was opened in a reader.
     */
    fun logReadChapter(
        contentId: String,
        categoryFirstId: String,
        chapter: String,
        chapterId: String,
        chapterTitle: String,
    ) {
        // Only writes a log line under the "ReadChapter" tag; nothing is stored or sent elsewhere.
        app.ext.AppLogger.log(
            "read chapter: contentId=$contentId category=$categoryFirstId chapter=$chapter " +
                "chapterId=$chapterId title=$chapterTitle",
            "ReadChapter"
        )
    }

    override fun applySetting(setting: ScreenSetting) {
        DialogUtil.applyIRSetting(
            this,
            setting.style,
            setting.mode
        )
    }

    fun observeData() {
        // Any other view model type makes this a no-op, so no request starts and nothing is
        // observed.
        if (viewModel !is ReqBaseViewModel) {
            return
        }
        // The resulting data is observed with this activity as the lifecycle owner. The success
        // path goes through a CallbackHolder whose onSuccess is an ActivityAction built with code
        // 1, while the toolbar back action uses code 0.
        val data = (viewModel as ReqBaseViewModel).requestInViewModel(RequestDispatcher(4))
        val holder = CallbackHolder()
        holder.onSuccess = ActivityAction(this, 1)
        val resultCallback = androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7)
        data.observe(this, LiveDataObserver(0, resultCallback))
    }

    override fun createHeaderView(): View? {
        val toolbarLayout = IncludeToolbarBinding.inflate(layoutInflater)
        toolbar = toolbarLayout.toolbar
        // The cast throws if the inflated toolbar has no tv_save view or it is not a TextView.
        saveTextView = toolbar.findViewById<View>(id.tv_save) as TextView
        centerTitleView = toolbar.findViewById(id.tv_center_title)
        // Passes the title, the enable flag and a back action bound to this activity, then clears
        // the toolbar background to transparent.
        toolbar.bindBackFinish(toolbarTitle, enableToolbar, onBack = ActivityAction(this, 0))
        toolbar.setBackgroundColor(getColor(color.transparent))
        return toolbar
    }

    /** The page's title bar (the header toolbar). */
    fun getTitleBar(): View = toolbar

    /** Hides the status and navigation bars; a swipe from the edge shows them for a moment. */
    fun hideSystemUi() {
        val controller = androidx.core.view.WindowCompat.getInsetsController(window, window.decorView) ?: return
        controller.hide(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    fun setToolbarBackgroundColor(@ColorRes color: Int) {
        // The status-bar view is colored only if it exists; the toolbar is always colored.
        statusBarView?.setBackgroundColor(getColor(color))
        // This colours the existing toolbar in place, so toolbar, saveTextView and
        // centerTitleView keep referring to the visible one.
        toolbar.setBackgroundColor(getColor(color))
    }

    fun setCenterTitle(title: String) {
        // An empty title hides the view (isVisible = false sets it to GONE), so setCenterTitle("")
        // leaves no blank space.
        centerTitleView.isVisible = title.isNotEmpty()
        centerTitleView.text = title
    }

    /**
     * 处理登录成功并更新 UI
     *
     * @param info 用户信息，登录成功后的用户信息包含了用户的身份信息
     * */
    fun handleLoginSuccess(info: UserInfo?) {
        // A null info takes the else branch, so AccountManager.saveUser receives null.
        if (info?.isNewUser == true) {
            // 新用户需要完善资料，携带 submitToken 跳转到用户信息页
            val pairs = arrayOf(Pair("submitToken", info.submitToken))
            val intent = Intent(this, UserInfoActivity::class.java)
            g.K(intent, *pairs)
            startActivity(intent)
            finish()
            return
        } else {
            // 老用户登录，直接跳转到主页面
            AccountManager.saveUser(info)
            // The splash, SMS-code and phone-login screens are closed before the main page starts,
            // so back navigation from it does not return to the login flow.
            ActivityStack.finishActivity(SplashActivity::class.java)
            ActivityStack.finishActivity(SmsCodeActivity::class.java)
            ActivityStack.finishActivity(PhoneLoginActivity::class.java)

            // 关闭一键登录授权页 + Loading
            AuthSession.helper?.run {
                quitLoginPage()
                hideLoginLoading()
            }
            // Clearing the shared listener and callback after closing the auth page means later
            // auth events no longer reach this login attempt.
            AuthSession.listener = null
            AuthSession.callback = null
            // 跳转到主页
            val intent = Intent(this, MainActivity::class.java)
            g.K(intent)
            startActivity(intent)
            finish()
        }
    }

    fun showDialog(positive: UnaryCallback, onNegative: NoArgAction) {
        // The confirm and cancel callbacks are each wrapped before they reach ConfirmDialog. The
        // dialog is shown at once and is not kept in a field.
        ConfirmDialog(
            this,
            androidx.compose.runtime.snapshots.d(2, positive),
            androidx.navigation.internal.d(2, onNegative)
        ).show()
    }

    /**
     * 监听返回按钮，点击返回按钮时关闭当前页面
     *
     * @param keyCode 按下的按键码
     * @param event 按键事件
     * @return 如果 consumed 事件则返回 true，否则返回 false
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key also falls through to the superclass, and its result is returned rather
            // than true.
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun resetSetting(setting: ScreenSetting) {
        // The setting argument is not used, since DialogUtil.resetSetting receives only the
        // activity.
        DialogUtil.resetSetting(this)
    }
}
