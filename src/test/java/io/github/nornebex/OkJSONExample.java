/*
 * Prints OkJSON's output for a number, a quoted string, a primitive array, a string array and a
 * nested object holding a map and another object.
 */
package io.github.nornebex;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Prints what OkJSON gives for a few values. Run it with the README's example command.
 */
public class OkJSONExample {
	
	static class Point {
		int x = 1;
		int y = 2;
	}
	
	static class Shape {
		String name = "square";
		/**
		 * LinkedHashMap keeps insertion order, so "top" is printed before "left".
		 */
		Map<String, Integer> sides = new LinkedHashMap<String, Integer>();
		Point origin = new Point();
	}
	
	public static void main(String[] args) {
		OkJSON json = new OkJSON();
		Shape shape = new Shape();
		shape.sides.put("top", 4);
		shape.sides.put("left", 4);
		System.out.println(json.toJSONString(42));
		System.out.println(json.toJSONString("Hello, \"world\""));
		System.out.println(json.toJSONString(new int[] {1, 2, 3}));
		System.out.println(json.toJSONString(new String[] {"a", "b"}));
		System.out.println(json.toJSONString(shape));
	}
}
