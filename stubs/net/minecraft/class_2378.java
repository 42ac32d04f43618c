// Minecraft stand-in.
package net.minecraft;

import java.util.*;

public class class_2378<T> {
	public final Map<class_2960, T> entries = new HashMap<>();

	public static <T, V extends T> V method_39197(class_2378<T> registry, class_5321<T> key, V entry) {
		registry.entries.put(key.id(), entry);
		return entry;
	}
}
