/*
 * One callback class serves two screens, and the constructor chosen fixes the action: 0 handles
 * asset-list request errors and 1 handles a Boolean result on the splash screen. Action 0 either
 * loads again with the unpinned flag or shows the error. Action 1 logs in when the result is true
 * and otherwise runs another step.
 */
package app.ui.callbacks

import app.ui.observe.ApiResult
import auth.AuthSession
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.databinding.ActivityEditAssetsManagementBinding
import com.yq0101.android.ui.activity.CreationEditAssetsActivity
import com.yq0101.android.ui.activity.SplashActivity

/**
 * Callback shared by [CreationEditAssetsActivity] (action 0, request error)
 * and [SplashActivity] (action 1).
 */
class SplashAssetsHandler : Function1<Any?, Any?> {
    @JvmField val action: Int
    @JvmField val activity: BaseActivity<*, *>
    @JvmField val flag: Boolean
    @JvmField val key: String

    /**
     * The two constructors differ only in parameter order and activity type; each sets action so
     * that invoke casts activity back to the matching type.
     */
    constructor(activity: SplashActivity, flag: Boolean, key: String) {
        action = 1
        this.activity = activity
        this.flag = flag
        this.key = key
    }

    constructor(key: String, activity: CreationEditAssetsActivity, flag: Boolean) {
        action = 0
        this.key = key
        this.activity = activity
        this.flag = flag
    }

    override fun invoke(p1: Any?): Any? {
        when (action) {
            0 -> {
                val resp = p1 as ApiResult
                val act = activity as CreationEditAssetsActivity
                // When key equals TOP_FLAG the error is not shown; instead the list loads again
                // with UNPINNED_FLAG and the same flag.
                if (key == act.TOP_FLAG) {
                    act.loadAssets(0, act.UNPINNED_FLAG, flag)
                } else {
                    act.showError(resp.code, resp.message)
                    com.bumptech.glide.d.y(
                        resp,
                        (act.getBinding() as ActivityEditAssetsManagementBinding).refresh
                    )
                }
            }

            else -> {
                val exists = p1 as Boolean
                val splashAct = activity as SplashActivity
                if (exists) {
                    AuthSession.login(
                        splashAct,
                        flag,
                        key,
                        SplashLoginHandler(splashAct, key, 2),
                        // A failed login falls back to the phone login screen.
                        { _: Any?, _: Any? -> splashAct.navigateToPhoneLogin() },
                        8
                    )
                } else {
                    // When the result is false, no login is tried.
                    androidx.camera.core.impl.i_2(splashAct, 25).run()
                }
            }
        }
        return Unit
    }
}
