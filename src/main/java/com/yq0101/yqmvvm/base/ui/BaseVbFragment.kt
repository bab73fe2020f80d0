/*
 * Supplies a ViewBinding as the fragment's view for BaseVmFragment, which calls createView from
 * onCreateView. The binding lives only between onCreateView and onDestroyView, and getBinding
 * throws outside that window.
 */
package com.yq0101.yqmvvm.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.composer.gapbuffer.changelist.b
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import viewbind.Logger

@Suppress("UNCHECKED_CAST")
/**
 * Description:
 * 结合 ViewBinding，支持更简单直观的 MVVM 结构
 */
abstract class BaseVbFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmFragment<VM>() {

    // 直接声明为可空的私有变量
    private var _binding: VB? = null

    // 创建 ViewBinding 并绑定视图生命周期
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        // Using the view's lifecycle owner rather than the fragment's stops data-binding
        // observation when the view is destroyed while the fragment lives on.
        val vb = Logger.createViewBinding(b(inflater, container, 19), this)
        (vb as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        return vb
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        _binding = createBinding(inflater, container)
        return getBinding().root
    }

    val binding: VB @JvmName("bindingValue") get() = getBinding()

    fun getBinding(): VB {
        val localBinding = _binding
        // 视图未创建或已销毁时抛出带提示的异常
        if (localBinding == null) {
            throw IllegalArgumentException("Fragment 视图未创建或已销毁，无法访问 mBind，请检查调用时机")
        }
        return localBinding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment doesn't hold the destroyed view hierarchy; later getBinding
        // calls throw.
        _binding = null
    }
}
