// Stand-in for Forge's FMLCommonSetupEvent: posted on the mod bus once the mods are constructed.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent {
}
