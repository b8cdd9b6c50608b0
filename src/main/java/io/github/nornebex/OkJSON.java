/*
 * Wraps a value in a one-key JSON object whose key names the value's type, then delegates the
 * value itself to the array or value serializer with the held config. Overloads for each primitive
 * and for String pick the key at compile time, while the Object overload tests the runtime type
 * against each array type in turn. Non-array objects go to the value serializer with no wrapper.
 */
package io.github.nornebex;

public class OkJSON {
	
	/**
	 * Shared by every call; the no-argument constructor supplies a fresh empty config, while the
	 * other constructor stores the one it is given.
	 */
	OkJSONConfig config;
	
	public OkJSON(){
		config = new OkJSONConfig();
	}
	
	public OkJSON(OkJSONConfig config){
		this.config = config;
	}
	
	public String toJSONString(Object obj){
		// Reached only for a null whose static type is not String: a bare toJSONString(null) binds
		// to the more specific String overload instead.
		if (obj == null) {
            return "{\"null\":null}";
        }
        // For example, new int[]{1, 2} fails this test, matches the int[] test, and gives
        // {"int[]": followed by the array serializer's output and a closing brace.
        if (obj instanceof byte[]) {
            StringBuffer sb = new StringBuffer();
            sb.append("{\"byte[]\":");
            sb.append(JSONArray.toJSONString(config, obj));
            sb.append("}");
            return sb.toString();
        }
        if (obj instanceof short[]) {
            StringBuffer sb = new StringBuffer();
            sb.append("{\"short[]\":");
            sb.append(JSONArray.toJSONString(config, obj));
            sb.append("}");
            return sb.toString();
        }
        if (obj instanceof int[]) {
            StringBuffer sb = new StringBuffer();
            sb.append("{\"int[]\":");
            sb.append(JSONArray.toJSONString(config, obj));
            sb.append("}");
            return sb.toString();
        }
        if (obj instanceof long[]) {
            StringBuffer sb = new StringBuffer();
            sb.append("{\"long[]\":");
            sb.append(JSONArray.toJSONString(config, obj));
            sb.append("}");
            return sb.toString();
        }
        if (obj instanceof float[]) {
            StringBuffer sb = new StringBuffer();
            sb.append("{\"float[]\":");
            sb.append(JSONArray.toJSONString(config, obj));
            sb.append("}");
            return sb.toString();
        }
        if (obj instanceof double[]) {
            StringBuffer sb = new StringBuffer();
            sb.append("{\"double[]\":");
            sb.append(JSONArray.toJSONString(config, obj));
            sb.append("}");
            return sb.toString();
        }
        if (obj instanceof boolean[]) {
            StringBuffer sb = new StringBuffer();
            sb.append("{\"boolean[]\":");
            sb.append(JSONArray.toJSONString(config, obj));
            sb.append("}");
            return sb.toString();
        }
        if (obj instanceof char[]) {
            StringBuffer sb = new StringBuffer();
            sb.append("{\"char[]\":");
            sb.append(JSONArray.toJSONString(config, obj));
            sb.append("}");
            return sb.toString();
        }
        // This must stay ahead of the Object[] test, since every String[] is also an Object[] and
        // would otherwise get the Object[] key.
        if (obj instanceof String[]) {
            StringBuffer sb = new StringBuffer();
            sb.append("{\"String[]\":");
            sb.append(JSONArray.toJSONString(config, obj));
            sb.append("}");
            return sb.toString();
        }
        // Catches any remaining reference-type array, such as Integer[] or int[][].
        if (obj instanceof Object[]) {
            StringBuffer sb = new StringBuffer();
            sb.append("{\"Object[]\":");
            sb.append(JSONArray.toJSONString(config, obj));
            sb.append("}");
            return sb.toString();
        }
        // Anything else, including a boxed number such as an Integer passed as Object, is returned
        // without a type wrapper.
        return JSONValue.toJSONString(config, obj);
	}
	
	/**
	 * Chosen by static type, so a byte argument lands here and yields {"byte":...}; the primitive
	 * overloads below follow the same pattern.
	 */
	public String toJSONString(byte b){
		StringBuffer sb = new StringBuffer();
		sb.append("{\"byte\":");
		sb.append(JSONValue.toJSONString(config, b));
		sb.append("}");
        return sb.toString();
	}
	
	public String toJSONString(short s){
		StringBuffer sb = new StringBuffer();
		sb.append("{\"short\":");
		sb.append(JSONValue.toJSONString(config, s));
		sb.append("}");
        return sb.toString();
	}
	
	public String toJSONString(int i){
		StringBuffer sb = new StringBuffer();
		sb.append("{\"int\":");
		sb.append(JSONValue.toJSONString(config, i));
		sb.append("}");
        return sb.toString();
	}
	
	public String toJSONString(long l){
		StringBuffer sb = new StringBuffer();
		sb.append("{\"long\":");
		sb.append(JSONValue.toJSONString(config, l));
		sb.append("}");
        return sb.toString();
	}
	
	public String toJSONString(float f){
		StringBuffer sb = new StringBuffer();
		sb.append("{\"float\":");
		sb.append(JSONValue.toJSONString(config, f));
		sb.append("}");
        return sb.toString();
	}
	
	public String toJSONString(double d){
		StringBuffer sb = new StringBuffer();
		sb.append("{\"double\":");
		sb.append(JSONValue.toJSONString(config, d));
		sb.append("}");
        return sb.toString();
	}
	
	public String toJSONString(boolean b){
		StringBuffer sb = new StringBuffer();
		sb.append("{\"boolean\":");
		sb.append(JSONValue.toJSONString(config, b));
		sb.append("}");
        return sb.toString();
	}
	
	public String toJSONString(char c){
		StringBuffer sb = new StringBuffer();
		sb.append("{\"char\":");
		// The char is turned into a one-character String before delegating, so it reaches the
		// value serializer as a String rather than as a number.
		sb.append(JSONValue.toJSONString(config, String.valueOf(c)));
		sb.append("}");
        return sb.toString();
	}
	
	public String toJSONString(String s){
		StringBuffer sb = new StringBuffer();
		// Unlike the String[] array key, this key is lowercase string.
		sb.append("{\"string\":");
		sb.append(JSONValue.toJSONString(config, s));
		sb.append("}");
        return sb.toString();
	}

}
