/*
 * Callback that receives an ActionEvent when a result is delivered.
 */
package app.ui.refresh;

import app.ui.refresh.event.ActionEvent;

public interface ResultCallback {
  public void onResult(ActionEvent event);

}
