/*
 * Exposes PageLoader's _mBookRecordCache as a bound, mutable property reference, whose get and set
 * read and write that field on the receiver.
 */
package com.yq0101.android.ireader.widget.page

import com.yq0101.android.ireader.model.bean.BookRecordBean
import kotlin.jvm.internal.MutablePropertyReference0Impl

@Suppress("PropertyName")
internal class BookRecordCacheReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    PageLoader::class.java,
    "_mBookRecordCache",
    "get_mBookRecordCache()Lcom/yq0101/android/ireader/model/bean/BookRecordBean;",
    0
) {
    override fun get() = (receiver as PageLoader)._mBookRecordCache
    /**
     * The cast fails unless value is a BookRecordBean or null.
     */
    override fun set(value: Any?) {
        (receiver as PageLoader)._mBookRecordCache = value as BookRecordBean?
    }
}
