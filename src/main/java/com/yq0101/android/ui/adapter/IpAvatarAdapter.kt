/*
 * RecyclerView adapter whose rows are inflated from item_ip_avatar. Each row is wrapped in a plain
 * holder that stores only the row view.
 */
package com.yq0101.android.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yq0101.android.R
import com.yq0101.yqmvvm.widget.alpha.UIImageView

class IpAvatarAdapter : RecyclerView.Adapter<IpAvatarAdapter.IpAvatarViewHolder>(){
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IpAvatarViewHolder {
        // Passing parent gives the row its layout params from the list, while false leaves
        // attaching the row to RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ip_avatar, parent, false)
        return IpAvatarViewHolder(view).apply {
            val avatarImage: UIImageView = view.findViewById(R.id.avatarImage)
            val avatarName: TextView = view.findViewById(R.id.avatarName)
        }
    }


    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    override fun onBindViewHolder(holder: IpAvatarViewHolder, position: Int) {
        throw NullPointerException()
    }

    /**
     * The holder is nested rather than inner, so it holds no reference to the adapter.
     */
    class IpAvatarViewHolder(view: View): RecyclerView.ViewHolder(view)
}
