/*
 * Wires a ViewModel, a load-state wrapper and a first-resume hook into the fragment lifecycle.
 * onAttach keeps the host activity. onCreateView builds the view from createView and, unless
 * getTargetView names a narrower target, wraps all of it in a LoadLayout. onViewCreated then
 * creates the ViewModel, observes its events against the view lifecycle, registers a target view
 * if one is given, and calls initData, afterViewCreated and afterInit in that order. firstResume
 * makes onFirstResume run once per created view.
 */
package com.yq0101.yqmvvm.base.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.core.processing.k
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.yq0101.yqmvvm.R
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import com.yq0101.yqmvvm.widget.loadsir.callback.Callback
import com.yq0101.yqmvvm.widget.loadsir.callback.SuccessCallback
import com.yq0101.yqmvvm.widget.loadsir.core.LoadLayout
import com.yq0101.yqmvvm.widget.state.BaseEmptyCallback
import com.yq0101.yqmvvm.widget.state.BaseErrorCallback
import java.lang.reflect.ParameterizedType
import loadstate.LoadStateManager
import app.mapping.RefreshPresenter
import uistate.FragmentUiHandler
import uistate.PageReloadListener
import uistate.StateView
import uistate.UiObserver
import viewext.setVisible

abstract class BaseVmFragment<VM : BaseViewModel> : Fragment(), StateView {
    var rootView: View? = null
    var firstResume = true

    //ViewModel 传递
    lateinit var mViewModel: VM
    val viewModel: VM @JvmName("viewModelValue") get() = mViewModel
    fun getViewModel(): VM = mViewModel

    lateinit var mActivity: AppCompatActivity

    abstract fun initData(savedInstanceState: Bundle?)

    protected open fun afterViewCreated() {}

    /**
     * 获取状态管理的目标 View 对象
     *
     * @return 需要包裹在 LoadLayout 中的 View，如果不需要状态管理的话，返回 null
     */
    protected open fun getTargetView(): View? {
        return null
    }

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    protected open fun onFirstResume() {}

    //after init
    open fun afterInit() {}

    open fun onRefresh() {}

    //异常处理层
    lateinit var uiStatusManger: RefreshPresenter

    fun showError(errorCode: String, message: String) {
        val manager = this.uiStatusManger
        val errorTarget = (LoadStateManager.getDefault().config.errorCallback as BaseErrorCallback).javaClass
        val loadLayout = this.uiStatusManger.loadLayout as LoadLayout
        loadLayout.checkCallbackExist(errorTarget)
        k(errorCode, this, 11, message).bindErrorState(loadLayout.callbacks[errorTarget]!!.obtainRootView())
        manager.showCallback(errorTarget)
    }

    override fun showSuccess() {
        (this.uiStatusManger.loadLayout as LoadLayout).showCallback(SuccessCallback::class.java)
    }

    fun showLoading(message: String) {
        val loadLayout = this.uiStatusManger
        val target = (LoadStateManager.getDefault().config.loadingCallback as Callback).javaClass
        val lloadLayout2 = this.uiStatusManger.loadLayout as LoadLayout
        lloadLayout2.checkCallbackExist(target)
        // The loading tip shows the message only when it is non-empty; the loading page itself is
        // shown either way.
        val tip = lloadLayout2.callbacks[target]!!.obtainRootView().findViewById<AppCompatTextView>(R.id.state_loading_tip)
        if (tip != null) {
            tip.text = message
            tip.setVisible(message.length > 0)
        }
        loadLayout.showCallback(target)
    }

    // Empty 可选文案
    override fun showEmpty(message: String) {
        val loadLayout = this.uiStatusManger
        val emptyTarget = (LoadStateManager.getDefault().config.emptyCallback as BaseEmptyCallback).javaClass
        val loadLayout2 = this.uiStatusManger.loadLayout as LoadLayout
        loadLayout2.checkCallbackExist(emptyTarget)
        val target = loadLayout2.callbacks[emptyTarget]!!.obtainRootView().findViewById<AppCompatTextView>(R.id.state_empty_tip)
        if (target != null) {
            target.text = message
            target.setVisible(message.length > 0)
        }
        loadLayout.showCallback(emptyTarget)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host isn't an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView( inflater: LayoutInflater,  container: ViewGroup?,  savedInstanceState: Bundle?): View? {
        // Reset with each new view, so onFirstResume fires again when the view is recreated, for
        // example after returning from the back stack.
        firstResume = true
        var view = createView(inflater, container)
        rootView = view
        if (view == null) {
            // rootView stays null in this case even though a fallback view is used; it is empty,
            // as the activity leaves its content empty (layout id 0 can't be inflated).
            view = FrameLayout(inflater.context)
        }
        if (getTargetView() == null) {
            // Here the whole view is the target, and the LoadLayout wrapping it becomes this
            // fragment's root view.
            uiStatusManger = LoadStateManager.getDefault().register(view, PageReloadListener(this, 1))
            // 如果设置了 loadsir,返回的布局需要是加载管理器的布局 getRootView
            if (container != null) {
                // The fragment manager adds the returned view to container itself, and adding a
                // view that already has a parent throws, so it is detached first.
                container.removeView(uiStatusManger.loadLayout as LoadLayout)
            }
            return (uiStatusManger.loadLayout as LoadLayout)
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (firstResume) {
                onFirstResume()
                firstResume = false
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //ViewModel 代码简化
        val clazz = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // ViewModel 与 Fragment 的生命周期绑定
        val vm = ViewModelProvider(this)[clazz as Class<VM>]
        val scope = vm.getScope()
        // viewLifecycleOwner drops these observers at onDestroyView, so a recreated view registers
        // fresh ones without doubling them.
        scope.showDialogEvent.observe(viewLifecycleOwner, UiObserver(1, FragmentUiHandler(this, 0)))
        scope.dismissDialogEvent.observe(viewLifecycleOwner, UiObserver(1, FragmentUiHandler(this, 1)))
        scope.stateEvent.observe(viewLifecycleOwner, UiObserver(1, FragmentUiHandler(this, 2)))
        // Assigned only after the observers are set, so mViewModel stays unset until onViewCreated
        // runs, and reading it earlier throws.
        mViewModel = vm
        // 允许设置自定义 targetView
        getTargetView()?.let { targetView ->
            uiStatusManger = LoadStateManager.getDefault().register(targetView, PageReloadListener(this, 1))
        }
        // With a custom target, uiStatusManger is set just above rather than in onCreateView.
        // Either way, it and mViewModel are both set before initData, so initData may show state
        // pages.
        initData(savedInstanceState)
        afterViewCreated()
        afterInit()
    }
}
