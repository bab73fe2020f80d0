/*
 * Exposes one MMKV instance, created by DefaultInstanceProvider(23) on the first getMmkv() call
 * and reused after that.
 */
package app.ext;

import com.tencent.mmkv.MMKV;

import app.auth.DefaultInstanceProvider;
import app.lazy.LazyValue;

public abstract class MMKVDefaultHolder {

    public static final LazyValue lazyMmkv;

    public static MMKV getMmkv() {
        return (MMKV) lazyMmkv.getValue();
    }

    static {
        lazyMmkv = LazyValue.lazy(new DefaultInstanceProvider(23));
    }
}
