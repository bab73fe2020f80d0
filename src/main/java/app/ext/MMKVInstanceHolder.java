/*
 * Exposes one MMKV instance created lazily on the first getMmkv() call. The lazy value is built
 * with Kotlin's SYNCHRONIZED thread-safety mode and provider 19.
 */
package app.ext;

import com.tencent.mmkv.MMKV;

import app.auth.DefaultInstanceProvider;
import app.lazy.LazyValue;

import kotlin.LazyThreadSafetyMode;

public abstract class MMKVInstanceHolder {
    /**
     * Typed as Object, so every access casts it back to LazyValue before reading.
     */
    public static final Object lazyMmkv;

    public static final MMKV getMmkv() {
        return (MMKV) ((LazyValue) lazyMmkv).getValue();
    }

    static {
        lazyMmkv = LazyValue.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DefaultInstanceProvider(19));
    }
}
