/*
 * Shows a list of colour ints as swatches and reports a tapped row's position through
 * onColorSelected. The view holder keeps no view references. Each bind paints colorView, or the
 * whole row if the layout has no colorView, and sets a new click listener.
 */
package com.yq0101.android.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.yq0101.android.R
import com.yq0101.android.databinding.ItemBackgroundColorBinding

/**
 * 背景选择适配器
 */
class BackgroundColorAdapter(
    private val onColorSelected: (Int) -> Unit,
) : ListAdapter<Int, BackgroundColorAdapter.ColorViewHolder>(DIFF) {

    /**
     * The no-argument form passes a callback that ignores the position, so taps do nothing.
     */
    protected constructor() : this({})

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color: Int = getItem(position)
        val colorView = holder.itemView.findViewById<View>(R.id.colorView) ?: holder.itemView
        colorView.setBackgroundColor(color)
        // The callback gets the position in the submitted list, the preset colour's index.
        holder.itemView.setOnClickListener {
            // The position is read at click time because the row may have moved since it was
            // bound. NO_POSITION means the row is removed or waiting for a layout pass.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onColorSelected(pos)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val binding = ItemBackgroundColorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ColorViewHolder(binding.root)
    }

    inner class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Int>() {
            // The colour value is the identity, so the diff treats two equal colours as the same
            // item.
            override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
        }
    }
}
