/*
 * Turns an upload outcome into a Boolean for callback. Branch 0 always passes true, whatever p1
 * holds. Other branches pass false only for error code "4002" and otherwise show the error message
 * through ToastUtils without calling callback.
 */
package app.ui.callbacks

import functions.UnaryCallback
import app.ui.observe.ApiResult
import util.ToastUtils

class UploadResultCallback(
    private val callback: androidx.navigation.serialization.d,
    private val branch: Int
) : UnaryCallback {

    override operator fun invoke(p1: Any?) {

        when (branch) {
            0->{

                val success = p1 as Boolean

                callback.invoke(true)
            }
            else->{

                val error = p1 as ApiResult

                if (error.code == "4002") {
                    callback.invoke(false)
                } else {
                    ToastUtils.show(error.message)
                }
            }
        }
    }
}
