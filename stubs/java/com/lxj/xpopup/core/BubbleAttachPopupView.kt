// Stands in for XPopup's BubbleAttachPopupView (com.lxj.xpopup.core).
package com.lxj.xpopup.core

import android.content.Context

/** An anchored popup drawn as a bubble; placed like [AttachPopupView]. */
open class BubbleAttachPopupView(context: Context?) : AttachPopupView(context)
