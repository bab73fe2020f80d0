/*
 * Holds app-wide static state: an insertion-ordered registry map, a reassignable session
 * presenter, and two lazy values created by DefaultInstanceProvider with 21 and 22.
 */
package app.ext;

import java.util.LinkedHashMap;

import app.auth.DefaultInstanceProvider;
import app.lazy.LazyValue;
import app.mapping.RefreshPresenter;

public abstract class AppGlobals {
    public static final LinkedHashMap registry;

    public static RefreshPresenter sessionHolder;

    public static final LazyValue lazyPrimary = LazyValue.lazy(new DefaultInstanceProvider(21));

    public static final LazyValue lazySecondary = LazyValue.lazy(new DefaultInstanceProvider(22));

    static {
        registry = new LinkedHashMap();
    }
}
