package com.yq0101.android.ui.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.yq0101.android.R
import com.yq0101.android.data.model.Chapter
import com.yq0101.android.databinding.ItemChapterBinding

/**
 * Chapter list of a local novel (detail screen sheet and reading drawer): one row per chapter
 * title; a tap calls [onChapterClick], and the row of [setSelectedChapter] is shown selected (bold).
 */
class ChapterAdapter(
    private val onChapterClick: (Chapter) -> Unit,
) : ListAdapter<Chapter, ChapterAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ItemChapterBinding) : RecyclerView.ViewHolder(binding.root) {
        val title: TextView = binding.root.findViewById(R.id.tvChapterTitle)
    }

    /**
     * -1 means no chapter is selected. An index outside the list is stored but no row shows it as
     * selected.
     */
    private var selectedIndex = -1

    /** Marks the chapter at list position [index] as the one being read. */
    fun setSelectedChapter(index: Int) {
        val old = selectedIndex
        selectedIndex = index
        // The old row and the new row are both redrawn so the bold moves. Positions outside the
        // current list, such as the initial -1, are not notified.
        if (old in 0 until itemCount) notifyItemChanged(old)
        if (index in 0 until itemCount) notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(ItemChapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.itemView.setOnClickListener {
            // The position is read at tap time, because the row may have moved since binding. It
            // is NO_POSITION while the row is being removed, and then the tap is ignored.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onChapterClick(getItem(pos))
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chapter = getItem(position)
        holder.title.text = chapter.title
        val selected = position == selectedIndex
        holder.itemView.isSelected = selected
        holder.title.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Chapter>() {
            // Rows are matched by chapter id, so a changed title redraws that row in place instead
            // of replacing it.
            override fun areItemsTheSame(oldItem: Chapter, newItem: Chapter) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Chapter, newItem: Chapter) = oldItem == newItem
        }
    }
}
