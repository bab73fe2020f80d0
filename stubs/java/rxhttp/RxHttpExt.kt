// Stands in for RxHttp's coroutine extensions (rxhttp): toAwait, toAwaitResponse, toFlow, awaitResult.
@file:JvmName("RxHttpExt")

package rxhttp

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.ResponseParsers
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.utils.convertTo

/** Sends the request and parses the whole body as [T] with the plugins' converter. */
inline fun <reified T> RxHttp<*, *>.toAwait(): Await<T> {
    val type = object : TypeToken<T>() {}.type
    return toAwait(Parser { response -> response.convertTo<T>(type) })
}

/** Sends the request and parses it with the app's response parser. */
inline fun <reified T> RxHttp<*, *>.toAwaitResponse(): Await<T> =
    toAwait(ResponseParsers.forType<T>(object : TypeToken<T>() {}.type))

/** A flow that sends the request on collection and emits the body parsed as [T]. */
inline fun <reified T> RxHttp<*, *>.toFlow(): Flow<T> {
    val await = toAwait<T>()
    return flow { emit(await.await()) }
}

/** A flow that sends the request on collection and emits the result of the app's response parser. */
inline fun <reified T> RxHttp<*, *>.toFlowResponse(): Flow<T> {
    val await = toAwaitResponse<T>()
    return flow { emit(await.await()) }
}

/** The awaited result, or the failure, as a [Result]. */
suspend fun <T> Await<T>.awaitResult(): Result<T> = try {
    Result.success(await())
} catch (e: kotlinx.coroutines.CancellationException) {
    throw e
} catch (e: Throwable) {
    Result.failure(e)
}
