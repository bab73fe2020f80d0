/*
 * Builds the objects the manga reader needs from one type code fixed at construction. Each call to
 * invoke returns a new layout manager, adapter, image cache size, network listener, gesture
 * detector or load-more view. The exception is type 1, which only starts a progress sync and
 * returns Unit.
 */
package app.comment.ui2

import androidx.core.view.GestureDetectorCompat

import app.action.FragmentAction
import app.callback.NoArgAction
import appcontext.AppContext
import com.google.android.gms.cast.framework.internal.featurehighlight.a_2
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.yq0101.android.ireader.utils.NetworkChangedListener
import com.yq0101.android.ireader.widget.manga.LoadMoreView
import com.yq0101.android.ireader.widget.manga.MangaAdapter
import com.yq0101.android.ireader.widget.manga.MangaLayoutManager
import com.yq0101.android.ireader.widget.manga.ReadManga
import com.yq0101.android.ui.fragment.read.ReadMangaFragment
import image.cache.ImageCacheSize

//按类型创建漫画阅读页使用的对象
class ReadMangaFactory(private val fragment: ReadMangaFragment, private val type:Int):NoArgAction {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                return MangaLayoutManager(fragment.requireContext())
            }
            1->{
                // Syncs only when a network is available and the fragment view does not exist yet;
                // the result reaches ReadMangaCallback action 4.
                if (NetworkUtils.isAvailable(AppContext.getContext())) {
                    if (!fragment.isViewCreated) {
                        ReadManga.syncProgress(ReadMangaCallback(fragment, 4))
                    }
                }
                return Unit
            }
            2 ->{
                return MangaAdapter(fragment.requireContext(), app.data.upload.DispatchingLambda(fragment, 15))
            }
            3->{
                val width = fragment.resources.displayMetrics.widthPixels
                // Sized from the screen width in pixels, for example 1080 on a 1080-pixel-wide
                // display.
                return ImageCacheSize(width)
            }
            4->{
                return NetworkChangedListener(fragment.requireContext())
            }
            5->{
                val listener = a_2(fragment, 2)
                return GestureDetectorCompat(fragment.requireContext(), listener)
            }
            else->{
                // Every unlisted type, negatives included, yields a LoadMoreView.
                return LoadMoreView(fragment.requireContext())
            }
        }
    }
}
