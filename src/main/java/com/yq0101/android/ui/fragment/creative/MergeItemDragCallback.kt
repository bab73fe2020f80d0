package com.yq0101.android.ui.fragment.creative

import androidx.recyclerview.widget.RecyclerView
import com.yq0101.android.ui.activity.CreationEditItemTouchCallback

/**
 * Drag-to-reorder of the merge list of the creation space (see [CreationEditItemTouchCallback]).
 */
class MergeItemDragCallback(recyclerView: RecyclerView) : CreationEditItemTouchCallback(recyclerView)
