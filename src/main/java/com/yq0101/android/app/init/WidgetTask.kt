/*
 * Startup task, marked to run off the main thread and as non-blocking, that registers app-wide
 * defaults. These are SmartRefreshLayout's per-layout settings and its header and footer
 * factories, plus the LoadSir set of loading, error and empty pages, with the success page as the
 * default.
 */
package com.yq0101.android.app.init

import android.app.Application
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yq0101.android.R
import com.yq0101.android.app.core.widget.loadCallBack.LoadingCallback
import com.yq0101.yqmvvm.core.init.InitTask
import com.yq0101.yqmvvm.ext.util.getColorExt
import com.yq0101.yqmvvm.widget.loadsir.callback.SuccessCallback
import com.yq0101.yqmvvm.widget.loadsir.core.LoadSir
import com.yq0101.yqmvvm.widget.state.BaseEmptyCallback
import com.yq0101.yqmvvm.widget.state.BaseErrorCallback

/**
 * 控件初始化任务
 *
 * 负责初始化SmartRefreshLayout和LoadSir
 */
class WidgetTask(
    override val name: String = "WidgetTask",
    override val runOnMainThread: Boolean = false,
    override val isBlocking: Boolean = false
) : InitTask {
    override suspend fun init(app: Application) {
        // SetRefreshLayout:SmartRefreshLayout配置
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            /**
             * SmartRefreshLayout 全局配置
             */
            layout.setEnableScrollContentWhenLoaded(true) //是否在加载完成时滚动列表显示新的内容
            // With a rate of 0.6, load-more starts once the footer has been pulled to 60% of its
            // height.
            layout.setFooterTriggerRate(0.6F)
        }
        // The header and the footer use the same accent colour resource, which is resolved each
        // time a layout creates one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context).apply {
                setAccentColor(getColorExt(R.color._181818))
            }
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).apply {
                setAccentColor(getColorExt(R.color._181818))
            }
        }

        //LoadSir:加载中,加载错误,空数据界面
        LoadSir.beginBuilder()
            .setErrorCallBack(BaseErrorCallback())//设置错误界面
            .setEmptyCallBack(BaseEmptyCallback())//设置空界面
            .setLoadingCallBack(LoadingCallback())//设置加载界面
            .setDefaultCallback(SuccessCallback::class.java)//设置默认加载界面
            .commit()
    }
}
