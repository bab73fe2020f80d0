package androidx.lifecycle

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.drake.brv.BindingAdapter
import com.yq0101.android.app.core.util.UploadValidator
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ui.activity.UploadCreativeActivity
import functions.UnaryCallback
import kotlin.jvm.internal.Ref

/**
 * Two-purpose callback (kept under this package by the build), chosen by constructor:
 * - picker request of the upload screen (kind 0): remembers the media type and the result
 *   callback while the image/video choice popup is shown; invoking it with the chosen
 *   UploadValidator.MediaType (or null for the original type) opens the picker.
 * - row binder of the novel search list (kind 1): invoked with each bound row; a novel row gets
 *   its cover loaded through the list's request manager, a header (empty/error) row retries the
 *   search when tapped.
 */
class l : UnaryCallback {
    /**
     * Fields that the chosen constructor does not set stay null. The !! on them makes a call meant
     * for another kind fail with NullPointerException.
     */
    @JvmField val kind: Int
    private val activity: UploadCreativeActivity?
    private val mediaType: UploadValidator.MediaType?
    private val callback: ((Any?) -> Unit)?
    private val query: Ref.ObjectRef<String>?
    private val onRetry: (() -> Unit)?
    private val requestManager: RequestManager?

    /** Result form (kind 7): the list's fragment tag, the list and the row that was opened. */
    private var fragmentTag: String? = null
    private var recyclerView: androidx.recyclerview.widget.RecyclerView? = null
    private var holder: BindingAdapter.BindingViewHolder? = null

    constructor(
        activity: UploadCreativeActivity,
        mediaType: UploadValidator.MediaType,
        callback: (Any?) -> Unit
    ) {
        kind = 0
        this.activity = activity
        this.mediaType = mediaType
        this.callback = callback
        query = null
        onRetry = null
        requestManager = null
    }

    constructor(query: Ref.ObjectRef<String>, onRetry: () -> Unit, requestManager: RequestManager) {
        kind = 1
        activity = null
        mediaType = null
        callback = null
        this.query = query
        this.onRetry = onRetry
        this.requestManager = requestManager
    }

    /**
     * Result of a novel opened from a collection list (kind 7): invoked with the reader's result
     * intent; when the reader reports the collection was cancelled and the list is the
     * collection list ("CollectionChildFragment"), the opened row is removed from the list.
     */
    constructor(
        fragmentTag: String,
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        kind: Int,
        holder: BindingAdapter.BindingViewHolder,
    ) {
        // kind comes from the caller here. invoke treats this object as the result form only when
        // kind is 7; any other value falls to the row-binder branch.
        this.kind = kind
        activity = null
        mediaType = null
        callback = null
        query = null
        onRetry = null
        requestManager = null
        this.fragmentTag = fragmentTag
        this.recyclerView = recyclerView
        this.holder = holder
    }

    override fun invoke(p: Any?): Any? {
        when (kind) {
            7 -> {
                // A null intent removes nothing.
                val intent = p as android.content.Intent?
                if (intent?.getBooleanExtra("isCancelCollection", false) == true &&
                    fragmentTag == "CollectionChildFragment"
                ) {
                    // Removal needs both the cancel flag and the collection list tag; any other
                    // list keeps the row.
                    app.ui.bind.NovelListBinder.removeCancelledItem(intent, recyclerView!!, holder!!)
                }
            }
            0 -> {
                // A null or non-MediaType argument falls back to the constructor's type. The mime
                // type passed is 0, unlike openPicker, which passes the popup's choice.
                val type = p as? UploadValidator.MediaType ?: mediaType!!
                activity!!.openMediaPicker(type, 0, callback!!)
            }
            else -> {
                val holder = p as BindingAdapter.BindingViewHolder
                // Rows whose model is neither type are left as bound.
                when (val model = holder.d()) {
                    is NovelResponse -> {
                        // A novel row without an ImageView keeps no cover and returns early.
                        val cover = firstImageView(holder.itemView) ?: return Unit
                        // The small image is preferred. A null or empty one falls back to imgUrl,
                        // which may itself be null.
                        val url = model.imgSmallUrl?.takeIf { it.isNotEmpty() } ?: model.imgUrl
                        requestManager!!.load(url).into(cover)
                    }
                    is HeadBean -> holder.itemView.setOnClickListener { onRetry!!.invoke() }
                }
            }
        }
        return Unit
    }

    /**
     * Picker request (kind 0): opens the picker for the remembered media type, limited to
     * [mimeType] (SelectMimeType.ofImage() or ofVideo(), as chosen in the image/video popup).
     */
    fun openPicker(mimeType: Int) {
        activity!!.openMediaPicker(mediaType!!, mimeType, callback!!)
    }

    /**
     * Depth-first, with children in index order. The view itself wins if it is an ImageView.
     */
    private fun firstImageView(view: View): ImageView? {
        if (view is ImageView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                firstImageView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
