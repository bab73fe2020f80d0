/*
 * Builds a common page frame around a ViewModel, an optional header and a content view, and drives
 * load-state pages and dialogs from ViewModel events. onCreate sets the base layout, creates the
 * ViewModel and its observers, and asks subclasses for header and content views. It then places
 * those views, styles the status bar, and registers the content container with LoadStateManager to
 * get uiStatusManger. Only after that are initData, onInitExtra and afterInitView called, in that
 * order, so the hooks and the show* state methods can rely on uiStatusManger being set. Subclasses
 * supply the ViewModel type as the first generic argument.
 */
package com.yq0101.yqmvvm.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.core.processing.k
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.g
import com.gyf.immersionbar.h
import com.yq0101.yqmvvm.R
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import com.yq0101.yqmvvm.widget.loadsir.callback.SuccessCallback
import com.yq0101.yqmvvm.widget.loadsir.core.LoadLayout
import com.yq0101.yqmvvm.widget.state.BaseEmptyCallback
import com.yq0101.yqmvvm.widget.state.BaseErrorCallback
import dialog.DialogUtil
import java.lang.reflect.ParameterizedType
import loadstate.LoadStateManager
import app.mapping.RefreshPresenter
import setting.DialogSetting
import uistate.ActivityUiHandler
import uistate.PageReloadListener
import uistate.StateView
import uistate.UiObserver
import util.ToastUtils
import viewext.setVisible

abstract class BaseVmActivity<VM : BaseViewModel>:
    AppCompatActivity(), StateView {

    //ViewModel 传递
    lateinit var mViewModel: VM
    val viewModel: VM @JvmName("viewModelValue") get() = mViewModel
    fun getViewModel(): VM = mViewModel

    //main layout
    private var rootLayout: LinearLayout? = null
    // 自定义头部
    var headerView: View?= null
    // 中心内容体
    @set:JvmName("setContentViewValue")
    var contentView: View?= null

    // 状态栏背后的视图: in immersive mode the header is padded under the status bar (see
    // applyImmersiveBar), so it is the header; otherwise there is none.
    val statusBarView: View? get() = if (isImmersive) headerView else null

    // 是否使用沉浸式头部
    override fun isImmersive(): Boolean = true

    // 状态栏字体是否为深色
    protected open val isStatusBarDark: Boolean = true

    //init data
    abstract fun initData(savedInstanceState: Bundle?)
    //init extra
    open fun onInitExtra() {}
    //after init
    open fun afterInitView() {}

    //异常处理层
    lateinit var uiStatusManger: RefreshPresenter

    // 显示错误状态页
    open fun showError(errorCode: String, message: String) {
        val manager = this.uiStatusManger
        // The configured error callback's class is the key into the LoadLayout's callbacks;
        // checkCallbackExist runs first because the lookup below asserts a non-null entry.
        val errorTarget = (LoadStateManager.getDefault().config.errorCallback as BaseErrorCallback).javaClass
        val loadLayout = this.uiStatusManger.loadLayout as LoadLayout
        loadLayout.checkCallbackExist(errorTarget)
        k(this, errorCode, 10, message).bindErrorState(loadLayout.callbacks[errorTarget]!!.obtainRootView())
        manager.showCallback(errorTarget)
    }

    override fun showSuccess() {
        (this.uiStatusManger.loadLayout as LoadLayout).showCallback(SuccessCallback::class.java)
    }

    // Empty 可选文案
    override fun showEmpty(message: String) {
        val loadLayout = this.uiStatusManger
        val emptyTarget = (LoadStateManager.getDefault().config.emptyCallback as BaseEmptyCallback).javaClass
        val loadLayout2 = this.uiStatusManger.loadLayout as LoadLayout
        loadLayout2.checkCallbackExist(emptyTarget)
        val target = loadLayout2.callbacks[emptyTarget]!!.obtainRootView().findViewById<AppCompatTextView>(R.id.state_empty_tip)
        // The tip is filled and shown only for a non-empty message, so showEmpty("") shows the
        // empty page without a tip; a layout that lacks the view is skipped.
        if (target != null) {
            target.text = message
            target.setVisible(message.length > 0)
        }
        loadLayout.showCallback(emptyTarget)
    }

    companion object {
        // 未提供内容视图时使用的布局 id
        const val initialFlag = 0
    }

    @Suppress("unchecked_cast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        // The ViewModel is created before the content view, so subclass createContentView
        // overrides can already use mViewModel.
        mViewModel = createViewModel()
        headerView = createHeaderView()
        contentView = createContentView()
        rootLayout = findViewById(R.id.baseRootView)
        // 添加头
        headerView?.let { header ->
            if (isImmersive) {
                // Index 0 puts the header above the views already in the root layout.
                rootLayout?.addView(header, 0)
            } else {
                rootLayout?.setBackgroundColor(g.u(R.color.white))
                header.setBackgroundColor(g.u(R.color.white))
            }
        }

        applyImmersiveBar()

        val contentContainer = findViewById<FrameLayout>(R.id.baseContentView)
        val content = contentView
        if (content == null) {
            if (initialFlag != 0) {
                LayoutInflater.from(this).inflate(initialFlag, contentContainer, true)
            }
        } else {
            contentContainer.addView(content)
        }
        val baseRootView = findViewById<View>(R.id.baseContentView)
        // Registration happens after the content is in place, so the load-state layout wraps the
        // filled container; the show* methods depend on this field.
        uiStatusManger = LoadStateManager.getDefault().register(baseRootView, PageReloadListener(this, initialFlag))

        initData(savedInstanceState)
        onInitExtra()
        afterInitView()
    }

    open fun onPageReady() {
    }

    protected open fun createHeaderView(): View? = null

    // 子类可选重写此方法提供内容体
    protected open fun createContentView(): View? = null

    //沉浸式状态栏
    protected open fun applyImmersiveBar() {
        // Without a header, no status bar setup is done at all.
        headerView?.let { header ->
            if (isImmersive) {
                h.l(this).apply {
                    j(header)
                    i(isStatusBarDark)
                    d()
                }
            } else {
                h.l(this).apply {
                    i(isStatusBarDark)
                    d()
                }
            }
        }
    }

    //全局申请设置注入
    @Suppress("PropertyName", "LocalVariableName")
    open fun applySetting(setting: DialogSetting) {
        DialogUtil.show(this, setting.message, setting.cancelable)
    }

    @Suppress("PropertyName")
    open fun resetSetting(setting: DialogSetting) {
        DialogUtil.dismiss(this)
    }

    //ViewModel 代码简化
    @Suppress("unchecked_cast")
    protected fun createViewModel(): VM {
        // Reads the first type argument of the direct superclass: for class MainActivity :
        // BaseVbActivity<MainVM, ActivityMainBinding>, it yields MainVM. A subclass of such an
        // activity that declares no type arguments has a plain Class as its superclass, and the
        // cast fails.
        val clazz = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // ViewModelProvider(this) scopes the instance to the activity, so the same ViewModel is
        // returned after a configuration change.
        val vm = ViewModelProvider(this)[clazz as Class<VM>]
        ToastUtils.log("addLoadingUiChange: " + vm.javaClass.simpleName)
        val scope = vm.getScope()
        // Observing with this ties the three event streams to the activity's lifecycle; each
        // stream gets its own ActivityUiHandler, and the handlers differ only in the second
        // argument.
        scope.showDialogEvent.observe(this, UiObserver(0, ActivityUiHandler(this, 0)))
        scope.dismissDialogEvent.observe(this, UiObserver(0, ActivityUiHandler(this, 1)))
        scope.stateEvent.observe(this, UiObserver(0, ActivityUiHandler(this, 2)))
        return vm
    }
}
