/*
 * Handles the crop screen's actions by type. Types 0 and 1 both close the screen with
 * RESULT_CANCELED, and any other type asks the crop fragment to crop and save the image.
 */
package app.ui.callbacks

import android.app.Activity
import com.yq0101.android.ui.activity.CustomUCropActivity
import functions.UnaryCallback

internal class CropClick(private val activity: CustomUCropActivity, private val type: Int):
    UnaryCallback {
    override fun invoke(arg: Any?) {
        when(type){
            0 -> {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            1 -> {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            else -> {
                activity.uCropFragment.cropAndSaveImage()
            }
        }
    }
}
