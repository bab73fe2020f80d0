package toast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Toast style whose view is inflated from a layout (e.g. a toast with a success, error or wait
 * icon). The layout must hold a TextView with id {@code android.R.id.message} for the text.
 */
public class CustomToastStyle extends DefaultToastStyle {
    private final int layoutId;

    public CustomToastStyle(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View createView(Context context) {
        // With no parent, the root's layout_ attributes are ignored and the toast window decides
        // the size.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
