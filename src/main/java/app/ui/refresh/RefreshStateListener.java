package app.ui.refresh;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Refresh state change listener
 *
 */
public interface RefreshStateListener {
  /**
   * called when the refresh status changed
   * @param oldState the previous refresh state
   * @param newState the current refresh state
   */
  void onStateChanged(SmartRefreshLayout refreshLayout,
                      RefreshState oldState, RefreshState newState);

}
