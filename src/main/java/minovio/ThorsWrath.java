/*
 * Registers the mod's single item under the mod's namespace during common initialization and adds
 * it to an item group's entries. The item key is built first and passed through registerItem,
 * which wraps the settings with the key, builds the item and hands it to the registry. The
 * registered instance is kept in a static field so the item-group listener can refer to it later.
 */
package minovio;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import minovio.item.ThorsWrathItem;

public class ThorsWrath implements ModInitializer {
	public static final String MOD_ID = "thors-wrath-naj2ci7t";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Stays null until onInitialize has run; the item-group lambda below reads it, so it must be
	 * assigned first.
	 */
	public static class_1792 ThorsWrath_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Thor's Wrath Mod!");

		final class_2960 itemId = class_2960.method_60655(MOD_ID, "minovio");
		final class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		// The key is attached to the settings here and again inside registerItem, and the factory
		// also reapplies method_7889(1) to the settings it receives.
		ThorsWrath_ITEM =  registerItem(itemKey, (settings) -> new ThorsWrathItem(settings.method_7889(1)),
		new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		// The listener only runs when the group's entries are built, which happens after this
		// assignment.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
			.register((entries) -> entries.method_45421(ThorsWrath_ITEM));

		LOGGER.info("Thor's Wrath Mod initialized successfully!");
	}

	private static <T extends class_1792> T registerItem(
		class_5321<class_1792> key,
		Function<class_1792.class_1793, T> item,
		class_1792.class_1793 settings) {
		
		// Attaching the key before the factory runs means the item is built from settings that
		// already carry its registry key.
		class_1792.class_1793 settingsWithKey = settings.method_63686(key);
		T itemInstance = item.apply(settingsWithKey);
		return class_2378.method_39197(class_7923.field_41178, key, itemInstance);
	}
}
