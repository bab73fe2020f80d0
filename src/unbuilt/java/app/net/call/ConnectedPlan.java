/*
 * Plan for a connection that already exists. It is always ready and returns the stored connection.
 * Any attempt to connect, retry or cancel throws IllegalStateException, so callers must not run
 * the connect steps on it.
 */
package app.net.call;

public final class ConnectedPlan        implements Plan   {

    public final Connection connection;

	@Override
    public final Plan retryPlan() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public final Connection connection() {
        return this.connection;
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final ExchangeResult connectSocket() {
        throw (new IllegalStateException("already connected"));
    }

    @Override
    public final ExchangeResult connectTls() {
        throw (new IllegalStateException("already connected"));
    }

    /**
     * Always true, so a caller checking readiness can use the stored connection without connecting
     * again.
     */
    @Override
    public final boolean isReady() {
        return true;
    }

    public ConnectedPlan(Connection connection) {
		this.connection = connection;
    }
}
