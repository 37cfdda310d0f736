// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11679_ = new SoundEvent("item.armor.equip_netherite");
    public static final SoundEvent f_12496_ = new SoundEvent("ui.toast.challenge_complete");
}
