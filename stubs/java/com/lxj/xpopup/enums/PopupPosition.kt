// Stands in for XPopup's PopupPosition (com.lxj.xpopup.enums).
package com.lxj.xpopup.enums

/** Where a popup sits: beside its anchor, or (drawers) at a screen edge. */
enum class PopupPosition { Left, Right, Top, Bottom }
