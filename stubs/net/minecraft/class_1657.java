// Minecraft stand-in.
package net.minecraft;

import java.util.*;

public class class_1657 extends class_1309 {
	public boolean creative;
	public final List<class_2561> messages = new ArrayList<>();

	public class_1657(class_1937 world) { super(world); }
	public boolean method_68878() { return creative; }
	public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
	/**
	 * Empty body here: the target takes no damage, unlike Minecraft's player attack.
	 */
	public void method_7324(class_1297 target) {}
}
