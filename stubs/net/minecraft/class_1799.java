// Minecraft stand-in.
package net.minecraft;

import java.util.*;

public class class_1799 {
	final class_1792 item;
	int count = 1;
	final Map<class_9334<?>, Object> components = new HashMap<>();

	public class_1799(class_1792 item) { this.item = item; }
	public boolean method_7960() { return item == null || count <= 0; }
	public class_1792 method_7909() { return item; }
	/**
	 * Always false here, where Minecraft reports true for stacks that can take damage.
	 */
	public boolean method_7963() { return false; }
	public void method_7934(int amount) { count -= amount; }
	public <T> T method_58695(class_9334<T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
	public <T> void method_57379(class_9334<T> type, T value) { components.put(type, value); }
}
