// Stands in for Firebase datatransport's LogEventDropped (com.google.android.datatransport.runtime.firebase.transport): why events were dropped.
package com.google.android.datatransport.runtime.firebase.transport;

/** A count of events dropped for one reason. */
public final class LogEventDropped {

  /** Why events were dropped; [number] is the code stored in the event store. */
  public enum Reason {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6);

    private final int number;

    Reason(int number) {
      this.number = number;
    }

    public int getNumber() {
      return number;
    }
  }
}
