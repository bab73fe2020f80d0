package app.mapping;

import formatting.StringFunction;
import labels.IntLabelProvider;

/**
 * Formatter that maps an Integer to a String via the IntLabelProvider; the mode picks which label is used.
 */
public final class IntFormatter implements StringFunction {
    public final int mode;
    public final IntLabelProvider source;

    public IntFormatter(IntLabelProvider source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final String apply(Object p0) {
        // Any mode other than 0 or 1 falls back to the default label; the argument must be an
        // Integer or the cast throws.
        switch (mode) {
            case 0:
                return source.primaryLabel((Integer) p0);
            case 1:
                return source.secondaryLabel((Integer) p0);
            default:
                return source.defaultLabel((Integer) p0);
        }
    }
}
