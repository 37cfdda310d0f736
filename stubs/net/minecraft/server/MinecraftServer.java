// Stand-in for Minecraft's MinecraftServer. Its main loads the mod and runs the lines read: "/..." typed by
// a player of the permission level given, the rest at the console; after each it prints what changed.
package net.minecraft.server;

import com.calsalin.CalsaLin;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Objects;

import net.minecraft.advancements.Advancement;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class MinecraftServer {
    public final Level level = new Level();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final ServerAdvancementManager advancements;

    /**
     * Loads the mod and builds the commands while constructing; in Minecraft, Forge's loader
     * constructs mods and the command event comes when the server builds its commands.
     */
    public MinecraftServer(Advancement... advancements) throws ReflectiveOperationException {
        this.advancements = new ServerAdvancementManager(advancements);
        FMLJavaModLoadingContext.load(CalsaLin.class).getModEventBus().post(new FMLCommonSetupEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public ServerAdvancementManager m_129889_() {
        return advancements;
    }

    public static void main(String[] args) throws Exception {
        // Maven's -q quiets the log binding in its JVM: the server logs at info.
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        MinecraftServer server = new MinecraftServer(new Advancement("minecraft:story/root", "crafting_table"),
            new Advancement("minecraft:adventure/kill_a_mob", "zombie", "skeleton", "creeper"));
        ServerPlayer player = new ServerPlayer(server, 0.5, 64.0, 0.5);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            boolean typedByPlayer = line.startsWith("/");
            CommandSourceStack source = typedByPlayer
                ? new CommandSourceStack(player, Integer.parseInt(args[0])) : new CommandSourceStack(null, 4);
            int seen = source.messages.size();
            String result;
            try {
                result = "result " + server.dispatcher.execute(typedByPlayer ? line.substring(1) : line, source);
            } catch (CommandSyntaxException e) {
                result = e.getMessage();
            }
            System.out.println("> " + line);
            source.messages.subList(seen, source.messages.size()).forEach(m -> System.out.println("  " + m));
            System.out.println("  " + result + "\n  armor: " + player.armor + "\n  inventory: "
                + Arrays.stream(player.m_150109_().items).filter(Objects::nonNull).toList()
                + "\n  in the world: " + server.level.entities + "\n  sounds: " + server.level.sounds
                + "\n  advancements completed: " + server.advancements.m_136028_().stream()
                    .filter(a -> player.m_8960_().m_135996_(a).m_8193_()).count()
                + " of " + server.advancements.m_136028_().size());
        }
    }
}
