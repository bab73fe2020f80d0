package rxhttp.wrapper.coroutines

import converter.ResponseConverter
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector
import net.rentarex.RequestBuilder as CallSource

/**
 * Each collection builds and enqueues a fresh call and emits exactly one converted result.
 */
class CallFlow(private val source: CallSource, private val converter: ResponseConverter) :
    AbstractFlow<Any>() {
    override suspend fun collectSafely(collector: FlowCollector<Any>) {
        //调用挂起函数
        collector.emit(CallAwait(source, converter).await())
    }
}
