/*
 * Defines the tome item that marks another item with a ThorWrath flag. Using it while the other
 * hand holds a non-empty stack that passes canEnchantWeapon sets a boolean in that stack's
 * custom-data component, plays a sound and may spend one tome. PlayerEntityMixin reads that flag
 * on attack and turns it into lightning. The item also always shows glint, a styled translated
 * name, and translated tooltip lines, with two extra literal lines when the tooltip type check
 * passes.
 */
package minovio.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class ThorsWrathItem extends class_1792 {
    public ThorsWrathItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Returns a new stack of this item, built directly from the item itself.
     */
    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Show enchantment glint
        return true;
    }

    /**
     * The name comes from the translation key, and both formatting values are applied to it
     * together.
     */
    @Override
    public class_2561 method_7864(class_1799 stack) {
        // Display with fancy colors
        return class_2561.method_43471("item.thors-wrath-naj2ci7t.minovio")
            .method_27695(class_124.field_1075, class_124.field_1067);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Use the tome to "enchant" the weapon in the other hand
        class_1799 thorWrath = user.method_5998(hand);
        // There are only two hands, so using field_5810 when the tome is in field_5808, and
        // field_5808 otherwise, always picks the hand that is not holding the tome.
        class_1799 otherHand = user.method_5998(hand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808);
        
        // Check if the other hand's item can be enchanted with Thor's Wrath
        if (!otherHand.method_7960() && canEnchantWeapon(otherHand)) {
            // Apply Thor's Wrath effect to the item in the other hand
            class_2487 nbt = otherHand.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
            // The compound is read with the empty component as default, so a stack with no custom
            // data starts from nothing. Any keys already present are kept when the compound is
            // written back. Applying the tome twice just writes true again.
            nbt.method_10556("ThorWrath", true);
            otherHand.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
            
            // Play enchantment sound
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), 
                class_3417.field_15119, 
                class_3419.field_15248, 1.0F, 1.0F);
            
            // The tome stack shrinks by one only when the player's method_68878 check is false.
            // Otherwise, repeated uses cost nothing.
            if (!user.method_68878()) {
                thorWrath.method_7934(1);
            }
            
            // Uses the same field_9236 test that the attack hook uses to skip the client, so the
            // message is sent from only one side.
            if (!world.field_9236) {
                user.method_7353(class_2561.method_43470("Weapon enchanted with Thor's Wrath!").method_27692(class_124.field_1075), true);
            }
            
            // Returning field_5812 marks the use as handled. The fallback field_5811 is returned
            // for an empty or unqualified other hand, and in that case nothing is changed or
            // consumed.
            return class_1269.field_5812;
        }
        
        return class_1269.field_5811;
    }
    
    /**
     * Check if an item can be enchanted with Thor's Wrath
     */
    private boolean canEnchantWeapon(class_1799 stack) {
        // Check if item is damageable or a weapon (sword, axe, bow, trident, etc.)
        String itemName = stack.method_7909().toString().toLowerCase();
        // Any stack that passes method_7963 qualifies whatever its name. Otherwise the decision
        // rests on substrings of the item's lowercased string: "axe" also matches names such as
        // pickaxe, and any name containing "crossbow" already contains "bow".
        return stack.method_7963() || itemName.contains("sword") || 
               itemName.contains("axe") || itemName.contains("bow") ||
               itemName.contains("trident") || itemName.contains("crossbow");
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // The default lines come first, and the mod's four translated lines follow in a fixed
        // order.
        super.method_67187(stack, context, displayComponent, textConsumer, type);
        
        textConsumer.accept(class_2561.method_43471("item.thors-wrath-naj2ci7t.minovio.tooltip")
            .method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43471("item.thors-wrath-naj2ci7t.minovio.tooltip.detail1")
            .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.thors-wrath-naj2ci7t.minovio.tooltip.detail2")
            .method_27692(class_124.field_1080));
        
        // Show usage instructions
        textConsumer.accept(class_2561.method_43471("item.thors-wrath-naj2ci7t.minovio.tooltip.usage")
            .method_27692(class_124.field_1054));
        
        // These two literal lines are appended only when the tooltip type's method_8035 check is
        // true.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("Enchantment Level: I").method_27692(class_124.field_1064));
            textConsumer.accept(class_2561.method_43470("Lightning Damage: \u26a1 Natural").method_27692(class_124.field_1065));
        }
    }
}
