/*
 * Operations of one connection attempt: socket and TLS setup, readiness, the connection, retry and
 * cancel.
 */
package app.net.call;

public interface Plan {

    Plan retryPlan();

    Connection connection();

    void cancel();

    ExchangeResult connectSocket();

    ExchangeResult connectTls();

    boolean isReady();
    
}
