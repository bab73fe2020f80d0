// Stands in for Firebase datatransport's Priority (com.google.android.datatransport): how urgently a transport context's events are delivered.
package com.google.android.datatransport;

/** Delivery priority of a transport context's events. */
public enum Priority {
  DEFAULT,
  VERY_LOW,
  HIGHEST
}
