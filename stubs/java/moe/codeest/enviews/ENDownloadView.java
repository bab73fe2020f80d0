// Stands in for the ENDownloadView loading indicator of the codeest "ENViews" library (moe.codeest.enviews), which is not served.
package moe.codeest.enviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A round loading indicator: a faint ring, and while {@link #STATE_DOWNLOADING} a turning arc
 * over it; at {@link #STATE_END} a check mark. {@link #start()} begins the turning arc,
 * {@link #reset()} goes back to {@link #STATE_PRE}, {@link #release()} stops the animation.
 */
public class ENDownloadView extends View {
    public static final int STATE_PRE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_END = 2;
    public static final int STATE_RESET = 3;
    private static final int DEFAULT_DURATION = 1000;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int currentState = STATE_PRE;
    private float sweepStart;
    private ValueAnimator animator;

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ENDownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Colours and stroke widths are fixed here; the library's view reads them from its XML
        // attributes, which this stub ignores.
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setAlpha(0x40);
        ringPaint.setStrokeWidth(3 * density);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(3 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = arcPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (bounds.width() <= 0 || bounds.height() <= 0) return;
        canvas.drawOval(bounds, ringPaint);
        if (currentState == STATE_DOWNLOADING) {
            canvas.drawArc(bounds, sweepStart, 90f, false, arcPaint);
        } else if (currentState == STATE_END) {
            float cx = bounds.centerX();
            float cy = bounds.centerY();
            float r = bounds.width() / 4f;
            canvas.drawLine(cx - r, cy, cx - r / 4f, cy + r * 0.75f, arcPaint);
            canvas.drawLine(cx - r / 4f, cy + r * 0.75f, cx + r, cy - r * 0.6f, arcPaint);
        }
    }

    /** Starts the turning arc (downloading / loading). */
    public void start() {
        if (currentState == STATE_DOWNLOADING && animator != null && animator.isRunning()) return;
        currentState = STATE_DOWNLOADING;
        stopAnimator();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(DEFAULT_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            sweepStart = (float) a.getAnimatedValue() - 90f;
            invalidate();
        });
        animator.start();
    }

    /** Shows the finished state (check mark). */
    public void finish() {
        stopAnimator();
        currentState = STATE_END;
        invalidate();
    }

    /** Back to the idle ring. */
    public void reset() {
        stopAnimator();
        currentState = STATE_PRE;
        sweepStart = 0f;
        invalidate();
    }

    /** Stops the animation; the state is kept. */
    public void release() {
        stopAnimator();
    }

    public int getCurrentState() {
        return currentState;
    }

    private void stopAnimator() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimator();
        super.onDetachedFromWindow();
    }
}
