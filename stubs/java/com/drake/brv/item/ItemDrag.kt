// Stands in for BRV's ItemDrag (com.drake.brv.item).
package com.drake.brv.item

/**
 * A model that can be dragged; [itemOrientationDrag] holds ItemTouchHelper direction flags
 * (UP 1, DOWN 2, LEFT 4, RIGHT 8; 15 for all, 0 for none).
 */
interface ItemDrag {
    var itemOrientationDrag: Int
}
