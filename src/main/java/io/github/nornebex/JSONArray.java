package io.github.nornebex;

import java.lang.reflect.Array;

/**
 * Serializes an array of any element type as a JSON array, each element as JSONValue renders it.
 */
public class JSONArray {
	
	public static String toJSONString(OkJSONConfig config, Object array) {
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		for (int i = 0; i < Array.getLength(array); i++) {
			// A comma goes before every element except the first.
			if (i > 0) {
				sb.append(",");
			}
			sb.append(JSONValue.toJSONString(config, Array.get(array, i)));
		}
		sb.append("]");
		return sb.toString();
	}

}
