/*
 * Adapter of colour ints in which each row shows a swatch with rounded corners. A click passes the
 * colour value itself, not its position, to onColorClick.
 */
package com.yq0101.android.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.yq0101.android.databinding.ItemHighlightColorBinding

class HighlightColorAdapter protected constructor() :
    ListAdapter<Int, HighlightColorAdapter.ColorViewHolder>((null as AsyncDifferConfig<Int>?)!!) {

    /**
     * This can be set after construction; while it is null, taps on a row do nothing.
     */
    var onColorClick: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color: Int = getItem(position)

        // 设置圆角颜色背景
        val drawable = GradientDrawable()
        drawable.setColor(color)
        // GradientDrawable takes the radius in pixels, so the corners are 8 px at any screen
        // density.
        drawable.setCornerRadius(8f)
        holder.binding.colorView.setBackground(drawable)

        // 设置点击事件
        holder.binding.root.setOnClickListener {
            onColorClick?.invoke(color)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val binding = ItemHighlightColorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ColorViewHolder(binding)
    }

    /**
     * The holder keeps the whole binding so that bind can reach colorView without a view lookup.
     */
    inner class ColorViewHolder(val binding: ItemHighlightColorBinding) :
        RecyclerView.ViewHolder(binding.root)
}
