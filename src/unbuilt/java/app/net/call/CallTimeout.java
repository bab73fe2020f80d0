/*
 * A timeout that cancels its call when it expires.
 */
package app.net.call;

import okio.AsyncTimeout;

public final class CallTimeout extends AsyncTimeout {

	public final Call call;

	@Override
    public final void timedOut() {
        call.cancel();
    }

    public CallTimeout(Call call) {
        this.call = call;
    }
}
