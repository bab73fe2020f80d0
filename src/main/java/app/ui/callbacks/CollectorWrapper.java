/*
 * Wraps a source Flow so that each collection goes through an ObserverCollector built around the
 * downstream collector, with the wrapper's kind picked from rf$kind. collect builds a new wrapper
 * on every call and hands it, with the caller's continuation, to the source flow's collect. It
 * then maps the result onto the coroutine suspension protocol: the suspension marker is passed
 * back unchanged so the caller suspends, and any other completed result becomes Unit.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorWrapper implements Flow {
    /**
     * Selects the ObserverCollector kind: values 0 to 7 pass through unchanged, 8 to 11 become 9
     * to 12, and every other value, negatives included, becomes 13.
     */
    public final int rf$kind;
    /**
     * Upstream flow; it is collected again on each call to collect, and nothing from one
     * collection is kept for the next.
     */
    public final Flow rf$source;

    public CollectorWrapper(Flow source, int i) {
        this.rf$kind = i;
        this.rf$source = source;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Every branch sets obj to the COROUTINE_SUSPENDED marker, so the final comparison is
        // valid whichever case ran.
        Object obj;
        Object collect;
        // Kinds from 8 on map to collector kinds shifted by one (8 is skipped)
        switch (this.rf$kind) {
            // Worked case: kind 3 collects the source through ObserverCollector(flowCollector, 3);
            // if that call returns the suspension marker, collect keeps it, and otherwise it
            // becomes Unit.
            case 0:
                collect = this.rf$source.collect(new ObserverCollector(flowCollector, 0), continuation);
                obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Only identity with the marker matters, so any other value the source returns is
                // dropped in favour of Unit.
                if (collect != obj) {
                    collect = Unit.INSTANCE;
                    break;
                }
                break;
            case 1:
                collect = this.rf$source.collect(new ObserverCollector(flowCollector, 1), continuation);
                obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect != obj) {
                    collect = Unit.INSTANCE;
                    break;
                }
                break;
            case 2:
                collect = this.rf$source.collect(new ObserverCollector(flowCollector, 2), continuation);
                obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect != obj) {
                    collect = Unit.INSTANCE;
                    break;
                }
                break;
            case 3:
                collect = this.rf$source.collect(new ObserverCollector(flowCollector, 3), continuation);
                obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect != obj) {
                    collect = Unit.INSTANCE;
                    break;
                }
                break;
            case 4:
                collect = this.rf$source.collect(new ObserverCollector(flowCollector, 4), continuation);
                obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect != obj) {
                    collect = Unit.INSTANCE;
                    break;
                }
                break;
            case 5:
                collect = this.rf$source.collect(new ObserverCollector(flowCollector, 5), continuation);
                obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect != obj) {
                    collect = Unit.INSTANCE;
                    break;
                }
                break;
            case 6:
                collect = this.rf$source.collect(new ObserverCollector(flowCollector, 6), continuation);
                obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect != obj) {
                    collect = Unit.INSTANCE;
                    break;
                }
                break;
            case 7:
                collect = this.rf$source.collect(new ObserverCollector(flowCollector, 7), continuation);
                obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect != obj) {
                    collect = Unit.INSTANCE;
                    break;
                }
                break;
            case 8:
                collect = this.rf$source.collect(new ObserverCollector(flowCollector, 9), continuation);
                obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect != obj) {
                    collect = Unit.INSTANCE;
                    break;
                }
                break;
            case 9:
                collect = this.rf$source.collect(new ObserverCollector(flowCollector, 10), continuation);
                obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect != obj) {
                    collect = Unit.INSTANCE;
                    break;
                }
                break;
            case 10:
                collect = this.rf$source.collect(new ObserverCollector(flowCollector, 11), continuation);
                obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect != obj) {
                    collect = Unit.INSTANCE;
                    break;
                }
                break;
            case 11:
                collect = this.rf$source.collect(new ObserverCollector(flowCollector, 12), continuation);
                obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect != obj) {
                    collect = Unit.INSTANCE;
                    break;
                }
                break;
            // Kind 12, any larger kind and any negative kind all share collector kind 13.
            default:
                collect = this.rf$source.collect(new ObserverCollector(flowCollector, 13), continuation);
                obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect != obj) {
                    collect = Unit.INSTANCE;
                    break;
                }
                break;
        }
        // Returning the marker tells the coroutine machinery that the continuation will be resumed
        // later, while returning Unit means collection has already finished; the switch has
        // already set collect to one of the two, so this repeats that choice.
        return collect == obj ? collect : Unit.INSTANCE;
    }
}
