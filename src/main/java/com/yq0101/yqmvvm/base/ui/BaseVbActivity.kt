/*
 * Makes a ViewBinding the content view of BaseVmActivity and pins the font scale at 1.
 * BaseVmActivity.onCreate calls createContentView after it creates the ViewModel and the header,
 * so mBind exists only from that point on. attachBaseContext and getResources both hold fontScale
 * at 1, so the system font size setting doesn't resize text.
 */
package com.yq0101.yqmvvm.base.ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.view.View
import androidx.compose.runtime.composer.gapbuffer.a_2
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.google.android.gms.internal.cast.n4
import com.noober.background.BackgroundLibrary
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import viewbind.Logger

@Suppress("UNCHECKED_CAST")
/**
 * Description:
 * 支持不跟随系统改变字体大小
 * 支持沉浸式状态栏
 *
 * 基于面向基类的编程思想，对 ContentView 的创建，进行抽象
 * 结合 ViewBinding，支持更简单直观的 MVVM 结构
 */
abstract class BaseVbActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmActivity<VM>() {
    lateinit var mBind: VB
    val binding: VB @JvmName("bindingValue") get() = mBind
    fun getBinding(): VB = mBind
    val mBinding: VB get() = mBind
    override fun createContentView(): View? {

        // Runs before the binding inflates its layout, so the layout's background attributes are
        // handled.
        BackgroundLibrary.inject(this);
        // 创建 ViewBinding 并绑定生命周期
        mBind = Logger.createViewBinding(a_2(this, 22), this)
        (mBind as? ViewDataBinding)?.lifecycleOwner = this
        return mBind.root
    }

    override fun attachBaseContext(newBase: Context) {
        val newConfig: Configuration = newBase.resources.configuration
        newConfig.fontScale = 1.0f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            newConfig.densityDpi = n4.a()
        }
        val context: Context = newBase.createConfigurationContext(newConfig)
        super.attachBaseContext(context)
    }

    override fun getResources(): Resources {
        val res: Resources = super.getResources()
        val configuration: Configuration = Configuration()
        // setToDefaults sets fontScale to 1, and this is applied again on every call.
        configuration.setToDefaults()
        res.updateConfiguration(configuration, res.getDisplayMetrics())
        return res
    }
}
