/*
 * Task that runs one plan's socket connect and reports the outcome to a ParallelConnector. A
 * thrown failure becomes an ExchangeResult, so the connector receives a result whether the connect
 * succeeded or failed. The result is posted to the results queue only while the plan is still in
 * the connector's in-flight set.
 */
package app.net.call;

import tasks.TaskRecord;

public final class PlanConnectTask	extends TaskRecord   {

    public final Plan plan;

	public final ParallelConnector connector;

	@Override
	public final long runPlan() {
        try {
            Plan plan = this.plan;
            ExchangeResult e;
            try {
                e = plan.connectSocket();
            } catch (Throwable failure) {
                // Builds the failed result the same way FailedPlan does, so successes and failures
                // reach the connector in one shape.
                e = new ExchangeResult(plan, failure, 2);
            }
            ParallelConnector connector = this.connector;
            // Only plans that are still in flight report their result.
            if (connector.inFlight.contains(plan))
                connector.results.put(e);
            return -1L;
        } catch (Throwable thrown) {
            // Rethrows unchanged, including checked throwables, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    public PlanConnectTask(String name, Plan plan, ParallelConnector taskmNotify) {
        super(name);
        this.plan = plan;
        connector = taskmNotify;
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
