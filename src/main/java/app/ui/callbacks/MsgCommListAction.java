/*
 * Wraps MsgCommListActivity actions as a no-argument Kotlin callback: kind 0 returns the intent's
 * messageType extra boxed as an Integer, and the other kinds call loadPage and return Unit.
 */
package app.ui.callbacks;

import com.yq0101.android.ui.activity.MsgCommListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MsgCommListAction implements Function0 {
    // 0: read the message type extra, 1 and others: load the list with true/false
    public final int rf$kind;
    public final MsgCommListActivity rf$activity;

    public MsgCommListAction(MsgCommListActivity msgCommListActivity, int i) {
        this.rf$kind = i;
        this.rf$activity = msgCommListActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        MsgCommListActivity msgCommListActivity = this.rf$activity;
        switch (this.rf$kind) {
            case 0:
                int i2 = MsgCommListActivity.INITIAL_PAGE;
                // If the intent lacks the messageType extra, getIntExtra returns the default 0.
                return Integer.valueOf(msgCommListActivity.getIntent().getIntExtra("messageType", 0));
            // Both load calls pass 10 as the first argument, and only the boolean differs between
            // them.
            case 1:
                msgCommListActivity.loadPage(10, true);
                return unitValue;
            default:
                msgCommListActivity.loadPage(10, false);
                return unitValue;
        }
    }
}
