// Minecraft stand-in.
package net.minecraft;

public class class_7706 {
	/**
	 * A string here, where Minecraft holds a registry key for the tab.
	 */
	public static final String field_41060 = "tools";
}
