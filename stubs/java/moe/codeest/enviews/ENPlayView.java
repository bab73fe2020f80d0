// Stands in for the ENPlayView play/pause button of the codeest "ENViews" library (moe.codeest.enviews), which is not served.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round play/pause button: a ring with a play triangle ({@link #STATE_PAUSE}) or two pause
 * bars ({@link #STATE_PLAYING}). {@link #play()} and {@link #pause()} switch the glyph; the state
 * is kept across calls.
 */
public class ENPlayView extends View {
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int DEFAULT_LINE_COLOR = Color.WHITE;
    public static final int DEFAULT_BG_LINE_COLOR = 0xfffafafa;
    public static final int DEFAULT_LINE_WIDTH = 4;
    public static final int DEFAULT_BG_LINE_WIDTH = 4;
    public static final int DEFAULT_DURATION = 1200;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glyphPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int currentState = STATE_PAUSE;
    private int duration = DEFAULT_DURATION;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ENPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The ring and glyph style are fixed here; the library's button takes its line colours and
        // widths from XML attributes, which this stub ignores.
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(DEFAULT_BG_LINE_COLOR);
        ringPaint.setAlpha(0x66);
        ringPaint.setStrokeWidth(DEFAULT_BG_LINE_WIDTH * density);
        glyphPaint.setStyle(Paint.Style.FILL);
        glyphPaint.setColor(DEFAULT_LINE_COLOR);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float cx = w / 2f;
        float cy = h / 2f;
        float radius = Math.min(w, h) / 2f - ringPaint.getStrokeWidth();
        if (radius <= 0) return;
        canvas.drawCircle(cx, cy, radius, ringPaint);
        float g = radius * 0.45f;
        if (currentState == STATE_PLAYING) {
            float barW = g * 0.45f;
            canvas.drawRect(cx - g * 0.8f, cy - g, cx - g * 0.8f + barW, cy + g, glyphPaint);
            canvas.drawRect(cx + g * 0.8f - barW, cy - g, cx + g * 0.8f, cy + g, glyphPaint);
        } else {
            path.reset();
            path.moveTo(cx - g * 0.6f, cy - g);
            path.lineTo(cx + g, cy);
            path.lineTo(cx - g * 0.6f, cy + g);
            path.close();
            canvas.drawPath(path, glyphPaint);
        }
    }

    /** Shows the pause bars (playback running). */
    public void play() {
        // The library animates the change over the duration; here the new glyph appears on the
        // next draw.
        if (currentState == STATE_PLAYING) return;
        currentState = STATE_PLAYING;
        invalidate();
    }

    /** Shows the play triangle (playback paused). */
    public void pause() {
        if (currentState == STATE_PAUSE) return;
        currentState = STATE_PAUSE;
        invalidate();
    }

    public int getCurrentState() {
        return currentState;
    }

    /** Length of the switch animation in ms (kept; the glyph switches at once). */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
