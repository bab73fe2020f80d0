/*
 * Pairs a group name with its list of events; the list is stored as passed, not copied.
 */
package app.log.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventGroup {

  public static final int DEFAULT_VALUE = 0;

  static {
    Collections.unmodifiableList(new ArrayList<>());
  }

  public final List events;

  public final String name;

  public EventGroup(String name, List events) {
    this.name = name;
    this.events = events;
  }
}
