/*
 * Runs the tests inside Knot's class loader, so the mod's entrypoints have run and its mixins are
 * woven into the Minecraft stubs before any test touches them. JUnit makes a new instance per
 * test, so each test gets its own world, player, plain sword item and tome. The tome is fetched
 * from the item registry by id. The use helper puts the tome in hand 0 and another item in hand 1,
 * then calls the tome's method_7836.
 */
package minovio;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.junit.runners.*;
import net.fabricmc.fabric.api.itemgroup.v1.*;
import net.fabricmc.loader.*;
import net.minecraft.*;

@RunWith(ThorsWrathTest.Woven.class)
public class ThorsWrathTest {
	public static class Woven extends BlockJUnit4ClassRunner {
		/**
		 * JUnit gets the test class as defined by Knot's loader, so its references to
		 * net.minecraft classes resolve to the woven ones; start() hands back that same loader on
		 * every later call, so the mod starts only once.
		 */
		public Woven(Class<?> test) throws Exception { super(Knot.start().loadClass(test.getName())); }
	}

	class_1792 tome = class_7923.field_41178.get(class_2960.method_60655("thors-wrath-naj2ci7t", "minovio"));
	class_1792 sword = new class_1792(new class_1792.class_1793().method_63686(class_5321.method_29179(null, class_2960.method_60655("minecraft", "diamond_sword"))));
	class_3218 world = new class_3218();
	class_1657 player = new class_1657(world);

	class_1269 use(class_1792 other) {
		// Fresh count-1 stacks on each call, so a tome used up by an earlier call does not carry
		// over; field_5808 has ordinal 0, so the tome is the stack in the hand passed.
		player.hands[0] = new class_1799(tome);
		player.hands[1] = new class_1799(other);
		return tome.method_7836(world, player, class_1268.field_5808);
	}

	@Test
	public void toolsTabListsTheTome() {
		var tools = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).forEach(listener -> listener.modifyEntries(tools));
		assertEquals(List.of(tome), tools);
	}

	@Test
	public void tomeHasNameGlintAndTooltip() {
		var lines = new ArrayList<class_2561>();
		tome.method_67187(null, null, null, lines::add, new class_1836(false));
		assertEquals(4, lines.size());
		tome.method_67187(null, null, null, lines::add, new class_1836(true));
		// The list is not cleared between calls, so 10 means the true flag yields 6 lines where
		// false yields 4.
		assertEquals(10, lines.size());
		// The base class_1792 returns false from method_7886 and unformatted id text from
		// method_7864, so these lines expect different results from the tome.
		assertTrue(tome.method_7886(null));
		assertEquals("class_2561[string=item.thors-wrath-naj2ci7t.minovio, formatting=[field_1075, field_1067]]", tome.method_7864(null).toString());
	}

	@Test
	public void tomeMarksOnlyAWeapon() {
		assertEquals(class_1269.field_5811, use(tome));
		assertEquals(List.of(), world.sounds);
		// With the sword, the tome stack in hands[0] is used up (count at or below 0) and one
		// message is sent; in creative the stack stays.
		assertEquals(class_1269.field_5812, use(sword));
		assertTrue(player.hands[0].method_7960());
		assertEquals(1, player.messages.size());
		player.creative = true;
		use(sword);
		assertFalse(player.hands[0].method_7960());
	}

	@Test
	public void markedWeaponCallsLightning() {
		var zombie = new class_1309(world);
		zombie.method_24203(1.2, 64, -3.7);
		player.creative = true;
		use(sword);
		// Three attacks follow. First the tome is still in hand 0, since it was kept in creative.
		// Next the same marked sword stack hits the living zombie. Last it hits the zombie at
		// health 0, where method_5805 is false. Only one lightning entity is expected.
		player.method_7324(zombie);
		player.hands[0] = player.hands[1];
		player.method_7324(zombie);
		zombie.health = 0;
		player.method_7324(zombie);
		var lightning = world.entities.get(0);
		assertEquals(1, world.entities.size());
		// The zombie at (1.2, 64, -3.7) floors to block (1, 64, -4); the expected strike is that
		// block's x and z plus 0.5, with y unchanged.
		assertEquals(List.of(1.5, 64.0, -3.5), List.of(lightning.method_23317(), lightning.method_23318(), lightning.method_23321()));
		assertEquals(List.of(class_3417.field_15119, class_3417.field_14865), world.sounds);
	}

	@Test
	public void anvilUpdatesAreLogged() {
		// class_1706 resolves through Knot's loader, so reflection sees the class after weaving;
		// the stub itself declares only method_24928.
		assertTrue(Arrays.toString(class_1706.class.getDeclaredMethods()).contains("thorsWrath$logAnvilUsage"));
	}
}
