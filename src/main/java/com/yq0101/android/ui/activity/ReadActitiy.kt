/*
 * Hosts a reader for one NovelResponse passed as the "book" extra, choosing a manga, video or text
 * fragment by its categoryFirstId and placing it in read_fragment_container. initData builds that
 * fragment and keeps it in currentFragment. onPageReady later refreshes it and hides the toolbar,
 * while showError shows the toolbar again. On finish the activity reads the collection state from
 * whichever fragment is in the container and returns its inverse as "isCancelCollection" with
 * RESULT_OK. The start helper launches the screen with startActivity, so that caller gets no
 * result back.
 */
package com.yq0101.android.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.bumptech.glide.e
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.data.vm.ReadViewModel
import com.yq0101.android.databinding.ReadLayoutBinding
import com.yq0101.android.ui.fragment.read.ReadFragment
import com.yq0101.android.ui.fragment.read.ReadMangaFragment
import com.yq0101.android.ui.fragment.read.VideoPlayerFragment

class ReadActitiy : BaseActivity<ReadViewModel,ReadLayoutBinding>() {
    override fun isImmersive(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        // The toolbar starts hidden and is made visible only when e.O(this) returns false.
        toolbar.visibility = View.GONE
        if (!e.O(this)) {
            toolbar.visibility = View.VISIBLE
        }
        // With no "book" extra nothing is created: the container stays empty, currentFragment
        // stays null and onPageReady does nothing.
        val book = intent.getParcelableExtra<NovelResponse>("book")
        book?.let {
            centerTitleView.text = it.title
            // Each case passes the same book to its fragment as the "book" argument. A
            // categoryFirstId other than 1, 2 or 3 creates no fragment and leaves currentFragment
            // null.
            when (it.categoryFirstId) {
                1 -> {
                    currentFragment = ReadMangaFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("book", it)
                        }
                    }
                    // replace removes any fragment already in the container, so a repeated
                    // initData swaps the fragment instead of stacking a second one.
                    supportFragmentManager.beginTransaction().replace(R.id.read_fragment_container, currentFragment!!).commit()
                }
                2 -> {
                    currentFragment = VideoPlayerFragment().apply {
                        arguments =
                            Bundle().apply {
                                putParcelable("book", it)
                            }
                    }
                    supportFragmentManager.beginTransaction().replace(R.id.read_fragment_container, currentFragment!!).commit()
                }
                3 -> {
                    currentFragment = ReadFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("book", it)
                        }
                    }
                    supportFragmentManager.beginTransaction().replace(R.id.read_fragment_container, currentFragment!!).commit()
                }
            }
        }

    }

    /**
     * Set only by initData. onPageReady reaches the fragment through the BaseFragment type,
     * without knowing which of the three readers it is.
     */
    var currentFragment: BaseFragment<*, *>? = null
    override fun onPageReady() {
        currentFragment?.let {
            it.onRefresh()
            toolbar.visibility = View.GONE
        }
    }

    override fun showError(errorCode: String, message: String) {
        super.showError(errorCode, message)
        // Runs after the base error handling and shows the toolbar that initData or onPageReady
        // may have hidden.
        toolbar.visibility = View.VISIBLE
    }

    override fun afterInitView() {

    }

    override fun onInitExtra() {

    }

    override fun finish() {
        // Asks the container for its fragment rather than using currentFragment. Intent.putExtra
        // returns the same Intent, so each result is the launch intent and still carries the
        // "book" extra.
        val fragment = supportFragmentManager.findFragmentById(R.id.read_fragment_container)
        when (fragment) {
            is ReadFragment -> {
                val isCollected = fragment.getBinding().ivCollection.isSelected
                // The flag is the inverse of the collection icon's selected state. A selected,
                // collected book gives false, and an unselected one gives true.
                val resultIntent = intent.putExtra("isCancelCollection", !isCollected)
                setResult(Activity.RESULT_OK, resultIntent)
            }

            is ReadMangaFragment -> {
                val isCollected = fragment.getBinding().mangaMenu.binding.ivCollection.isSelected
                val resultIntent = intent.putExtra("isCancelCollection", !isCollected)
                setResult(Activity.RESULT_OK, resultIntent)
            }

            is VideoPlayerFragment -> {
                // When handleBackPress returns false, no result is set and the activity stays
                // open. The return also skips the trailing super.finish, so a video screen only
                // closes inside this if.
                if (fragment.handleBackPress()) {
                    val isCollected = fragment.isCollected
                    val resultIntent = intent.putExtra("isCancelCollection", !isCollected)
                    setResult(Activity.RESULT_OK, resultIntent)
                    super.finish()
                }
                return
            }
        }
        // Reached for the text and manga readers, and also when the container holds no fragment.
        // In that last case the activity closes without setting a result.
        super.finish()
    }

    companion object {
        /** Opens the reader on [book] (passed as the "book" extra), without waiting for a result. */
        @JvmStatic
        fun start(book: NovelResponse) {
            // FLAG_ACTIVITY_NEW_TASK is needed because Android requires it when startActivity is
            // called from a Context that is not an Activity.
            val context = appcontext.AppContext.app
            context.startActivity(
                android.content.Intent(context, ReadActitiy::class.java)
                    .putExtra("book", book)
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
