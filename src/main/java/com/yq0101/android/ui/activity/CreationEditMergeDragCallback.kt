package com.yq0101.android.ui.activity

import androidx.recyclerview.widget.RecyclerView

/**
 * Drag-to-reorder of the assets of a merge being edited (see [CreationEditItemTouchCallback]).
 */
class CreationEditMergeDragCallback(recyclerView: RecyclerView, activity: Any?) :
    CreationEditItemTouchCallback(recyclerView, activity)
