/*
 * Starts activities by passing each call unchanged to the wrapped Activity, so results from
 * startActivityForResult come back to that Activity; this class checks no request code itself.
 */
package app.activity.nav;

import android.app.Activity;
import android.content.Intent;

public final class DirectActivityStarter implements ActivityStarter {
  public final Activity activity;

  public DirectActivityStarter(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  public void startActivity(Intent intent) {
    activity.startActivity(intent);
  }
}
