/*
 * Turns one Java value into JSON text. Null, strings, characters, numbers and booleans are written
 * here directly, while maps, arrays, collections and any other object are handed to JSONMap,
 * JSONArray or JSONObject. JSONArray calls back into this method for each element, so nested
 * values recurse through it.
 */
package io.github.nornebex;

import java.util.Collection;
import java.util.Map;

/**
 * Serializes one value, handing maps, arrays, collections and other objects on to the matching
 * serializer.
 */
public class JSONValue {
	
	@SuppressWarnings("unchecked")
	public static String toJSONString(OkJSONConfig config, Object value) {
		if (value == null) {
			return "null";
		}
		if (value instanceof String || value instanceof Character) {
			return quote(value.toString());
		}
		if (value instanceof Number || value instanceof Boolean) {
			return value.toString();
		}
		if (value instanceof Map) {
			return JSONMap.toJSONString(config, (Map<String, ?>) value);
		}
		// Checked through the class rather than instanceof Object[] so that primitive arrays such
		// as int[] also match; JSONArray reads them reflectively.
		if (value.getClass().isArray()) {
			return JSONArray.toJSONString(config, value);
		}
		if (value instanceof Collection) {
			// A collection is copied into an Object[] so that JSONArray handles it the same way as
			// an array, in the collection's iteration order.
			return JSONArray.toJSONString(config, ((Collection<?>) value).toArray());
		}
		// Anything not matched above, including plain objects such as a test's Holder, falls
		// through to JSONObject.
		return JSONObject.toJSONString(config, value);
	}
	
	static String quote(String s) {
		StringBuffer sb = new StringBuffer();
		sb.append("\"");
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '"':
				sb.append("\\\"");
				break;
			case '\\':
				sb.append("\\\\");
				break;
			case '\b':
				sb.append("\\b");
				break;
			case '\f':
				sb.append("\\f");
				break;
			case '\n':
				sb.append("\\n");
				break;
			case '\r':
				sb.append("\\r");
				break;
			case '\t':
				sb.append("\\t");
				break;
			default:
				if (c < 0x20) {
					sb.append(String.format("\\u%04x", (int) c));
				} else {
					sb.append(c);
				}
			}
		}
		sb.append("\"");
		return sb.toString();
	}

}
