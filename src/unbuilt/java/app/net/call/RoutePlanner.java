/*
 * Source of connection plans for one address. It also provides an event listener, a cancellation
 * check, and hooks for accepting routes and tracking connections.
 */
package app.net.call;

import okhttp3.EventListener;
import okhttp3.Address;
import okhttp3.Route;

public interface RoutePlanner {

    boolean isCanceled();

    Plan nextPlan();

    Address address();

    EventListener listener();

    boolean acceptRoute(Route route);

    boolean trackConnection(Connection connection);
    
}
