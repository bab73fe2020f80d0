// Stands in for uCrop's UCropFragmentCallback (com.yalantis.ucrop).
package com.yalantis.ucrop

/** Implemented by the host of a [UCropFragment]. */
interface UCropFragmentCallback {
    fun loadingProgress(showLoader: Boolean)
    fun onCropFinish(result: UCropFragment.UCropResult)
}
