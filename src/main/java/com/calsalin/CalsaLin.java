/*
 * Forge mod entry point that wires the /win command into the game. The constructor adds a
 * common-setup listener on the mod event bus and registers this instance on the global Forge bus.
 * That second registration is what later delivers the command-registration event to
 * onRegisterCommands, which hands the dispatcher to WinCommand.
 */
package com.calsalin;

import com.calsalin.commands.WinCommand;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(CalsaLin.MOD_ID)
public class CalsaLin {
    public static final String MOD_ID = "calsalin";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public CalsaLin() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.addListener(this::setup);
        // The instance, not the class, is registered, so the non-static @SubscribeEvent method is
        // found; without this line /win would never be added.
        MinecraftForge.EVENT_BUS.register(this);

        LOGGER.info("CalsaLin initialized! Use /win to win the game!");
    }

    private void setup(final FMLCommonSetupEvent event) {
        LOGGER.info("CalsaLin setup complete!");
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Runs whenever the server fires the command-registration event, so the command is
        // registered again into each new dispatcher.
        WinCommand.register(event.getDispatcher());
        LOGGER.info("WinCommand registered!");
    }
}
