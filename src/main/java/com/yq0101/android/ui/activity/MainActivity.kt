package com.yq0101.android.ui.activity

import android.os.Bundle
import android.view.View
import android.view.KeyEvent
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.databinding.ActivityMainBinding
import com.yq0101.android.ui.fragment.MainFragment

/**
 * The main screen after login: hosts [MainFragment] (tabs, drawer). Back moves the app to the
 * background instead of closing it.
 */
class MainActivity : BaseActivity<ReqBaseViewModel, ActivityMainBinding>() {

    override fun initData(savedInstanceState: Bundle?) {
        val container = binding.root
        // The transaction needs a container id, so one is generated when the root layout has none.
        if (container.id == View.NO_ID) container.id = View.generateViewId()
        // After recreation the FragmentManager restores MainFragment itself. Adding it again would
        // stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, MainFragment(), MAIN_FRAGMENT_TAG)
                .commit()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back only sends the task to the background; the activity is not finished.
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        private const val MAIN_FRAGMENT_TAG = "main"
    }
}
