package com.yq0101.yqmvvm.util

import java.util.ArrayList

/**
 * 分页基类
 * 所有分页实体都应该继承此类
 */
abstract class BasePage<T> {
    /**
     * 获取分页数据列表
     */
    abstract fun getPageData(): ArrayList<T>
    
    /**
     * 是否是刷新操作
     */
    abstract fun isRefresh(): Boolean
    
    /**
     * 是否为空
     */
    abstract fun isEmpty(): Boolean
    
    /**
     * 是否还有更多数据
     */
    abstract fun hasMore(): Boolean
}
