package app.net.call;

import events.EventListener;
import http.Address;
import http.Route;

/**
 * Hands out plans for one address and decides which routes and connections to keep.
 */
public interface RoutePlanner {

    boolean isCanceled();

    Plan nextPlan();

    Address address();

    EventListener listener();

    boolean acceptRoute(Route route);

    boolean trackConnection(Connection connection);
    
}
