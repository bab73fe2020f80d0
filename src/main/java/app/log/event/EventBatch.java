/*
 * Holds one batch of log events with its EventSource, an EventHolder of metadata and a transport
 * name; the constructor stores each reference as passed, with no copy or null check.
 */
package app.log.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventBatch {

  public static final int DEFAULT_VALUE = 0;

  static {
    Collections.unmodifiableList(new ArrayList<>());
  }

  public final List events;

  public final EventSource source;

  public final EventHolder metadata;

  public final String transportName;

  public EventBatch(EventSource source, List events, EventHolder metadata, String transportName) {
    this.source = source;
    this.events = events;
    this.metadata = metadata;
    this.transportName = transportName;
  }
}
