package dev.obvivan.practice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

/**
 * A second plug-in that depends on AstralPractice, compiled from the README's example, reaches the
 * API through its own class loader: nothing is shared with the test here.
 */
class ApiPluginTest extends ServerTest {
    private static final String SOURCE = """
            package demo;

            import dev.obvivan.api.AstralPracticeApi;
            import dev.obvivan.api.event.EloChangeEvent;

            import org.bukkit.entity.Player;
            import org.bukkit.event.EventHandler;
            import org.bukkit.event.Listener;
            import org.bukkit.plugin.java.JavaPlugin;

            public class Demo extends JavaPlugin implements Listener {
                @Override
                public void onEnable() {
                    getServer().getPluginManager().registerEvents(this, this);
                    getCommand("state").setExecutor((sender, command, label, args) -> {
                        AstralPracticeApi api = AstralPracticeApi.getInstance();
                        Player player = (Player) sender;
                        sender.sendMessage("State: " + api.getPlayers().getState(player)
                                + ", elo: " + api.getStats().getElo(player, args.length > 0 ? args[0] : "NoDebuff"));
                        return true;
                    });
                }

                @EventHandler
                public void onEloChange(EloChangeEvent event) {
                    getLogger().info(event.getPlayer().getName() + " " + event.getDelta() + " elo on " + event.getLadderName());
                }
            }
            """;

    @Override
    protected StandInServer startUnready() {
        Path demo = dir.resolve("demo");
        try {
            Files.createDirectories(demo.resolve("demo"));
            Files.writeString(demo.resolve("demo/Demo.java"), SOURCE);
            Files.writeString(demo.resolve("plugin.yml"), "name: Demo\nmain: demo.Demo\nversion: 1.0\ndepend: [AstralPractice]\ncommands:\n  state: {}\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        int compiled = ToolProvider.getSystemJavaCompiler().run(null, null, null, "-proc:none", "-cp",
                System.getProperty("java.class.path"), demo.resolve("demo/Demo.java").toString());
        assertEquals(0, compiled);
        // The demo comes first: the dependency still loads before it.
        return StandInServer.start(dir, List.of(demo, location("dev.obvivan.practice.AstralPractice"),
                location("dev.obvivan.practice.dependencies.jackson.databind.ObjectMapper")), Set.of(), false, log::add);
    }

    @Test
    void aDependentPluginReachesTheApi() {
        assertTrue(run("join alice", "cmd alice state").contains("[to alice] State: LOBBY, elo: -1"), String.valueOf(log));
    }
}
