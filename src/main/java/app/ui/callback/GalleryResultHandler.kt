/*
 * Feeds a follow-check outcome back into a GalleryCallback: success passes true whatever the
 * payload, an error with code "4002" passes false, and any other error only toasts its message.
 */
package app.ui.callback

import app.callback.UnaryCallback
import app.ui.observe.ApiResult
import app.util.ToastUtils

class GalleryResultHandler(
	private val owner: GalleryCallback,
	private val type: Int
) : UnaryCallback {
	override fun invoke(param: Any?): Any {
		when (type) {
			0 -> onSuccess(param as Boolean?)
			else -> onError(param as ApiResult)
		}
		return Unit
	}

	private fun onSuccess(param: Boolean?) {
		owner.invoke(true)
	}

	private fun onError(e: ApiResult) {
		if (e.code == "4002") {
			owner.invoke(false)
		} else {
			ToastUtils.showToast(e.message)
		}
	}
}
