package io.github.nornebex;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class OkJSONTest {
	
	@Test
	public void wrapsTypedValuesAndArraysInTheirTypeName() {
		OkJSON json = new OkJSON();
		assertEquals("{\"int\":5}", json.toJSONString(5));
		assertEquals("{\"double\":1.5}", json.toJSONString(1.5));
		assertEquals("{\"boolean\":true}", json.toJSONString(true));
		assertEquals("{\"char\":\"c\"}", json.toJSONString('c'));
		assertEquals("{\"string\":\"hi\"}", json.toJSONString("hi"));
		assertEquals("{\"null\":null}", json.toJSONString((Object) null));
		assertEquals("{\"int[]\":[1,2]}", json.toJSONString(new int[] {1, 2}));
		assertEquals("{\"char[]\":[\"a\",\"b\"]}", json.toJSONString(new char[] {'a', 'b'}));
		assertEquals("{\"String[]\":[\"x\",null]}", json.toJSONString(new String[] {"x", null}));
		assertEquals("{\"Object[]\":[1,\"y\",[true]]}", json.toJSONString(new Object[] {1, "y", List.of(true)}));
	}
	
	static class Inner {
		long id = 7;
	}
	
	static class Holder {
		static String kind = "holder";
		private int count = 3;
		Object none = null;
		double[] values = {0.5, 2.0};
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		String text = "a\"b\\c\n\u0001";
		Inner inner = new Inner();
	}
	
	@Test
	public void rendersObjectsFromTheirFieldsAndMapsFromTheirEntries() {
		Holder holder = new Holder();
		holder.map.put("k", "v");
		holder.map.put("n", null);
		holder.map.put("q\"\\\t", 1);
		assertEquals("{\"kind\":\"holder\",\"count\":3,\"none\":null,\"values\":[0.5,2.0],"
				+ "\"map\":{\"k\":\"v\",\"n\":null,\"q\\\"\\\\\\t\":1},\"text\":\"a\\\"b\\\\c\\n\\u0001\",\"inner\":{\"id\":7}}",
				new OkJSON().toJSONString(holder));
	}
}
