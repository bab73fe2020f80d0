package toast;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import toastapi.Cancelable;

/**
 * A platform {@link Toast} used as a {@link Cancelable}: when a custom view is set, the text goes
 * into that view's first TextView (or its view with id android.R.id.message).
 */
public class SystemToast extends Toast implements Cancelable {
    /**
     * Null when no custom view is set, or when the view holds no TextView.
     */
    private TextView messageView;

    public SystemToast(Context context) {
        super(context);
    }

    @Override
    public void setView(View view) {
        super.setView(view);
        messageView = view == null ? null : findMessageView(view);
    }

    @Override
    public void setText(CharSequence s) {
        // When a custom view is set but holds no TextView, the text is dropped.
        if (messageView != null) {
            messageView.setText(s);
        } else if (getView() == null) {
            // A toast without a view: let the platform build its default text toast.
            super.setText(s);
        }
    }

    public void setText(String s) {
        setText((CharSequence) s);
    }

    /**
     * Search order: the view itself, then its android.R.id.message view, then a depth-first search
     * of its children for the first TextView.
     */
    static TextView findMessageView(View view) {
        if (view instanceof TextView) return (TextView) view;
        View byId = view.findViewById(android.R.id.message);
        if (byId instanceof TextView) return (TextView) byId;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findMessageView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        // Null when no TextView is found; callers then skip setting the text.
        return null;
    }
}
