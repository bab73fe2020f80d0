/*
 * Lists ReportOptionResponse choices as rows with a label, a radio button and a container whose
 * selected state follows isSelected. A selected last row gets the bg2 background and no bottom
 * margin; every other row gets the default background and a bottom margin from h.k(10). Taps hand
 * the row's item to clickListener, and the diff matches rows by code.
 */
package com.yq0101.android.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.f_2
import com.bumptech.glide.h
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.ReportOptionResponse
import com.yq0101.android.databinding.ItemReportOptionBinding
import app.ui.callbacks.ReportActivityHandler

/**
 * 举报业务与内容文字种类列表
 */
class ReportOptionAdapter(
    private val clickListener: ReportActivityHandler
) : ListAdapter<ReportOptionResponse, ReportOptionAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(val binding: ItemReportOptionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemReportOptionBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Example: with 4 items only position 3 is last, and it takes the bg2 branch only while it
        // is selected.
        val isLast = position == getItemCount() - 1
        val item = getItem(position)
        val binding = holder.binding

        binding.tvOption.setText(item.name)
        binding.rbOption.setChecked(item.isSelected)

        val optionContainer: View = binding.optionContainer
        optionContainer.setSelected(item.isSelected)
        // 更新背景资源和边距
        if (optionContainer.isSelected() && isLast) {
            optionContainer.setBackgroundResource(R.drawable.selector_report_option_bg2)
            // The cast holds only while optionContainer is the row root laid out by RecyclerView.
            // Inside another layout, its params would be of a different type.
            val params = optionContainer.getLayoutParams() as RecyclerView.LayoutParams
            params.bottomMargin = 0
        } else {
            optionContainer.setBackgroundResource(R.drawable.selector_report_option_bg)
            val params = optionContainer.getLayoutParams() as RecyclerView.LayoutParams
            params.bottomMargin = h.k(10)
        }

        // The lambda captures the item bound at this position, and invoke receives that item.
        f_2.e(optionContainer, { this@ReportOptionAdapter.clickListener.invoke(item) })
    }

    class DiffCallback : DiffUtil.ItemCallback<ReportOptionResponse>() {
        override fun areItemsTheSame(
            oldItem: ReportOptionResponse,
            newItem: ReportOptionResponse
        ): Boolean {
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(
            oldItem: ReportOptionResponse,
            newItem: ReportOptionResponse
        ): Boolean {
            return oldItem == newItem
        }
    }
}
