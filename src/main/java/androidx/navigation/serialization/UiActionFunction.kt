/*
 * Implements one callback that dispatches on a kind tag, with index, owner, target and extra
 * reused in a different role per kind. Kind 0 passes a NavArgumentBuilder to c along with a
 * RouteArgSerializer, a type map and a path. Kind 1 handles a Boolean result in
 * UploadCreativeActivity, and kind 2 clears a reply comment's loading flag and refreshes its row.
 * Kind 3 calls followMember and observes what it returns. Kind 4 caches a chapter's loaded
 * comments and refreshes its comment page, and any other kind handles a FilterPop item click. The
 * secondary constructors fix kinds 0, 3, 4 and 5, while kinds 1 and 2 need the primary
 * constructor.
 */
package androidx.navigation.serialization

import android.view.View
import androidx.compose.runtime.composer.gapbuffer.a_2
import androidx.navigation.NavArgumentBuilder
import com.bumptech.glide.g
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.app.core.util.UploadValidator.MediaType
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.FollowBean
import com.yq0101.android.data.model.entity.ReplyCommentBean
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.ireader.widget.manga.MangaCommentPage
import com.yq0101.android.ui.activity.UploadCreativeActivity
import com.yq0101.android.ui.fragment.FollowFansFragment
import com.yq0101.android.ui.fragment.read.ReadMangaFragment
import com.yq0101.android.ui.popup.FilterPop
import ea.UnaryCallback
import fd.RouteArgSerializer
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import app.util.ToastUtils
import kotlin.jvm.internal.Ref
import app.ext.AppLogger
import o4.PopupRunnable
import app.handler.ResultActionHandler
import r9.CollectionUtils

class d(
    @JvmField val index: Int,
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val target: Any?,
    @JvmField val extra: Any?) : UnaryCallback {

    constructor(index: Int, pop: FilterPop, adapter: BindingAdapter, key: String) :
            this(index, 5, pop, adapter, key)

    constructor(index: Int, chapterName: String, fragment: ReadMangaFragment, chapterId: String) :
            this(index, 4, fragment, chapterId, chapterName)

    /**
     * position becomes index, and the follower uid is kept as a ref that is read only when invoke
     * runs, so a change made to it before then is used.
     */
    constructor(fragment: FollowFansFragment, bean: FollowBean, followerUid: Ref.IntRef, position: Int) :
            this(position, 3, fragment, bean, followerUid)

    constructor(serializer: RouteArgSerializer, index: Int, typeMap: Map<*, *>, path: String) :
            this(index, 0, serializer, typeMap, path)

    /**
     * The argument type depends on kind: a NavArgumentBuilder, a Boolean, a nullable
     * ApiPagerResponse or a View; kinds 2 and 3 ignore it.
     */
    override fun invoke(arg0: Any?): Any? {

        when (kind) {
            0 -> return c(
                this.owner as RouteArgSerializer,
                index,
                this.target as Map<*, *>,
                this.extra as String,
                arg0 as NavArgumentBuilder)
            1 -> {
                // 请重新选择一个 IP
                val result = arg0 as Boolean
                val activity = (this.owner as UploadCreativeActivity)
                // On false, a toast built from the retry string resource is shown, and the
                // activity's selected IP is cleared and rebound as null.
                if (result) {
                    activity.chooseMediaType(this.target as MediaType, index, this.extra as (Any?) -> Unit)
                } else {
                    ToastUtils.show(g.z(R.string.retry_upload_creative_select_ip))
                    activity.selectedIp = null
                    activity.bindSelectedIp(null)
                }
            }
            2 -> {
                (this.target as ReplyCommentBean).loading = false
                (this.extra as BindingAdapter).notifyItemChanged(index)
            }
            3 -> {
                val followerUid = (this.extra as Ref.IntRef).element
                val bean = this.target as FollowBean
                val fragment = this.owner as FollowFansFragment

                val data = (fragment.getViewModel() as ReqBaseViewModel).followMember(
                    bean.userId,
                    followerUid)
                val callbackHolder = CallbackHolder()
                callbackHolder.onSuccess = ResultActionHandler(fragment, bean, followerUid, index)
                data.observe(fragment, LiveDataObserver(0, a_2(callbackHolder, 7)))
            }
            4 -> {

                // A null response does nothing; in this kind, index is the chapter number used
                // only in the logs, and extra is the chapter name.
                val result = arg0 as ApiPagerResponse<*>?


                result?.let {
                    // Null entries are dropped before caching and comparing, and the cache stores
                    // the comment list paired with replyNum under chapterId.
                    val comments = CollectionUtils.toList(it.pageData).filterNotNull()
                    val totalCount = it.replyNum
                    val commentsSize = comments.size
                    AppLogger.log(
                        "[Fragment] Comments loaded successfully for chapter $index:" +
                                "(chapterName: ${this.extra as String})" +
                                "--comments.size: $commentsSize ",
                        "MangaDebug",
                        2)

                    val holder = this.owner as ReadMangaFragment
                    val chapterId = this.target as String
                    holder.lruCache.put(chapterId, comments to totalCount)

                    AppLogger.log(
                        "[Fragment] Comment cache updated for chapter $index " +
                                "(chapterId: $chapterId)",
                        "MangaDebug",
                        2)


                    val snapshot = CollectionUtils.toMutableList(holder.mangaAdapter.items)
                    val pageIndex = Ref.IntRef()
                    pageIndex.element = -1
                    // Finds the first MangaCommentPage with this chapterId: for items [page,
                    // comments of ch1, comments of ch2] and chapterId ch2, pageIndex becomes 2;
                    // with no match it stays -1.
                    for (i in snapshot.indices) {
                        val item = snapshot[i]
                        if (item is MangaCommentPage && item.chapterId == chapterId) {
                            pageIndex.element = i
                            break
                        }
                    }

                    if (pageIndex.element != -1) {
                        val current = snapshot[pageIndex.element] as MangaCommentPage

                        // List equality compares elements in order, so the same comments held in a
                        // new list still count as unchanged and nothing is submitted.
                        if (current.comments == comments && current.totalCount == totalCount) {
                            AppLogger.log(
                                "[updateCommentPage] Data unchanged for chapterId $chapterId, skipping UI update",
                                "MangaDebug",
                                2)
                            return Unit
                        }


                        AppLogger.log(
                            "[updateCommentPage] Data changed for chapterId $chapterId, updating UI " +
                                    "(old: ${current.comments.size} comments, new: ${comments.size} comments)",
                            "MangaDebug",
                            2)

                        // 创建更新后的新对象（避免原地修改 current）
                        val updated = current.copy(comments = comments, totalCount = totalCount)
                        // Only the matched slot is replaced before the whole snapshot is
                        // submitted; the trailing callback only logs.
                        snapshot[pageIndex.element] = updated

                        holder.mangaAdapter.submitList(snapshot) {
                            AppLogger.log(
                                "[updateCommentPage] UI updated for chapterId $chapterId at position ${pageIndex.element} " +
                                        "(${comments.size} comments, total $totalCount)",
                                "MangaDebug",
                                2)
                        }
                    } else {
                        ToastUtils.log("未找到章节 $chapterId 的评论页面")
                    }

                }
            }
            else -> {
                val view = arg0 as View

                val instance = (owner as FilterPop)
                val selectedIndex = instance.selectedIndex

                // Tapping a different item, e.g. index 3 while selectedIndex is 1, notifies rows 1
                // and 3 and reports the key and 3 through onSelect. It then posts a PopupRunnable
                // after 200 ms. Tapping the already selected item only dismisses the popup.
                if (index != selectedIndex) {
                    instance.selectedIndex = index
                    val bindingAdapter = (target as BindingAdapter)
                    bindingAdapter.notifyItemChanged(selectedIndex)
                    bindingAdapter.notifyItemChanged(instance.selectedIndex)
                    instance.onSelect.invoke(extra as String, index)
                    instance.postDelayed(PopupRunnable(instance, 4), 200L)
                } else {
                    instance.dismiss()
                }
            }
        }
        // Kind 0 returns whatever c returns; every other path returns Unit.
        return Unit
    }
}
