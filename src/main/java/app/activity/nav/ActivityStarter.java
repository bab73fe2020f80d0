/*
 * Starts an activity either directly or for a result, where the result is tagged with a request
 * code from 1 to 65535 (0xffff).
 */
package app.activity.nav;

import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/** Starts activities, optionally for a result. */
public interface ActivityStarter {
  void startActivityForResult(@NonNull Intent intent, @IntRange(from = 1L, to = 0xffffL) int requestCode);

  void startActivity(@NonNull Intent intent);
}
