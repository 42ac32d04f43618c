// Minecraft stand-in.
package net.minecraft;

public class class_1309 extends class_1297 {
	public float health = 20;
	public final class_1799[] hands = { new class_1799(null), new class_1799(null) };

	public class_1309(class_1937 world) { super(world); }
	public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
	public class_1799 method_6047() { return hands[0]; }
	/**
	 * Only health counts here; Minecraft also requires that the entity was not removed.
	 */
	public boolean method_5805() { return health > 0; }
}
