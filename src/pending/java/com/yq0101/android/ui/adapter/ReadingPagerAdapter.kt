package com.yq0101.android.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yq0101.android.databinding.ItemReadingPageBinding
import collections.CollectionUtils

class ReadingPagerAdapter : RecyclerView.Adapter<ReadingPagerAdapter.ReadingPageViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReadingPageViewHolder {
        // attachToRoot is false because RecyclerView attaches the page view itself.
        val binding = ItemReadingPageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReadingPageViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ReadingPageViewHolder, position: Int) {
        CollectionUtils.isOutOfBounds<Any>(position, null)
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    inner class ReadingPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
