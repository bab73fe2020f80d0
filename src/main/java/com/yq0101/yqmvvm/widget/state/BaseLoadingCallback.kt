/*
 * Loading-state callback that supplies the loading layout and overrides isSuccessVisible to return
 * true.
 */
package com.yq0101.yqmvvm.widget.state

import com.yq0101.yqmvvm.R
import com.yq0101.yqmvvm.widget.loadsir.callback.Callback

class BaseLoadingCallback: Callback() {
    override fun getLayoutId(): Int {
        return R.layout.layout_base_loading
    }

    override fun isSuccessVisible(): Boolean {
        return true
    }
}
