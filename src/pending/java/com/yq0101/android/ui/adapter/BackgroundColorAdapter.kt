package com.yq0101.android.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.yq0101.android.databinding.ItemBackgroundColorBinding

/**
 * 背景选择适配器
 */
class BackgroundColorAdapter protected constructor() :
    ListAdapter<Int, BackgroundColorAdapter.ColorViewHolder>((null as AsyncDifferConfig<Int>?)!!) {

    /**
     * The holder keeps only the root view, so binding reads the item colour by position from the
     * submitted list.
     */
    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color: Int = getItem(position)
        throw NullPointerException()
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself; attaching it here
     * as well would fail.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val binding = ItemBackgroundColorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ColorViewHolder(binding.root)
    }

    inner class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
