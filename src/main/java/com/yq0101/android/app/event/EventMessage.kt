package com.yq0101.android.app.event

import com.yq0101.android.ui.uitl.EventAction

/**
 * One message on the app event bus: what happened ([action]) and an optional payload
 * ([data], e.g. a count or an image url).
 */
data class EventMessage @JvmOverloads constructor(
    @JvmField val action: EventAction,
    @JvmField val data: Any? = null,
)
