// Minecraft stand-in.
package net.minecraft;

public class class_7924 {
	/**
	 * A string here, where Minecraft holds a registry key.
	 */
	public static final String field_41197 = "item";
}
