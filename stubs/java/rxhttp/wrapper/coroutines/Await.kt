// Stands in for RxHttp's Await (rxhttp.wrapper.coroutines).
package rxhttp.wrapper.coroutines

/** A request whose result is fetched by suspending in [await]. */
interface Await<T> {
    suspend fun await(): T
}
