/*
 * Builds one shared JSON converter when the class loads and keeps it in primitiveAdapters. HTML
 * escaping is turned off. Custom adapters are registered for String and for int, float, double and
 * long. Each primitive and its boxed type share the same adapter instance, so both convert the
 * same way.
 */
package app.http.util;

import json.Retrofit;
import json.RetrofitBuilder;

public abstract class GsonDeserializer {
	public static final Retrofit primitiveAdapters;

	static {
		RetrofitBuilder builder = new RetrofitBuilder();
		builder.escapeHtml = false;
		// Each adapter is registered before create(), so the built converter includes every one of
		// them.
		builder.registerTypeAdapter(String.class, JsonParser.KIND_ZERO);
		InOut intAdapter = JsonParser.KIND_ONE;
		builder.registerTypeAdapter(int.class, intAdapter);
		builder.registerTypeAdapter(Integer.class, intAdapter);
		InOut floatAdapter = JsonParser.KIND_TWO;
		builder.registerTypeAdapter(float.class, floatAdapter);
		builder.registerTypeAdapter(Float.class, floatAdapter);
		InOut doubleAdapter = JsonParser.KIND_THREE;
		builder.registerTypeAdapter(double.class, doubleAdapter);
		builder.registerTypeAdapter(Double.class, doubleAdapter);
		InOut longAdapter = JsonParser.KIND_FOUR;
		builder.registerTypeAdapter(long.class, longAdapter);
		builder.registerTypeAdapter(Long.class, longAdapter);
		primitiveAdapters = builder.create();
	}
}
