package com.yq0101.android.ui.uitl

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * App-wide event bus on a hot [SharedFlow]. Anything can be posted ([EventMessage][com.yq0101.android.app.event.EventMessage]s,
 * [EventType]s, plain strings, marker objects); subscribers pick the values of the type they want.
 * Subscriptions made with a [LifecycleOwner] end when its lifecycle is destroyed.
 */
object EventBus {
    /** Kinds of refresh requests posted with [postEvent]. */
    enum class EventType {
        REFRESH_USER_INFO,
        REFRESH_CREATIVE_NUM,
        REFRESH_PENDING_AUDIT_COUNT,
    }

    private val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    /** Every posted event, in order. */
    @JvmField
    val events: SharedFlow<Any> = eventFlow.asSharedFlow()

    /** WeChat authorization results (the auth code, or an error message) for the login screens. */
    @JvmField
    val wxAuth: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 8)

    /** Delivers [event] to all current subscribers; never suspends. */
    @JvmStatic
    fun post(event: Any) {
        eventFlow.tryEmit(event)
    }

    @JvmStatic
    fun postEvent(type: EventType) = post(type)

    /** Calls [block] on the main thread for each event of type [T] while [owner] is alive. */
    inline fun <reified T> subscribe(owner: LifecycleOwner, crossinline block: (T) -> Unit): Job =
        subscribe(owner.lifecycleScope, block)

    /** Calls [block] on the main thread for each event of type [T] until [scope] is cancelled. */
    inline fun <reified T> subscribe(scope: CoroutineScope, crossinline block: (T) -> Unit): Job =
        scope.launch(Dispatchers.Main) {
            events.filterIsInstance<T>().collect { block(it) }
        }

    /** Calls [block] for every event while [owner] is alive. */
    @JvmName("subscribeAll")
    fun subscribe(owner: LifecycleOwner, block: (Any) -> Unit): Job =
        owner.lifecycleScope.launch(Dispatchers.Main) {
            events.collect { block(it) }
        }
}

/** Calls [block] for each [EventBus] event of type [T] while this screen is alive. */
inline fun <reified T> LifecycleOwner.subscribe(crossinline block: (T) -> Unit): Job =
    EventBus.subscribe(this, block)
