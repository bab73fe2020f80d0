/*
 * Provides the manga reader's overlay menu: a top title bar and a bottom panel with chapter
 * buttons, a page seek bar and entry points for the catalog, footer and scroll-mode settings.
 * Reading position and chapter state come from ReadManga, and user actions are passed to a
 * CallBack that the owner registers with setCallBack. The owner shows the menu with runMenuIn and
 * hides it with runMenuOut. The hide path's animation end resets visibility and canShowMenu, then
 * reports the change through upSystemUiVisibility. While ReadManga.mViewModel.confirmSkipToChapter
 * is set, the seek bar and chapter buttons do not move the reading position.
 */
package com.yq0101.android.ireader.widget.manga

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.core.view.isVisible
import app.ext.ActivityStack
import com.bumptech.glide.e
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.gyf.immersionbar.a_2
import com.gyf.immersionbar.h
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.databinding.ViewMangaMenuBinding
import com.yq0101.android.ireader.model.bean.BookChapterBean
import image.load
import com.yq0101.yqmvvm.ext.view.visible
import util.ToastUtils

class   MangaMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * The layout is inflated with attachToRoot true, so its views become children of this
     * FrameLayout. It is declared before init because Kotlin runs property initializers and init
     * blocks in source order.
     */
    val binding: ViewMangaMenuBinding = ViewMangaMenuBinding.inflate(LayoutInflater.from(context),this,true)
    /**
     * Each animation is loaded lazily on first access; the top ones are first touched by
     * initAnimation during construction.
     */
    private val menuTopIn: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.slide_top_in)
    }
    private val menuBottomIn: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.slide_bottom_in)
    }
    private val menuBottomOut: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.slide_bottom_out)
    }
    private val menuTopOut: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.slide_top_out)
    }
    private var callBack: CallBack? = null
    /**
     * Set while the hide animation runs, so repeated runMenuOut calls cannot restart it.
     */
    private var isMenuOutAnimating = false
    /**
     * Cleared when the menu finishes hiding; nothing in this class sets it to true.
     */
    var canShowMenu = false

    private fun bindEvent() {
        // The brightness bar is made non-clickable and non-focusable here.
        binding.seekLight.isClickable = false
        binding.seekLight.isFocusable = false
        f_2.e(binding.tvNextChapter) {
            // The owner gets the current chapter before the move, so it still sees the chapter
            // being left.
            if (!ReadManga.mViewModel.confirmSkipToChapter){
                callBack?.onChapterChangedBefore(ReadManga.curMangaChapter?.chapter)
                ReadManga.moveToNextChapter(true)
            }else{
                ReadManga.hideCover()
            }
        }
        f_2.e(binding.tvPrevChapter) {
            if (!ReadManga.mViewModel.confirmSkipToChapter){
                callBack?.onChapterChangedBefore(ReadManga.curMangaChapter?.chapter)
                ReadManga.moveToPrevChapter(true)
            }
        }
        binding.sCurrentSeekBarLevel.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!ReadManga.mViewModel.confirmSkipToChapter){
                    // The progress is zero-based and shown one-based: progress 3 with max 9 reads
                    // "4/10".
                    binding.readTvPageTip.setText("" + (progress + 1) + "/" + (binding.sCurrentSeekBarLevel.max + 1))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (!ReadManga.mViewModel.confirmSkipToChapter) binding.readTvPageTip.setVisibility(VISIBLE)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The page tip is hidden two seconds after the finger lifts, whichever branch runs
                // below.
                binding.readTvPageTip.postDelayed(Runnable { binding.readTvPageTip.setVisibility(GONE)  }, 2000)
                // When skipping is blocked, the bar snaps back to the current page, a toast is
                // shown, and skipToPage is still called with the unchanged position.
                if (ReadManga.mViewModel.confirmSkipToChapter) {
                    binding.sCurrentSeekBarLevel.progress = ReadManga.durChapterPos
                    ToastUtils.show(g.z(R.string.not_opt))
                    if (callBack != null) {
                        callBack!!.skipToPage(
                            ReadManga.durChapterPos
                        )
                    }
                } else {
                    if (callBack != null) {
                        callBack!!.skipToPage(binding.sCurrentSeekBarLevel.progress)
                    }
                }
            }
        })
        f_2.e(binding.tvCatalog) {
            callBack?.openCatalog()
        }
        f_2.e(binding.tvFooterConfig) {
            callBack?.showFooterConfig()
        }
        f_2.e(binding.tvScrollMode) {
            callBack?.showScrollModeDialog()
        }
    }
    /**
     * Attached only to menuTopIn, so the bottom panel's animation fires no callbacks; runMenuIn
     * calls it directly when animation is off.
     */
    private val menuInListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            binding.readTvPageTip.visibility = View.GONE
            callBack?.upSystemUiVisibility(true)
        }

        override fun onAnimationRepeat(animation: Animation) {
        }

        @SuppressLint("RtlHardcoded")
        override fun onAnimationEnd(animation: Animation) {
        }
    }

    private val menuOutListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            isMenuOutAnimating = true
        }

        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            // At the end of hiding, the container, both panels and the page tip are hidden. The
            // out-animation flag is also cleared, so a later runMenuOut can run again.
            this@MangaMenu?.visibility = View.INVISIBLE
            binding.flTitleBar.visibility = View.INVISIBLE
            binding.flBottomMenu.visibility = View.INVISIBLE
            binding.readTvPageTip.visibility = View.GONE
            isMenuOutAnimating = false
            canShowMenu = false
            callBack?.upSystemUiVisibility(false)
        }
    }

    init {
        initView()
        bindEvent()
    }

    /**
     * Exposes the tab row inside the inflated layout to the owner.
     */
    val llTab: LinearLayout
        get() = binding.llTab

    /**
     * The value is the zero-based page index, and the count is the largest index rather than the
     * page total, as runMenuIn passes imageCount minus one.
     */
    fun upSeekBar(value: Int, count: Int) {
        ToastUtils.debug("图片数量：当前选中的图片索引:" + value + ",总图片书：" + count)
        if (count > 0) {

            // 先设最大值，否则进度会被旧的最大值截断
            binding.sCurrentSeekBarLevel.max = count
            binding.sCurrentSeekBarLevel.progress = value
        } else {
            // With no pages (count 0), the bar gets max 1 and progress 1.
            binding.sCurrentSeekBarLevel.progress = 1
            binding.sCurrentSeekBarLevel.max = 1
        }
        binding.readTvPageTip.setText("" + (value + 1) + "/" + (count + 1))
    }

    /**
     * By default animation is skipped in e-ink mode. isShowCover hides the comment total.
     */
    fun runMenuIn(isShowCover: Boolean, animation: Boolean = !AppConfig.isEInkMode) {
        this.visibility = VISIBLE
        binding.flTitleBar.visible()
        binding.flBottomMenu.visible()
        binding.tvCommentTotal.isVisible = !isShowCover
        if (animation) {
            binding.flTitleBar.startAnimation(menuTopIn)
            binding.flBottomMenu.startAnimation(menuBottomIn)
        } else {
            // Without animation, the listener methods are called directly so the same state
            // changes happen at once.
            menuInListener.onAnimationStart(menuBottomIn)
            menuInListener.onAnimationEnd(menuBottomIn)
        }
        upSeekBar(
            ReadManga.durChapterPos,
            ReadManga.curMangaChapter?.imageCount?.minus(1) ?: 0
        )
    }


    fun runMenuOut(animation: Boolean = !AppConfig.isEInkMode) {
        // Returns while a hide animation is running; otherwise it hides only a visible menu.
        if (isMenuOutAnimating) return
        if (this.visibility == View.VISIBLE) {
            if (animation) {
                binding.flTitleBar.startAnimation(menuTopOut)
                binding.flBottomMenu.startAnimation(menuBottomOut)
            } else {
                menuOutListener.onAnimationStart(menuBottomOut)
                menuOutListener.onAnimationEnd(menuBottomOut)
            }
        }
        // The comment total is hidden on every call, even when the menu was already hidden.
        binding.tvCommentTotal.isVisible = false
    }

    fun upBookView() {
        ReadManga.apply {
            // With no current chapter, none of the header or button state below is touched.
            if (curMangaChapter != null) {
                binding.tvMangaName.text = book?.authorName
                binding.ivMangaAvatar.load(book?.authorAvatar, errCode = R.drawable.def_head, holderCode = R.drawable.def_head)
                f_2.e(binding.tvMangaName) {
                    val activity = ActivityStack.getTopActivity() as? BaseActivity<*, *>
                    if (activity != null) {
                        e.l0(activity, book?.authorId.toString())
                    }
                }
                f_2.e(binding.ivMangaAvatar) {
                    val activity = ActivityStack.getTopActivity() as? BaseActivity<*, *>
                    if (activity != null) {
                        e.l0(activity, book?.authorId.toString())
                    }
                }
                binding.tvPrevChapter.apply {
                    // Previous is disabled only at chapter index 0, and next follows
                    // hasNextChapter.
                    isEnabled = durChapterIndex != 0
                }
                binding.tvNextChapter.apply {
                    isEnabled = hasNextChapter
                }
            }
        }
    }

    /**
     * Replaces any earlier callback. Passing null turns off forwarding, since every use goes
     * through ?. or a null check.
     */
    fun setCallBack(callBack: CallBack?) {
        this.callBack = callBack
    }

    companion object {
        /** The title bar's close button: finishes the top activity, as the back button does. */
        @JvmStatic
        fun onCloseClick(view: View) {
            ActivityStack.getTopActivity()?.finish()
        }

        /** The author name: opens the profile page of the current book's author. */
        @JvmStatic
        fun onAuthorClick(view: View) {
            val activity = ActivityStack.getTopActivity() as? BaseActivity<*, *>
            if (activity != null) {
                e.l0(activity, ReadManga.book?.authorId.toString())
            }
        }

        /** The author avatar: opens the same profile page as the author name. */
        @JvmStatic
        fun onAuthorAvatarClick(view: View) = onAuthorClick(view)
    }

    /**
     * Implemented by the menu's owner; this class calls every method except onChapterChangedAfter
     * and openBookInfoActivity.
     */
    interface CallBack {
        fun openCatalog()
        fun showScrollModeDialog()
        fun showFooterConfig()
        fun skipToPage(index: Int)
        fun upSystemUiVisibility(menuIsVisible: Boolean)
        fun onChapterChangedBefore(pvChapter: BookChapterBean?)
        fun onChapterChangedAfter()
        fun openBookInfoActivity()
    }

    /**
     * Only the top-bar animations get listeners, so the title bar's animation alone drives the
     * show and hide state changes.
     */
    private fun initAnimation() {
        menuTopIn.let {
            it.setAnimationListener(menuInListener)
        }
        menuTopOut.let {
            it.setAnimationListener(menuOutListener)
        }
    }

    /**
     * Runs from init before bindEvent. The back button finishes the top activity, the same as
     * onCloseClick.
     */
    private fun initView() {
        initAnimation()
        f_2.e(binding.ivBack) {
            ActivityStack.getTopActivity()?.finish()
        }
        val activity = ActivityStack.getTopActivity()
        h.h(activity, a_2(activity).a, binding.titleBar)
    }
}
