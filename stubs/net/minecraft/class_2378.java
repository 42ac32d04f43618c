// Minecraft stand-in.
package net.minecraft;

import java.util.HashMap;

public class class_2378<T> extends HashMap<class_2960, T> {
	public static <T, V extends T> V method_39197(class_2378<T> registry, class_5321<T> key, V entry) {
		// A repeated id silently replaces the entry here; Minecraft's registry rejects it.
		registry.put(key.id(), entry);
		return entry;
	}
}
