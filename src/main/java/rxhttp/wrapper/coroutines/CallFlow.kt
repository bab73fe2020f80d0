package rxhttp.wrapper.coroutines

import converter.ResponseConverter
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector
import net.rentarex.RequestBuilder as CallSource

/**
 * Each collection builds and enqueues a fresh call and emits exactly one converted result.
 */
class CallFlow<T>(private val call: Await<T>) : AbstractFlow<T>() {

    /** The app's own request path: [source] sent through [CallAwait], the response turned by [converter]. */
    @Suppress("UNCHECKED_CAST")
    constructor(source: CallSource, converter: ResponseConverter) :
        this(CallAwait(source, converter) as Await<T>)

    override suspend fun collectSafely(collector: FlowCollector<T>) {
        //调用挂起函数
        collector.emit(call.await())
    }
}
