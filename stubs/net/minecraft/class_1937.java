// Minecraft stand-in.
package net.minecraft;

import java.util.*;

public class class_1937 {
	public final boolean field_9236 = !(this instanceof class_3218);
	public final List<class_3417> sounds = new ArrayList<>();
	public final List<class_1297> entities = new ArrayList<>();

	/**
	 * Records only the sound, dropping position, category, volume and pitch, where Minecraft plays
	 * it.
	 */
	public void method_43128(class_1657 source, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) { sounds.add(sound); }
	public void method_8396(class_1657 source, class_2338 pos, class_3417 sound, class_3419 category, float volume, float pitch) { sounds.add(sound); }
	public boolean method_8649(class_1297 entity) { return entities.add(entity); }
}
