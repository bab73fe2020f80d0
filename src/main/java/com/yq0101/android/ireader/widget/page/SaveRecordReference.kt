/*
 * Gives a bound, mutable property reference to PageLoader's _mBookRecordCache, so calls on it go
 * straight to that field of the given receiver.
 */
package com.yq0101.android.ireader.widget.page

import com.yq0101.android.ireader.model.bean.BookRecordBean
import kotlin.jvm.internal.MutablePropertyReference0Impl

@Suppress("PropertyName")
internal class SaveRecordReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    PageLoader::class.java,
    "_mBookRecordCache",
    "get_mBookRecordCache()Lcom/yq0101/android/ireader/model/bean/BookRecordBean;",
    0
) {
    /**
     * The receiver must be a PageLoader, or this cast throws.
     */
    override fun get() = (receiver as PageLoader)._mBookRecordCache
    override fun set(value: Any?) {
        (receiver as PageLoader)._mBookRecordCache = value as BookRecordBean?
    }
}
