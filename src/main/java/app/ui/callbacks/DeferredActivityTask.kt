/*
 * Runs one of three deferred tasks, with the private mode chosen by the public constructor used:
 * splash pre-login (0), restoring a video fragment's chapter (1) or setting the screen orientation
 * (2). The target and extra fields hold differently typed objects per mode and are cast back in
 * run, so each constructor must pair with its branch.
 */
package app.ui.callbacks

import android.content.pm.ActivityInfo
import androidx.fragment.app.FragmentActivity
import auth.AuthSession
import com.yq0101.android.databinding.ActivityVideoPlayerBinding
import com.yq0101.android.ui.activity.SplashActivity
import com.yq0101.android.ui.fragment.read.VideoPlayerFragment
import com.yq0101.android.ui.widget.LimitedViewPager2
import valueholders.CoverCallback
import app.ext.AppLogger
import player.ScrollToEpisodeTask
import recycler.RecyclerScrollTask
import toast.showMessage

class DeferredActivityTask private constructor(
	private val mode: Int,
	private val target: Any,
	private val landscape: Boolean,
	private val extra: Any?
) : Runnable {

	override fun run() {
		when (mode) {
			0 -> {
				val activity = target as SplashActivity
				val callback = SplashAssetsHandler(activity, landscape, extra as String)
				val authHelper = AuthSession.authHelper
				// Without an auth helper the callback gets false at once, the same outcome as a
				// failed pre-login.
				if (authHelper == null) {
					AppLogger.log("AliAuthManager 未初始化，请先调用 init()", "AliAuthManager", 2)
					callback.invoke(false)
				} else {
					// Success and failure both report through the one callback, as true or false.
					authHelper.accelerateLoginPage(2000, object : com.mobile.auth.gatewayauth.PreLoginResultListener {
						override fun onTokenSuccess(vendor: String?) {
							callback.invoke(true)
						}

						override fun onTokenFailed(vendor: String?, error: String?) {
							callback.invoke(false)
						}
					})
				}
			}

			1 -> {
				val pager = target as VideoPlayerFragment
				// The fragment's view may be gone by the time this runs, in which case nothing is
				// done.
				if (pager.view == null) return
				val vp = extra as LimitedViewPager2
				// The pager moves without animation only when it is on another item; then the
				// chapter loads, isInitializing is cleared and a scroll task is posted 100 ms
				// later.
				if (vp.currentItem != pager.currentChapterIndex) {
					vp.viewPager.setCurrentItem(pager.currentChapterIndex, false)
				}
				pager.loadAndPlayChapter(pager.currentChapterIndex)
				pager.isInitializing = false
				pager.view?.postDelayed(
					ScrollToEpisodeTask(pager, landscape, 0),
					100
				)
			}

			else -> {
				val fa = target as FragmentActivity
				val pager = extra as VideoPlayerFragment
				// true locks portrait, false hands the orientation back to the user setting
				var orientation = if (landscape) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				else ActivityInfo.SCREEN_ORIENTATION_USER
				try {
					// Assigning only on change avoids setting the same orientation again; failures
					// are shown as a message rather than thrown.
					if (fa.requestedOrientation != orientation) {
						fa.requestedOrientation = orientation
					}
					if (landscape) {
						val binding = pager.binding as ActivityVideoPlayerBinding
						val recyclerView = binding.viewPager.recyclerView
						recyclerView?.post(RecyclerScrollTask(recyclerView, 3))
					}
				} catch (e: Exception) {
					showMessage("设置屏幕方向失败: ${e.message}")
					e.printStackTrace()
				}
			}
		}
	}


	constructor(
		pager: SplashActivity,
		landscape: Boolean,
		extra: String
	) : this(0, pager, landscape, extra)

	constructor(
		pager: VideoPlayerFragment,
		vp: LimitedViewPager2,
		landscape: Boolean
	) : this(1, pager, landscape, vp)

	constructor(
		landscape: Boolean, host: FragmentActivity, pager: VideoPlayerFragment
	) : this(2, host, landscape, pager)
}
