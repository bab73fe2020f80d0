/*
 * Shows a dialog docked to the right edge where the user picks a clarity label and a playback
 * speed, and turns danmaku on or off. onCreate inflates the binding, then sizes and places the
 * window, then wires two lists built with the BRV setup DSL and a switch. Each selection updates
 * the dialog's current fields and is passed to an optional callback stored by one of the three
 * setters. Each setter keeps a single listener, so a later call replaces the earlier one, and a
 * missing listener means the callback is skipped.
 */
package com.yq0101.android.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.yq0101.android.R
import com.yq0101.android.databinding.DialogVideoSettingBinding
import com.yq0101.android.databinding.ItemVideoSettingBinding

/**
 * 视频设置弹窗
 * 包括清晰度、倍速选择、弹幕开关等功能
 */
class VideoSettingDialog(context: Context) : Dialog(context, R.style.VideoSettingDialogStyle) {

    /**
     * Assigned in onCreate; reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogVideoSettingBinding
    
    private var onClarityClickListener: ((String) -> Unit)? = null
    private var onSpeedClickListener: ((Float) -> Unit)? = null
    private var onDanmakuSwitchListener: ((Boolean) -> Unit)? = null
    
    /**
     * Must equal one entry of clarityList exactly, or no clarity row starts highlighted.
     */
    private var currentClarity = "高清"
    /**
     * Compared with == against speedList entries, so 1.0f highlights the third speed row.
     */
    private var currentSpeed = 1.0f
    private var isDanmakuOpen = true
    
    private val clarityList = listOf("标清", "高清", "超清", "蓝光")
    private val speedList = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
    
    /**
     * isSelected is a var so the click handlers can flip it in place before redrawing.
     */
    data class SettingItem(
        val text: String,
        var isSelected: Boolean = false
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before initViews, which reads views from the binding.
        binding = DialogVideoSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        initDialog()
        initViews()
    }

    private fun initDialog() {
        window?.apply {
            // 设置对话框位置在右侧
            setGravity(android.view.Gravity.END or android.view.Gravity.CENTER_VERTICAL)
            
            // 设置对话框宽度
            val displayMetrics = context.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            // For a 1080 px wide screen this gives (1080 * 0.4).toInt() = 432 px.
            val dialogWidth = (screenWidth * 0.4).toInt()  // 屏幕宽度的40%
            
            // Only the width is limited; the dialog always takes the full window height.
            setLayout(dialogWidth, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
            
            // 设置窗口动画
            attributes = attributes?.apply {
                windowAnimations = R.style.VideoSettingDialogAnimation
            }
        }
        
        setCanceledOnTouchOutside(true)
    }

    private fun initViews() {
        // 关闭按钮
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        
        // 初始化清晰度列表
        binding.rvClarity.linear().setup {
            addType<SettingItem> { R.layout.item_video_setting }
            onBind {
                val item = getModel<SettingItem>()
                val itemBinding = getBinding<ItemVideoSettingBinding>()
                itemBinding.tvSettingText.text = item.text
                itemBinding.tvSettingText.setTextColor(
                    context.getColor(
                        if (item.isSelected) R.color.colorPrimary else R.color.white
                    )
                )
                itemBinding.ivSelected.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            }
            
            // Only taps on the row's root view id trigger selection.
            onClick(R.id.item_video_setting_root) {
                val position = modelPosition
                // modelPosition indexes clarityList directly, which holds because the models were
                // mapped from it in the same order.
                val selectedClarity = clarityList[position]
                currentClarity = selectedClarity
                onClarityClickListener?.invoke(selectedClarity)
                
                // 更新选中状态
                (models as? MutableList<Any?>)?.let { list ->
                    list.forEachIndexed { index, item ->
                        (item as SettingItem).isSelected = index == position
                    }
                    // Redraws the whole list, because both the previously selected row and the new
                    // one change appearance.
                    notifyDataSetChanged()
                }
            }
        }.models = clarityList.map { SettingItem(it, it == currentClarity) }
        
        // 初始化倍速列表
        binding.rvSpeed.linear().setup {
            addType<SettingItem> { R.layout.item_video_setting }
            onBind {
                val item = getModel<SettingItem>()
                val itemBinding = getBinding<ItemVideoSettingBinding>()
                itemBinding.tvSettingText.text = item.text
                itemBinding.tvSettingText.setTextColor(
                    context.getColor(
                        if (item.isSelected) R.color.colorPrimary else R.color.white
                    )
                )
                itemBinding.ivSelected.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            }
            
            onClick(R.id.item_video_setting_root) {
                val position = modelPosition
                // The same position-to-list mapping as for clarity, relying on the models being
                // built from speedList in order.
                val selectedSpeed = speedList[position]
                currentSpeed = selectedSpeed
                onSpeedClickListener?.invoke(selectedSpeed)
                
                // 更新选中状态
                (models as? MutableList<Any?>)?.let { list ->
                    list.forEachIndexed { index, item ->
                        (item as SettingItem).isSelected = index == position
                    }
                    notifyDataSetChanged()
                }
            }
        }.models = speedList.map { 
            // Float string formatting gives labels such as "0.75x", "1.0x" and "2.0x".
            SettingItem("${it}x", it == currentSpeed)
        }
        
        // 弹幕开关
        binding.switchDanmaku.isChecked = isDanmakuOpen
        // Attached after isChecked is set, so the initial state does not fire the callback.
        binding.switchDanmaku.setOnCheckedChangeListener { _, isChecked ->
            isDanmakuOpen = isChecked
            onDanmakuSwitchListener?.invoke(isChecked)
            // Keeps the danmaku settings entry enabled only while danmaku is on.
            binding.tvDanmakuSetting.isEnabled = isChecked
        }
        
        // 弹幕设置按钮
        binding.tvDanmakuSetting.setOnClickListener {
            // Checks the stored flag as well, so the action runs only while danmaku is on, even
            // though the view's enabled state also tracks it.
            if (isDanmakuOpen) {
                showDanmakuSettingDialog()
            }
        }
    }

    private fun showDanmakuSettingDialog() {
    }

    /**
     * Replaces any earlier clarity listener; it receives the selected label text.
     */
    fun setOnClarityClickListener(listener: (String) -> Unit) {
        onClarityClickListener = listener
    }

    /**
     * Replaces any earlier speed listener; it receives the raw multiplier, such as 1.5f, not the
     * label.
     */
    fun setOnSpeedClickListener(listener: (Float) -> Unit) {
        onSpeedClickListener = listener
    }

    /**
     * Replaces any earlier danmaku listener; it receives the switch's new checked state.
     */
    fun setOnDanmakuSwitchListener(listener: (Boolean) -> Unit) {
        onDanmakuSwitchListener = listener
    }
}
