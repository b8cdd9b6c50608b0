/*
 * Serializes a map as a JSON object, quoting each key and handing each value to the shared value
 * serializer with the same config.
 */
package io.github.nornebex;

import java.util.ArrayList;
import java.util.Map;

public class JSONMap {
	
	public static String toJSONString(OkJSONConfig config, Map<String, ?> map) {
		StringBuffer sb = new StringBuffer();
        sb.append("{");

		ArrayList<Map.Entry<String, ?>> entries = new ArrayList<Map.Entry<String, ?>>();
		entries.addAll(map.entrySet());

        for (int i = 0; i < entries.size(); i++) {
        	// A comma precedes each entry after the first, so an empty map gives {}.
        	if (i > 0) {
        		sb.append(",");
			}

        	sb.append(JSONValue.quote(String.valueOf(entries.get(i).getKey())));
			sb.append(":");
			sb.append(JSONValue.toJSONString(config, entries.get(i).getValue()));
		}

        sb.append("}");
        return sb.toString();
	}

}
