/*
 * Declares a no-argument callback that returns nothing and is run only for its side effects.
 */
package app.handler;

public interface Action {
    void run();
}
