/*
 * Wraps a single Event in a final reference.
 */
package app.log.event;

public final class EventHolder {
  public final Event event;

  public EventHolder(Event event) {
    this.event = event;
  }
}
