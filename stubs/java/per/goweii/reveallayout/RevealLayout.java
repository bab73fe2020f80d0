// Stand-in for per.goweii:reveallayout (RevealLayout), which the package registries do not serve.
package per.goweii.reveallayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.FrameLayout;

/**
 * A two-state toggle view: it shows the checked layout or the unchecked layout and switches
 * between them on click with a circular reveal (expanding or shrinking, per direction).
 * Subclasses configure it in {@link #a(AttributeSet)}, which runs from the constructor.
 */
public class RevealLayout extends FrameLayout {
    private View checkedView;
    private View uncheckedView;
    private int checkedLayoutId;
    private int uncheckedLayoutId;
    private boolean checked;
    private boolean checkWithExpand = true;
    private boolean uncheckWithExpand = false;
    private boolean allowRevert = false;
    private long animDuration = 500L;
    private Animator animator;

    public RevealLayout(Context context) {
        this(context, null);
    }

    public RevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            a(attrs);
        }
        setOnClickListener(v -> toggle());
    }

    /** Reads the view's attributes; subclasses call super and then set their layouts. */
    public void a(AttributeSet attrs) {
    }

    public void setCheckWithExpand(boolean checkWithExpand) {
        this.checkWithExpand = checkWithExpand;
    }

    public void setUncheckWithExpand(boolean uncheckWithExpand) {
        this.uncheckWithExpand = uncheckWithExpand;
    }

    public void setAllowRevert(boolean allowRevert) {
        this.allowRevert = allowRevert;
    }

    public void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
    }

    public void setCheckedLayoutId(int layoutId) {
        checkedLayoutId = layoutId;
        if (checkedView != null) removeView(checkedView);
        checkedView = layoutId == 0 ? null : LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        if (checkedView != null) addView(checkedView);
        showState();
    }

    public void setUncheckedLayoutId(int layoutId) {
        uncheckedLayoutId = layoutId;
        if (uncheckedView != null) removeView(uncheckedView);
        uncheckedView = layoutId == 0 ? null : LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        if (uncheckedView != null) addView(uncheckedView, 0);
        showState();
    }

    public int getCheckedLayoutId() {
        return checkedLayoutId;
    }

    public int getUncheckedLayoutId() {
        return uncheckedLayoutId;
    }

    public boolean isChecked() {
        return checked;
    }

    /** Sets the state at once, without animation. */
    public void setChecked(boolean checked) {
        if (animator != null) animator.cancel();
        this.checked = checked;
        showState();
    }

    /** Switches state with the reveal animation; while animating, a revert is allowed only if set. */
    public void toggle() {
        if (animator != null && animator.isRunning()) {
            if (!allowRevert) return;
            animator.cancel();
        }
        checked = !checked;
        boolean expand = checked ? checkWithExpand : uncheckWithExpand;
        View top = checked ? checkedView : uncheckedView;
        View bottom = checked ? uncheckedView : checkedView;
        if (top == null || !isAttachedToWindow() || getWidth() == 0) {
            showState();
            return;
        }
        top.setVisibility(VISIBLE);
        if (bottom != null) bottom.setVisibility(VISIBLE);
        top.bringToFront();
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        float radius = (float) Math.hypot(cx, cy);
        final View shown = top;
        animator = expand
                ? ViewAnimationUtils.createCircularReveal(top, cx, cy, 0f, radius)
                : ViewAnimationUtils.createCircularReveal(bottom != null ? bottom : top, cx, cy, radius, 0f);
        if (!expand && bottom != null) bottom.bringToFront();
        animator.setDuration(animDuration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showState();
            }
        });
        animator.start();
    }

    private void showState() {
        if (checkedView != null) checkedView.setVisibility(checked ? VISIBLE : GONE);
        if (uncheckedView != null) uncheckedView.setVisibility(checked ? GONE : VISIBLE);
    }
}
