/*
 * Maps each Proxy.Type ordinal to a case number for switch statements: DIRECT to 1 and HTTP to 2.
 * Any other type keeps its slot at 0, which matches no case.
 */
package app.net.call;

import java.net.Proxy;

// Ordinal lookup table for switch statements over Proxy.Type.
public abstract class ProxyTypeSwitchMap {
	public static final int[] $SwitchMap$java$net$Proxy$Type;

	static {
		int[] map = new int[Proxy.Type.values().length];
		try {
			// Each store sits in its own try, so a constant missing at run time leaves its slot at
			// 0 instead of failing class initialization.
			map[Proxy.Type.DIRECT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[Proxy.Type.HTTP.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$java$net$Proxy$Type = map;
	}
}
