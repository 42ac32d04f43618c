/*
 * Adds a debug log call at the end of the target class's updateResult method. The hook reads and
 * changes nothing, so it only traces when results are recomputed.
 */
package minovio.mixin;

import net.minecraft.class_1706;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import minovio.ThorsWrath;

@Mixin(class_1706.class)
public abstract class AnvilScreenHandlerMixin {
    
    @Shadow
    protected abstract void method_24928();
    
    /**
     * Because it is injected at TAIL, it runs after the method's own body has finished.
     */
    @Inject(method = "updateResult", at = @At("TAIL"))
    private void thorsWrath$logAnvilUsage(CallbackInfo ci) {
        ThorsWrath.LOGGER.debug("Anvil screen handler updated");
    }
}
