// Stands in for uCrop's UCrop (com.yalantis.ucrop): the crop request (source, destination, options).
package com.yalantis.ucrop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/** A crop request; [getIntent] carries it to the crop screen as extras. */
class UCrop private constructor(source: Uri, destination: Uri, dataSource: ArrayList<String>?) {
    private val extras = Bundle()

    init {
        extras.putParcelable(EXTRA_INPUT_URI, source)
        extras.putParcelable(EXTRA_OUTPUT_URI, destination)
        if (dataSource != null) extras.putStringArrayList(EXTRA_CROP_DATA_SOURCE, dataSource)
    }

    fun withOptions(options: Options): UCrop {
        extras.putAll(options.getOptionBundle())
        return this
    }

    fun withAspectRatio(x: Float, y: Float): UCrop {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x)
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y)
        return this
    }

    fun withMaxResultSize(width: Int, height: Int): UCrop {
        extras.putInt(EXTRA_MAX_SIZE_X, width)
        extras.putInt(EXTRA_MAX_SIZE_Y, height)
        return this
    }

    /** Sets the image loader of the crop screen. */
    fun setImageEngine(engine: UCropImageEngine?) {
        imageEngine = engine
    }

    /** An intent holding the request's extras. */
    fun getIntent(context: Context): Intent = Intent().putExtras(extras)

    /** Crop settings, kept in a bundle. */
    class Options {
        private val bundle = Bundle()

        fun getOptionBundle(): Bundle = bundle

        fun setHideBottomControls(hide: Boolean) = bundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide)
        fun isCropDragSmoothToCenter(smooth: Boolean) = bundle.putBoolean("$PREFIX.CropDragSmoothToCenter", smooth)
        fun isForbidSkipMultipleCrop(forbid: Boolean) = bundle.putBoolean("$PREFIX.ForbidSkipCrop", forbid)
        fun setMaxScaleMultiplier(multiplier: Float) = bundle.putFloat("$PREFIX.MaxScaleMultiplier", multiplier)
        fun setCircleDimmedLayer(circle: Boolean) = bundle.putBoolean(EXTRA_CIRCLE_DIMMED_LAYER, circle)
        fun setCircleStrokeColor(color: Int) = bundle.putInt("$PREFIX.CircleStrokeColor", color)
        fun setCircleStrokeWidth(width: Int) = bundle.putInt("$PREFIX.CircleStrokeWidth", width)
        fun setCropFrameStrokeWidth(width: Int) = bundle.putInt("$PREFIX.CropFrameStrokeWidth", width)
        fun setShowCropFrame(show: Boolean) = bundle.putBoolean("$PREFIX.ShowCropFrame", show)
        fun setShowCropGrid(show: Boolean) = bundle.putBoolean("$PREFIX.ShowCropGrid", show)
        fun setToolbarColor(color: Int) = bundle.putInt("$PREFIX.ToolbarColor", color)
        fun setStatusBarColor(color: Int) = bundle.putInt("$PREFIX.StatusBarColor", color)
        fun setToolbarWidgetColor(color: Int) = bundle.putInt(EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, color)
        fun isDarkStatusBarBlack(dark: Boolean) = bundle.putBoolean("$PREFIX.DarkStatusBarBlack", dark)
        fun setCompressionQuality(quality: Int) = bundle.putInt(EXTRA_COMPRESSION_QUALITY, quality)
        fun setFreeStyleCropEnabled(enabled: Boolean) = bundle.putBoolean("$PREFIX.FreeStyleCrop", enabled)

        fun withAspectRatio(x: Float, y: Float) {
            bundle.putFloat(EXTRA_ASPECT_RATIO_X, x)
            bundle.putFloat(EXTRA_ASPECT_RATIO_Y, y)
        }

        fun withMaxResultSize(width: Int, height: Int) {
            bundle.putInt(EXTRA_MAX_SIZE_X, width)
            bundle.putInt(EXTRA_MAX_SIZE_Y, height)
        }

        companion object {
            const val EXTRA_UCROP_WIDGET_COLOR_TOOLBAR = "$PREFIX.UcropToolbarWidgetColor"
            const val EXTRA_COMPRESSION_QUALITY = "$PREFIX.CompressionQuality"
            const val EXTRA_HIDE_BOTTOM_CONTROLS = "$PREFIX.HideBottomControls"
            const val EXTRA_CIRCLE_DIMMED_LAYER = "$PREFIX.CircleDimmedLayer"
        }
    }

    companion object {
        private const val PREFIX = "com.yalantis.ucrop"
        const val REQUEST_CROP = 69
        const val RESULT_ERROR = 96
        const val EXTRA_INPUT_URI = "$PREFIX.InputUri"
        const val EXTRA_OUTPUT_URI = "$PREFIX.OutputUri"
        const val EXTRA_OUTPUT_CROP_ASPECT_RATIO = "$PREFIX.CropAspectRatio"
        const val EXTRA_OUTPUT_IMAGE_WIDTH = "$PREFIX.ImageWidth"
        const val EXTRA_OUTPUT_IMAGE_HEIGHT = "$PREFIX.ImageHeight"
        const val EXTRA_ERROR = "$PREFIX.Error"
        const val EXTRA_ASPECT_RATIO_X = "$PREFIX.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "$PREFIX.AspectRatioY"
        const val EXTRA_MAX_SIZE_X = "$PREFIX.MaxSizeX"
        const val EXTRA_MAX_SIZE_Y = "$PREFIX.MaxSizeY"
        const val EXTRA_CROP_DATA_SOURCE = "$PREFIX.DataSource"

        /** The engine set by the last [setImageEngine]. */
        var imageEngine: UCropImageEngine? = null
            private set

        @JvmStatic
        fun of(source: Uri, destination: Uri, dataSource: ArrayList<String>? = null): UCrop =
            UCrop(source, destination, dataSource)

        @JvmStatic
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)

        @JvmStatic
        fun getError(result: Intent): Throwable? = result.getSerializableExtra(EXTRA_ERROR) as? Throwable
    }
}
