/*
 * Implements one two-argument callback whose behaviour is picked by the integer kind given at
 * construction, with captured supplying the object each branch casts and acts on. invoke switches
 * on kind: branch 0 checks a flow context element against the collector's own context, branches 13
 * and 14 search text for the next delimiter, and the rest set up list adapters or react to UI
 * events for particular activities, fragments and popups. Each branch casts first, second and
 * captured to the types it expects, so a kind paired with the wrong captured object or arguments
 * fails with a ClassCastException. Branches that compute a value return it at once; all others end
 * by returning Unit.
 */
package app.data.upload

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.comment.ui2.CommentAdapterSetup
import app.comment.ui2.CommentLoadHandler
import app.comment.ui2.VideoPlayerCallback
import app.ui.adapter.ItemBindCallback
import app.ui.callbacks.ActionDispatcher
import app.ui.callbacks.AdapterActionCallback
import app.ui.callbacks.AssetThumbBinder
import listener.CatalogItemClickListener
import app.task.MergeSelectionHelper
import toast.ToastParams as TextPayload
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import app.ui.recycler.RecyclerHelper
import app.util.ToastUtils
import com.bumptech.glide.u_2
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.model.entity.HeadType
import com.yq0101.android.data.model.entity.HistoryBean
import com.yq0101.android.data.model.entity.IpSeriesResponse
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.data.model.entity.ShareBean
import com.yq0101.android.databinding.ActivityAuditLayoutBinding
import com.yq0101.android.databinding.ActivityCommentListBinding
import com.yq0101.android.databinding.ActivityUploadProgresseBinding
import com.yq0101.android.databinding.FragmentGalleryViewpagerBinding
import com.yq0101.android.databinding.FragmentIpDetailBinding
import com.yq0101.android.databinding.ItemChapterTop3Binding
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ireader.widget.manga.MangaCommentPage
import com.yq0101.android.ui.activity.AssetsDetailActivity
import com.yq0101.android.ui.activity.AuditActivity
import com.yq0101.android.ui.activity.CommentListActivity
import com.yq0101.android.ui.activity.LoginActivity
import com.yq0101.android.ui.activity.SplashActivity
import com.yq0101.android.ui.activity.UploadProgressActivity
import com.yq0101.android.ui.fragment.creative.AuditChildFragment
import com.yq0101.android.ui.fragment.creative.GalleryChildFragment
import com.yq0101.android.ui.fragment.ip.IpDetailFragment
import com.yq0101.android.ui.fragment.me.GalleryFragment
import com.yq0101.android.ui.fragment.read.ReadMangaFragment
import com.yq0101.android.ui.fragment.read.VideoPlayerFragment
import com.yq0101.android.ui.popup.FilterPop
import com.yq0101.android.ui.popup.VideoCatalogDrawerPopup
import com.yq0101.android.ui.popup.fragment.CatalogFragment
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import app.coroutines.ChildHandle
import kotlinx.coroutines.Job
import app.coroutines.SafeCollector
import app.coroutines.ScopeCoroutine

// Two-argument function object shared by several callbacks; kind selects the behaviour, captured holds its receiver.
class DispatchingLambda(val captured: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Arguments are cast without checks, so every caller must pass exactly the pair its kind
     * expects; a branch with its own return yields an Int count, a layout id, a Pair or null, and
     * the rest fall through to the final Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            // Flow context check: counts matching context elements and rejects emissions from another coroutine
            0 -> {
                // first is the count so far; the branch returns it plus one for a matching
                // element, unchanged for a Job when the collector's context holds none, or
                // Int.MIN_VALUE when a non-Job element differs.
                var count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                val collector = captured as SafeCollector<*>
                // Looks up the element stored under the same key in the collector's context b; it
                // is null when that context has no such key.
                val ctx = collector.b[key]
                // Job elements are not compared directly because emission may happen inside nested
                // scope coroutines whose chain leads back to the collecting job.
                if (key === Job) {
                    val previousChild = ctx as Job?
                    var parentChain = element as Job?
                    // Walk up through scope coroutines until the collecting job or another job is reached
                    while (parentChain != null && parentChain !== previousChild && parentChain is ScopeCoroutine<*>) {
                        // Steps to the parent recorded in the child handle read from the current
                        // scope coroutine; a null handle ends the walk with parentChain null.
                        val parentHandle = kotlinx.coroutines.c_2.b_2.get(parentChain) as ChildHandle?
                        parentChain = parentHandle?.parent
                    }
                    // Passes when the walk reaches the collector's job, or when both are null; an
                    // emission from an unrelated coroutine stops at a job that is neither a scope
                    // coroutine nor previousChild and throws IllegalStateException with this text.
                    check(parentChain === previousChild) { "Flow invariant is violated:\n" + "\t\tEmission from another coroutine is detected.\n" + "\t\tChild of " + parentChain + ", expected child of " + previousChild + ".\n" + "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" + "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'" }
                    // A Job only adds to the count when the collector's context really held one,
                    // so a null job on both sides leaves count unchanged.
                    if (previousChild != null) count++
                } else if (element !== ctx) {
                    // The comparison is by identity, so an equal but distinct element also counts
                    // as a mismatch; Int.MIN_VALUE is the marker returned for it.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
            // Snapshot apply observer
            1 -> {
                // Hands the applied-state set and the snapshot to the static helper together with
                // the captured observer and returns whatever it returns.
                return androidx.compose.runtime.snapshots.SnapshotStateObserver.b(
                    captured as androidx.compose.runtime.snapshots.SnapshotStateObserver, first as Set<Any>,
                    second as androidx.compose.runtime.snapshots.Snapshot
                )
            }
            // Asset detail list setup
            2 -> {
                // Registers the two item types, installs a bind callback built from the activity,
                // and routes clicks on rootThumb to a callback holding both the activity and this
                // adapter.
                val root = first as BindingAdapter
                // The RecyclerView is only cast, which checks its type without using it.
                second as RecyclerView
                root.addType<AssetsBean>(IdLambda(6))
                root.addType<HistoryBean>(IdLambda(7))
                val activity = captured as AssetsDetailActivity
                root.d = AssetThumbBinder(activity, 0)

                root.n(intArrayOf(R.id.rootThumb), AdapterActionCallback(activity, root, 0))
            }
            // Show the clear group only for the selected child page
            3 -> {
                val showBatch = first as Boolean
                val activeFragment = second as AuditChildFragment
                val auditActivity = captured as AuditActivity
                // The child on screen is looked up by the pager's current index, so fragmentList
                // must have an entry at that index or the lookup throws.
                val fragmentInstance = auditActivity.fragmentList[(auditActivity.binding as ActivityAuditLayoutBinding).viewPager.currentItem]
                // The clear group follows showBatch only when the reporting child is the one on
                // screen and the pager is past page 0; a report from page 0, or from a child that
                // is not shown, hides it.
                if (fragmentInstance == activeFragment && (auditActivity.binding as ActivityAuditLayoutBinding).viewPager.currentItem > 0) {
                    (auditActivity.binding as ActivityAuditLayoutBinding).gClearView.visibility = if (showBatch) View.VISIBLE else View.GONE
                } else {
                    (auditActivity.binding as ActivityAuditLayoutBinding).gClearView.visibility = View.GONE
                }
            }
            // Scroll the comment list to the given position after a short delay
            4 -> {
                val position = first as Int
                val hasMore = second as Boolean
                // Negative positions skip scrolling; otherwise the runnable is posted on the list
                // view with a 200 ms delay instead of running at once.
                if (position >= 0) {
                    (captured as CommentListActivity).let { activity ->
                        val binding = activity.binding as ActivityCommentListBinding
                        val runnable = androidx.core.content.res.a_2(activity, position, 3)
                        binding.rv.postDelayed(runnable, 200)
                    }
                }
            }
            // One-key login failure
            5 -> {
                val code = first as String
                val msg = second as String
                val activity = captured as LoginActivity
                // Code 600002 shows a toast and yields no text, and 600003 or 600004 also yield
                // no text, so in those cases nothing is sent on.
                val text = when (code) {
                    "600002" -> {
                        ToastUtils.showMessage(activity.getString(R.string.one_key_login_not_supported))
                        null
                    }
                    "600003", "600004" -> null
                    else -> activity.getString(R.string.one_key_login_failed, msg)
                }
                // Only a non-null text is wrapped in a payload and dispatched; every code other
                // than the three listed produces the failure text formatted with msg.
                if (text != null) {
                    val obj = TextPayload()
                    obj.text = text
                    MergeSelectionHelper.dispatch(obj)
                }
            }
            // Upload token received; enable publishing once every item has a result
            6 -> {
                val index = first as Int
                val key = second as String
                val activity = captured as UploadProgressActivity
                // Every report is stored in taskMap, empty key or not, while resultMap only
                // receives non-empty keys, so the two sizes differ by the number of empty results.
                activity.taskMap.put(index, key)
                val hasKey = key.isNotEmpty()
                if (hasKey) activity.resultMap.put(index, key)
                val binding = activity.binding as ActivityUploadProgresseBinding
                val media = activity.selectedMedia
                val total = media?.size ?: 0
                val uploaded = activity.resultMap
                // Publishing needs at least one selected item, a report for each of them and one
                // non-empty key; with 3 items reported as "a", "" and "b", taskMap holds 3 and
                // resultMap 2, so the button is enabled, while three empty keys keep it disabled.
                // A repeated report for one index overwrites its entry rather than adding one.
                val enabled = total > 0 && activity.taskMap.size == total && uploaded.isNotEmpty()
                binding.btnPublish.setEnabled(enabled)
            }
            // Series list setup
            7 -> {
                val root = first as BindingAdapter
                second as RecyclerView
                // NovelResponse items are the only type registered here; clicks on the root view
                // go to a callback with no captured object.
                root.addType<NovelResponse>(IdLambda(11))
                root.d = androidx.compose.runtime.composer.gapbuffer.a_2(captured as u_2, 21)
                root.n(intArrayOf(R.id.root), IdLambda(12))
            }
            // Item layout depends on the captured tab type
            8 -> {
                first as NovelResponse
                second as Int
                // The ObjectRef is read each time a layout is needed, so a later change to its
                // element affects items bound afterwards; tab "5" picks the series card, any other
                // value, null included, the vertical creation card.
                val tabType = (captured as Ref.ObjectRef<*>).element as String?
                return if (tabType == 5.toString()) {
                    R.layout.item_ip_series_card
                } else {
                    R.layout.item_vertical_creation_card
                }
            }
            9 -> {
                // Click handler that reads the holder's bound model as a String and passes it to
                // the captured dispatcher; the position is only cast.
                val holder = first as BindingAdapter.BindingViewHolder
                second as Int
                val category = holder.d<String>()
                (captured as ActionDispatcher).invoke(category)
            }
            10 -> {
                // Same shape as kind 9, but the bound IpSeriesResponse is forwarded to the
                // captured function.
                val holder = first as BindingAdapter.BindingViewHolder
                second as Int
                val series = holder.d<IpSeriesResponse>()
                (captured as (IpSeriesResponse) -> Unit)(series)
            }
            // Re-enable the comment entry and scroll to the given position after a short delay
            11 -> {
                val needMove = first as Int
                val hasMore = second as Boolean
                (captured as IpDetailFragment).let { fragment ->
                    (fragment.binding as FragmentIpDetailBinding).tvCommentTotal.isEnabled = true
                    if (needMove >= 0) {
                        val binding = fragment.binding as FragmentIpDetailBinding
                        val runnable = androidx.core.content.res.a_2(fragment, needMove, 6)
                        binding.rv.postDelayed(runnable, 200)
                    }
                }
            }
            // Gallery filter selected: update the label and reload the current child page
            12 -> {
                val which = first as Int
                val label = second as String
                val fragment = captured as GalleryFragment
                // which is stored before the label changes; indices outside 0 to 3 keep the old
                // label and dot but still trigger the reload below.
                fragment.pageIndex = which
                when (which) {
                    // The dot is hidden only for index 0 and shown for 1, 2 and 3.
                    0 -> {
                        (fragment.binding as FragmentGalleryViewpagerBinding).tvFilter.text = com.bumptech.glide.g.z(R.string.all)
                        (fragment.binding as FragmentGalleryViewpagerBinding).tvFilterDot.visibility = View.GONE
                    }
                    1 -> {
                        (fragment.binding as FragmentGalleryViewpagerBinding).tvFilter.text = com.bumptech.glide.g.z(R.string.img)
                        (fragment.binding as FragmentGalleryViewpagerBinding).tvFilterDot.visibility = View.VISIBLE
                    }
                    2 -> {
                        (fragment.binding as FragmentGalleryViewpagerBinding).tvFilter.text = com.bumptech.glide.g.z(R.string.gif)
                        (fragment.binding as FragmentGalleryViewpagerBinding).tvFilterDot.visibility = View.VISIBLE
                    }
                    3 -> {
                        (fragment.binding as FragmentGalleryViewpagerBinding).tvFilter.text = com.bumptech.glide.g.z(R.string.video)
                        (fragment.binding as FragmentGalleryViewpagerBinding).tvFilterDot.visibility = View.VISIBLE
                    }

                }

                (fragment.binding as FragmentGalleryViewpagerBinding).viewPager.currentItem.takeIf { it >= 0 && it < fragment.fragments.size }?.let {
                    // The pager index is range-checked first, and only the visible child reloads,
                    // and only when it is a GalleryChildFragment.
                    val child = fragment.fragments[it]
                    if (child is GalleryChildFragment) {
                        // Filter 0 sends an empty extra parameter and any other filter its number
                        // as text, so filter 2 becomes "2"; loadData(true) then reloads that child
                        // with it.
                        child.extraParam = if (fragment.pageIndex != 0) fragment.pageIndex.toString() else ""
                        child.loadData(true)
                    }
                }
            }
            // Next delimiter position among the captured characters
            13 -> {
                val index = second as Int
                // Case-sensitive search from index for any captured character; a hit returns
                // (position, 1) because each delimiter is one character long, and no hit returns
                // null. With delimiters ',' and ';' on "a;b,c" from 0 the result is (1, 1).
                val at = (first as CharSequence).indexOfAny(captured as CharArray, index, false)
                return if (at < 0) null else Pair(Integer.valueOf(at), Integer.valueOf(1))
            }
            // Next delimiter position among the captured strings
            14 -> {
                val target = first as CharSequence
                val index = second as Int
                val list = captured as List<*>
                val foundPairNullable: Pair<Int, String>?
                if (list.size == 1) {
                    // A single delimiter is searched with one plain case-sensitive indexOf.
                    val str = list.single() as String
                    val c0 = target.indexOf(str, index, false)
                    foundPairNullable = if (c0 >= 0) Pair(c0, str) else null
                } else {
                    var found: Pair<Int, String>? = null
                    // Otherwise each start from index, negatives clamped to 0, up to the text
                    // length is tried, and the first listed delimiter matching there wins; so
                    // ["ab", "a"] on "xab" gives (1, "ab"), list order breaking ties at one
                    // position.
                    for (position in index.coerceAtLeast(0)..target.length) {
                        val foundStr = if (target is String) {
                            list.firstOrNull {
                                val element = it as String
                                element.regionMatches(0, target, position, element.length, false)
                            }
                        } else {
                            list.firstOrNull {
                                val element = it as String
                                element.regionMatches(0, target, position, element.length, false)
                            }
                        }
                        if (foundStr != null) {
                            found = Pair(position, foundStr as String)
                            break
                        }
                    }
                    foundPairNullable = found
                }
                // The matched string is reduced to its length so callers get (start, length) as in
                // kind 13; (1, "ab") becomes (1, 2), and no match stays null.
                return foundPairNullable?.let { pair -> Pair(pair.first, pair.second.length) }
            }
            // Chapter comment page: rebuild the comment list with its headers and footer
            15 -> {
                val binding = first as ItemChapterTop3Binding
                val page = second as MangaCommentPage

                // The back button and chapter title are hidden and only the top padding is
                // replaced; the other three sides keep their values.
                binding.ivBack.visibility = View.GONE
                binding.tvChapterTitle.visibility = View.GONE
                val rv = binding.rv
                rv.setPadding(rv.paddingLeft, com.bumptech.glide.h.k(30), rv.paddingRight, rv.paddingBottom)

                val adapter = rv.adapter as? BindingAdapter
                // Both static calls run only when the list already has a BindingAdapter; with no
                // adapter or another type they are skipped.
                if (adapter != null) {
                    BindingAdapter.f(adapter)
                    BindingAdapter.e(adapter)
                }

                RecyclerHelper.setupLayout(rv)

                val fragment = captured as ReadMangaFragment
                // The load handler and the adapter setup share the same fragment, page and
                // binding, so both act on this one chapter page.
                val commentLoadHandler = CommentLoadHandler(fragment, page, binding, 0)

                val commentAdapter = com.bumptech.glide.e.h0(
                    rv,
                    CommentAdapterSetup(
                        commentLoadHandler,
                        rv,
                        binding,
                        page,
                        fragment
                    )
                )
                // An empty comment list is replaced by a one-item list holding the NO_COMMENT_DATA
                // head bean built from the page.
                val comments = page.comments
                commentAdapter.u(
                    if (comments.isEmpty())
                        com.bumptech.glide.e.h(ReadMangaFragment.buildHeadBean(HeadType.NO_COMMENT_DATA, page))
                    else comments
                )
                // Three more head beans from the same page follow the data: RATING passed with 0,
                // CHAPTER_TITLE with 1, and ALL_COMMENT_TOTAL through a separate call.
                BindingAdapter.b(com.bumptech.glide.e.F(rv), ReadMangaFragment.buildHeadBean(HeadType.RATING, page), 0, 4)
                BindingAdapter.b(com.bumptech.glide.e.F(rv), ReadMangaFragment.buildHeadBean(HeadType.CHAPTER_TITLE, page), 1, 4)
                BindingAdapter.a(com.bumptech.glide.e.F(rv), ReadMangaFragment.buildHeadBean(HeadType.ALL_COMMENT_TOTAL, page))
            }
            // Video player button clicks
            16 -> {
                val id = first as Int
                val view = second as View
                val fragment = captured as VideoPlayerFragment
                if (id == R.id.ivCollection) {
                    // Add or cancel collection of the current content
                    val detailInfo = fragment.novelLiveData.value
                    // Without loaded detail info or a content id the collection click does
                    // nothing.
                    if (detailInfo != null) {
                        val contentId = detailInfo.contentId
                        if (contentId != null) {
                            // A non-empty pendingId is sent in place of the content id, and the
                            // third argument is true exactly when the content id is used; an empty
                            // pendingId sends contentId with true.
                            val noPendingId = fragment.pendingId.isNullOrEmpty()
                            val requestLiveData = fragment.viewModel.collectAddOrCancel(
                                2,
                                if (noPendingId) contentId else fragment.pendingId!!,
                                noPendingId
                            )
                            (CallbackHolder()).apply {
                                this.onSuccess = VideoPlayerCallback(fragment, 7)
                                this.onError = VideoPlayerCallback(fragment, 8)
                            }.let {
                                // The request is observed with the fragment as lifecycle owner, so
                                // its success and error callbacks are removed once the fragment is
                                // destroyed.
                                requestLiveData.observe(
                                    fragment,
                                    LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(it, 7))
                                )
                            }
                        }
                    }
                } else if (id == R.id.iv_share) {
                    val detailInfo = fragment.novelLiveData.value
                    if (detailInfo != null) {
                        // Missing author, title and description become empty strings, and the
                        // small image is used as cover when present, the full image otherwise.
                        fragment.showSharePop(
                            ShareBean(
                                contentId = detailInfo.contentId,
                                contentType = "DRAMA",
                                memberId = detailInfo.authorId ?: "",
                                title = detailInfo.title ?: "",
                                desc = detailInfo.description ?: "",
                                cover = detailInfo.imgSmallUrl ?: detailInfo.imgUrl,
                                webUrl = detailInfo.shareOutUrl,
                                posterImgUrl = detailInfo.shareImgUrl,
                            )
                        )
                    }
                } else if (id == R.id.ivFollow) {
                    // A selected follow view opens a confirmation dialog with the cancel-follow
                    // texts; an unselected one goes straight to loadAuthorNovels.
                    if (view.isSelected) {
                        // The fragment must be attached to a BaseActivity; a null or other
                        // activity makes this cast throw.
                        val baseActivity = fragment.activity as BaseActivity<*, *>
                        com.bumptech.glide.d.M(
                            baseActivity,
                            fragment.getString(R.string.cancel_follow),
                            com.bumptech.glide.g.z(R.string.confirm_cancel_follow),
                            com.bumptech.glide.g.z(R.string.confirm_cancel),
                            fragment.getString(R.string.cancel),
                            androidx.compose.runtime.composer.gapbuffer.changelist.b(fragment, view, 24),
                            368
                        )
                    } else {
                        fragment.loadAuthorNovels()
                    }
                }
            }
            // Filter option list setup
            17 -> {
                val root = first as BindingAdapter
                second as RecyclerView
                // String items use item_filter_option, and the bind callback is built from both
                // the popup and this adapter.
                root.addType<String>(R.layout.item_filter_option)
                root.d = androidx.compose.runtime.composer.gapbuffer.changelist.b(captured as FilterPop, root, 25)
            }
            // Episode list setup in the catalog drawer
            18 -> {
                val root = first as BindingAdapter
                second as RecyclerView

                root.addType<BookChapterBean>(R.layout.item_episode)

                val popup = captured as VideoCatalogDrawerPopup
                // Bind and click callbacks both capture the popup, and the click one also this
                // adapter, so clicks on the item root reach the drawer.
                root.d = ItemBindCallback(popup, 9)
                root.n(intArrayOf(R.id.root), AdapterActionCallback(popup, root, 3))
            }
            // Episode list setup in the catalog page
            19 -> {
                val root = first as BindingAdapter
                second as RecyclerView
                val fragment = captured as CatalogFragment
                // hasCoverItem is read once here, so changing it later does not switch the layout
                // this adapter already registered.
                if (fragment.hasCoverItem) {
                    root.addType<BookChapterBean>(R.layout.item_video_episode)
                } else {
                    root.addType<BookChapterBean>(R.layout.item_episode)
                }
                root.d = CatalogItemClickListener(fragment, 1)
                root.n(intArrayOf(R.id.root), AdapterActionCallback(fragment, root, 4))
            }
            // WeChat authorization result
            else -> {
                // Every kind not handled above, 20 and negatives included, lands in this branch.
                val code = first as String?
                val message = second as String?
                val activity = captured as Context
                // A non-null code counts as success whatever the message is; the SplashActivity
                // cast throws if captured is another kind of Context.
                if (code != null) {
                    // 授权成功，使用code进行登录
                    ToastUtils.showTip(activity.getString(R.string.wechat_auth_success_logging_in))
                    (activity as SplashActivity).performWechatLogin(code)
                } else {
                    // 未获取到code，提示授权失败
                    ToastUtils.showTip(activity.getString(R.string.wechat_auth_failed_with_msg, message))
                }
            }
        }
        // Branches without their own return, including those that skip work on a failed check,
        // yield Unit.
        return Unit
    }
}
