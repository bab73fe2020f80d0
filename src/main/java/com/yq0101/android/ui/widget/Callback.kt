/*
 * Callbacks a captcha widget can fire on load errors, swipe expand or collapse, and expand or
 * close clicks.
 */
package com.yq0101.android.ui.widget

interface Callback {
    /**
     * 验证码加载出错
     */
    fun onLoss();

    /**
     * 手机上下滑动图片展开
     */
    fun onExpand();


    /**
     * 手机上下滑动图片收起
     */
    fun onCollapse();


    /**
     *点击展开弹出验证码
     */
    fun onExpandClick();


    /**
     *点击关闭验证码
     */
    fun onCollapseClick();
}
