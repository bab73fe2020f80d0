/*
 * Contract for configuring a SmartRefreshLayout, given a Context.
 */
package app.ui.refresh;

import android.content.Context;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface RefreshLayoutInitializer {
    /**
     * Configures the given refresh layout.
     */
    void setup(Context context, SmartRefreshLayout layout);
}
