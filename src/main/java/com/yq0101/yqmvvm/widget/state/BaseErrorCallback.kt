/*
 * Error-state callback that supplies the base error layout as its view.
 */
package com.yq0101.yqmvvm.widget.state

import com.yq0101.yqmvvm.R
import com.yq0101.yqmvvm.widget.loadsir.callback.Callback

class BaseErrorCallback: Callback() {
    override fun getLayoutId(): Int {
        return R.layout.layout_base_error
    }
}
