package com.yq0101.android.ireader.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yq0101.android.R
import com.yq0101.android.databinding.DialogReadSettingBinding
import com.yq0101.android.ireader.utils.BrightnessUtils
import com.yq0101.android.ireader.widget.page.PageLoader
import com.yq0101.android.ireader.widget.page.PageMode
import com.yq0101.android.ireader.widget.page.PageStyle
import com.yq0101.android.ireader.widget.page.ReadSettingManager

/**
 * The novel reader's settings panel, shown above the bottom menu: brightness (or follow the
 * system), text size, page turn mode and page background. Changes go straight to the
 * [pageLoader] and are saved in [ReadSettingManager].
 */
class ReadSettingPopup(
    private val context: Context,
    private val pageLoader: PageLoader,
) : PopupWindow(context) {

    private val binding = DialogReadSettingBinding.inflate(LayoutInflater.from(context))
    private val settings = ReadSettingManager.getInstance()
    private var onNightModeChanged: ((Any?) -> Any?)? = null
    private var onPageStyleChanged: ((Any?) -> Any?)? = null
    /**
     * 18sp converted to pixels; for example, a scaledDensity of 3 gives 54.
     */
    private val defaultTextSize = (18 * context.resources.displayMetrics.scaledDensity).toInt()
    private var textSize = settings.textSizeOr(defaultTextSize)

    /** True while the panel is showing. */
    val isShow: Boolean
        get() = isShowing

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        // A non-null background lets outside touches and back dismiss the popup; colour 0 keeps it
        // transparent.
        setBackgroundDrawable(ColorDrawable(0))
        initViews()
    }

    /** Called with the new night mode (Boolean) when the panel changes it. */
    fun setOnNightModeChanged(block: ((Any?) -> Any?)?) {
        onNightModeChanged = block
    }

    /** Called with the chosen PageStyle. */
    fun setOnPageStyleChanged(block: ((Any?) -> Any?)?) {
        onPageStyleChanged = block
    }

    /** True when the reader's brightness follows the system's. */
    fun isBrightFollowSystem(): Boolean = settings.isBrightnessAuto

    /** Shows the panel above [anchor]; [onDismiss] runs when it closes. */
    fun show(anchor: View, onDismiss: OnDismissListener?) {
        setOnDismissListener(onDismiss)
        // Measured before showing so its height is known: the width is exactly the window's width
        // and the height is unbounded.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(anchor.rootView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.UNSPECIFIED
        )
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // The y position is the anchor's top minus the panel height, so the panel's bottom edge
        // sits on the anchor's top edge.
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] - contentView.measuredHeight)
    }

    private fun initViews() {
        // Brightness
        binding.sb_brightness.max = 255
        binding.sb_brightness.progress = settings.brightness
        binding.cb_brightness_auto.isChecked = settings.isBrightnessAuto
        binding.sb_brightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set from code, as setBrightness does, is ignored here so it does not
                // apply twice.
                if (fromUser) setBrightness(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.iv_brightness_minus.setOnClickListener {
            // The buttons step by 10 and stay within 1..255.
            setBrightness((binding.sb_brightness.progress - 10).coerceAtLeast(1))
        }
        binding.iv_brightness_plus.setOnClickListener {
            setBrightness((binding.sb_brightness.progress + 10).coerceAtMost(255))
        }
        // Checking restores the system brightness; unchecking re-applies the saved value. Without
        // an Activity, only the setting is saved.
        binding.cb_brightness_auto.setOnCheckedChangeListener { _, checked ->
            settings.isBrightnessAuto = checked
            val activity = context as? Activity ?: return@setOnCheckedChangeListener
            if (checked) BrightnessUtils.setDefaultBrightness(activity)
            else BrightnessUtils.setBrightness(activity, settings.brightness)
        }

        // Text size
        binding.tv_font.text = textSize.toString()
        binding.cb_font_default.isChecked = settings.isDefaultTextSize
        binding.tv_font_minus.setOnClickListener { changeTextSize(textSize - 1) }
        binding.tv_font_plus.setOnClickListener { changeTextSize(textSize + 1) }
        // Unchecking leaves the current size as it is.
        binding.cb_font_default.setOnCheckedChangeListener { _, checked ->
            settings.isDefaultTextSize = checked
            // keepDefault stops changeTextSize from unchecking the box that has just been checked.
            if (checked) changeTextSize(defaultTextSize, keepDefault = true)
        }

        // Page mode
        val checkedId = when (settings.pageMode) {
            PageMode.SIMULATION -> binding.rb_simulation.id
            PageMode.COVER -> binding.rb_cover.id
            PageMode.SLIDE -> binding.rb_slide.id
            PageMode.NONE -> binding.rb_none.id
            PageMode.SCROLL -> binding.rb_scroll.id
        }
        binding.rg_page_mode.check(checkedId)
        binding.rg_page_mode.setOnCheckedChangeListener(RadioGroupCheckListener(this, 0))

        // Page background
        binding.rv_bg.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rv_bg.adapter = StyleAdapter()
    }

    private fun setBrightness(value: Int) {
        binding.sb_brightness.progress = value
        settings.brightness = value
        // Unchecking runs the auto-brightness listener, which applies settings.brightness, so the
        // brightness must be saved before this line.
        if (binding.cb_brightness_auto.isChecked) binding.cb_brightness_auto.isChecked = false
        (context as? Activity)?.let { BrightnessUtils.setBrightness(it, value) }
    }

    private fun changeTextSize(size: Int, keepDefault: Boolean = false) {
        // Sizes below MIN_TEXT_SIZE are ignored; there is no upper bound.
        if (size < MIN_TEXT_SIZE) return
        textSize = size
        binding.tv_font.text = size.toString()
        if (!keepDefault && binding.cb_font_default.isChecked) {
            binding.cb_font_default.isChecked = false
            settings.isDefaultTextSize = false
        }
        pageLoader.setTextSize(size)
    }

    private fun onPageModeChecked(id: Int) {
        val mode = when (id) {
            binding.rb_simulation.id -> PageMode.SIMULATION
            binding.rb_cover.id -> PageMode.COVER
            binding.rb_slide.id -> PageMode.SLIDE
            binding.rb_scroll.id -> PageMode.SCROLL
            // An unknown id leaves the page mode unchanged.
            binding.rb_none.id -> PageMode.NONE
            else -> return
        }
        pageLoader.setPageMode(mode)
    }

    private fun onStyleChosen(style: PageStyle) {
        // Picking a day style leaves night mode first, and listeners are told night mode is now
        // false.
        if (settings.isNightMode) {
            settings.isNightMode = false
            pageLoader.setNightMode(false)
            onNightModeChanged?.invoke(false)
        }
        pageLoader.setPageStyle(style)
        onPageStyleChanged?.invoke(style)
        // Rebinds every swatch so the selection border moves to the new style.
        binding.rv_bg.adapter?.notifyDataSetChanged()
    }

    /** The day page styles as colour swatches; the chosen one has a border. */
    private inner class StyleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * NIGHT is reached through night mode only, so it has no swatch.
         */
        private val styles = PageStyle.values().filter { it != PageStyle.NIGHT }
        private val size = (36 * context.resources.displayMetrics.density).toInt()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = View(parent.context).apply {
                // A 36dp swatch with a gap of a third of its size, about 12dp.
                layoutParams = RecyclerView.LayoutParams(size, size).apply { marginEnd = size / 3 }
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun getItemCount(): Int = styles.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val style = styles[position]
            // No swatch is marked as selected while night mode is on.
            val selected = !settings.isNightMode && settings.pageStyle == style
            holder.itemView.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(ContextCompat.getColor(context, style.bgColor))
                setStroke(if (selected) 4 else 1, ContextCompat.getColor(context, if (selected) R.color.F96705 else R.color._999))
            }
            holder.itemView.setOnClickListener { onStyleChosen(style) }
        }
    }

    companion object {
        private const val MIN_TEXT_SIZE = 10

        /** The page mode radio group of [popup] changed to [id]. */
        @JvmStatic
        fun onCheckedChanged(popup: ReadSettingPopup, group: RadioGroup, id: Int) {
            popup.onPageModeChecked(id)
        }
    }
}
