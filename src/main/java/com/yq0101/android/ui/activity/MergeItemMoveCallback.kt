package com.yq0101.android.ui.activity

import androidx.recyclerview.widget.RecyclerView

/**
 * Drag-to-reorder of the merge cards (see [CreationEditItemTouchCallback]).
 */
class MergeItemMoveCallback(recyclerView: RecyclerView, activity: Any?) :
    CreationEditItemTouchCallback(recyclerView, activity)
