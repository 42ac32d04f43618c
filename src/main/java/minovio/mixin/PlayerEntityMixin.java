/*
 * At the end of the player's attack method, summons a lightning entity at the target when the
 * main-hand stack carries the ThorWrath flag that the tome item writes. Control passes through a
 * chain of early exits: the field_9236 side, a target that is not class_1309, an empty hand, a
 * missing or false flag, and a failed method_5805 check on the target. Spawning and sound happen
 * only on the side that passes the first check, so each qualifying hit produces one strike.
 */
package minovio.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import minovio.ThorsWrath;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
    
    @Inject(method = "attack", at = @At("TAIL"))
    private void thorsWrath$onAttack(class_1297 target, CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not declared as a subtype
        // of the player class, even though at runtime this is the player instance.
        class_1657 player = (class_1657) (Object) this;
        
        // Only process on server
        if (player.method_37908().field_9236) {
            return;
        }
        
        if (target instanceof class_1309 livingTarget) {
            // Check if player is holding a Thor's Wrath-enchanted weapon
            class_1799 weapon = player.method_6047();
            
            if (weapon.method_7960()) {
                return;
            }
            
            // Check if weapon has Thor's Wrath NBT data
            boolean hasThorWrath = false;
            // Reading with the empty default means an unmarked weapon simply yields a compound
            // without the key.
            class_2487 nbt = weapon.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
            
            if (nbt.method_10545("ThorWrath")) {
                // An absent key leaves the flag false, and orElse(false) also covers a value that
                // cannot be read as a boolean.
                hasThorWrath = nbt.method_10577("ThorWrath").orElse(false);
            }
            
            // Since this runs at TAIL, the method_5805 check sees the target after the attack has
            // already been applied.
            if (hasThorWrath && livingTarget.method_5805()) {
                class_1937 world = player.method_37908();
                
                // Summon lightning bolt at target location
                class_2338 lightningPos = livingTarget.method_24515();
                class_1538 lightning = new class_1538(class_1299.field_6112, world);
                // The strike is placed at the centre of the target's block. For example, block
                // (10, 64, -3) gives lightning at (10.5, 64, -2.5).
                lightning.method_24203(lightningPos.method_10263() + 0.5, lightningPos.method_10264(), lightningPos.method_10260() + 0.5);
                // The entity only takes effect once it has been added to the world here.
                world.method_8649(lightning);
                
                // The sound is played at the block position rather than the centred entity
                // position, with a null first argument.
                world.method_8396(null, lightningPos, class_3417.field_14865, 
                    class_3419.field_15252, 1.0F, 1.0F);
                
                ThorsWrath.LOGGER.info("Thor's Wrath activated! Lightning struck at {}", lightningPos);
            }
        }
    }
}
