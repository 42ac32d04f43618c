// Fabric API stand-in.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;

import net.fabricmc.fabric.api.event.Event;

public class ItemGroupEvents {
	static final Map<Object, Event<ModifyEntries>> EVENTS = new HashMap<>();

	/**
	 * Any object works as the tab key, matched by equals; Fabric takes an item group registry key.
	 */
	public static Event<ModifyEntries> modifyEntriesEvent(Object group) { return EVENTS.computeIfAbsent(group, g -> new Event<>()); }

	public interface ModifyEntries {
		void modifyEntries(FabricItemGroupEntries entries);
	}
}
