/*
 * Exposes a connection together with a route planner.
 */
package app.net.call;

public interface ConnectionPlanner {

    Connection connection();

    RoutePlanner planner();
    
}
