package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.ApiPagerResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpFormParam
import rxhttp.wrapper.param.RxHttpJsonParam
import rxhttp.wrapper.param.RxHttpNoBodyParam
import rxhttp.wrapper.param.toAwaitResponse

/*
 * Short forms of the RxHttp calls used by the request functions of this package. Every result is
 * parsed with the app's response parser (the `data` of the server envelope).
 */

/** A GET request to [url]. */
fun RxHttp.Companion.getRequest(url: String): RxHttpNoBodyParam = RxHttp.get(url)

/** A form POST request to [url]. */
fun RxHttp.Companion.postRequest(url: String): RxHttpFormParam = RxHttp.postForm(url)

/** A form POST to this path with the parameters [block] adds. */
inline fun String.postBuild(block: RxHttpFormParam.() -> Unit): RxHttpFormParam = RxHttp.postForm(this).apply(block)

/** A GET to this path with the query parameters [block] adds. */
inline fun String.getBuild(block: RxHttpNoBodyParam.() -> Unit): RxHttpNoBodyParam = RxHttp.get(this).apply(block)

/** A JSON POST to this path with the fields [block] adds. */
inline fun String.postJsonBuilder(block: RxHttpJsonParam.() -> Unit): RxHttpJsonParam = RxHttp.postJson(this).apply(block)

/** Adds [key] = [value] only when [value] is not null. */
fun RxHttp<*, *>.addUnNull(key: String, value: Any?) {
    // A null value leaves the key out of the request entirely. Any other value, including false or
    // 0, is added.
    if (value != null) add(key, value)
}

/** The request whose response `data` is parsed as [T]. */
inline fun <reified T> RxHttp<*, *>.asResponse(): Await<T> = toAwaitResponse<T>()

/** The request whose response `data` is parsed as a page of [T]. */
inline fun <reified T> RxHttp<*, *>.asApiPager(): Await<ApiPagerResponse<T>> = toAwaitResponse<ApiPagerResponse<T>>()

/** A flow that sends the request on collection and emits its response `data` as [T]. */
inline fun <reified T> RxHttp<*, *>.asResponseFlow(): Flow<T> {
    // The Await is built once, here, outside the flow block. Nothing is sent until the flow is
    // collected.
    val await = toAwaitResponse<T>()
    // Emits exactly one value. A failed request throws to the collector instead of emitting.
    return flow { emit(await.await()) }
}

/** Sends the request and returns its response `data` as [T]; a failure is thrown. */
suspend inline fun <reified T> RxHttp<*, *>.awaitResult(): T = toAwaitResponse<T>().await()
