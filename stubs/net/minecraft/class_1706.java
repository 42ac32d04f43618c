// Minecraft stand-in.
package net.minecraft;

public class class_1706 {
	public void method_24928() {}
}
