/*
 * Plan for an attempt that has already failed. Both connect steps return the same result, built
 * once from the failure. isReady is always false, and asking it to retry, cancel or give a
 * connection throws IllegalStateException.
 */
package app.net.call;

public final class FailedPlan		implements Plan    {

    public final ExchangeResult result;

	@Override
    public final Plan retryPlan() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public final Connection connection() {
        throw new IllegalStateException("unexpected call");
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final ExchangeResult connectSocket() {
        return result;
    }

    @Override
    public final ExchangeResult connectTls() {
        return result;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    public FailedPlan(Throwable failure) {
		// The result refers back to this plan, so whoever receives it can tell which plan failed.
		result = new ExchangeResult(this, failure, 2);
    }
}
