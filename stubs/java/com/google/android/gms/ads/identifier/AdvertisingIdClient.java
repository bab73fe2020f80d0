// Stands in for Play services' AdvertisingIdClient (com.google.android.gms.ads.identifier), which the package registries here do not serve.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import java.io.IOException;

/**
 * Reads the device's advertising id from Google Play services. This build has no Play services
 * connection, so it behaves as on a device without them: {@link #getAdvertisingIdInfo} throws
 * {@link IOException} and callers fall back to their own id.
 */
public class AdvertisingIdClient {

  /** The advertising id and whether the user limited ad tracking. */
  public static final class Info {
    private final String id;
    private final boolean limitAdTrackingEnabled;

    public Info(String id, boolean limitAdTrackingEnabled) {
      this.id = id;
      this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }

    public String getId() {
      return id;
    }

    public boolean isLimitAdTrackingEnabled() {
      return limitAdTrackingEnabled;
    }
  }

  public static Info getAdvertisingIdInfo(Context context) throws IOException {
    throw new IOException("Google Play services not available");
  }
}
