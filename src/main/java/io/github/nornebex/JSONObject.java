/*
 * Serializes an arbitrary object as a JSON object by reflection, writing one name-value pair per
 * field declared on its runtime class and handing non-null values to the shared value serializer
 * with the same config.
 */
package io.github.nornebex;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class JSONObject {
	
	public static String toJSONString(OkJSONConfig config, Object obj){
        StringBuffer sb = new StringBuffer();
        sb.append("{");

        ArrayList<Field> fields = new ArrayList<Field>();
        // getDeclaredFields covers only the runtime class itself, so inherited fields are left out
        // while static ones are included; synthetic fields are skipped.
        for (Field field : obj.getClass().getDeclaredFields()) {
            if (!field.isSynthetic()) {
                fields.add(field);
            }
        }

        Field f[] = new Field[fields.size()];

        fields.toArray(f);

        for (int i = 0; i < f.length; i++) {
            f[i].setAccessible(true);
            try {
                Object value = f[i].get(obj);
                if (value == null) {
                    // Null values are written directly as null, and field names go in unescaped.
                    sb.append("\"" + f[i].getName() + "\":null");
                } else {
                    sb.append("\"" + f[i].getName() + "\":");
                    sb.append(JSONValue.toJSONString(config, value));
                }
                if (i < f.length - 1) {
                    sb.append(",");
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        sb.append("}");
        return sb.toString();
    }
}
