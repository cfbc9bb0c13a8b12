package dev.obvivan.practice;

import dev.obvivan.api.AstralPracticeApiImpl;
import dev.obvivan.practice.api.LadderApiImpl;
import dev.obvivan.practice.api.MatchApiImpl;
import dev.obvivan.practice.api.PlayerApiImpl;
import dev.obvivan.practice.api.QueueApiImpl;
import dev.obvivan.practice.api.StatsApiImpl;
import dev.obvivan.practice.command.accept.AcceptCommand;
import dev.obvivan.practice.command.arena.ArenaCommand;
import dev.obvivan.practice.command.practice.PracticeCommand;
import dev.obvivan.practice.command.queue.QueueCommand;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.manager.backend.BackendManager;
import dev.obvivan.practice.manager.fight.match.MatchManager;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.guis.QueueSelectorGui;
import dev.obvivan.practice.manager.gui.setup.arena.ArenaSummaryGui;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.queue.QueueManager;
import dev.obvivan.practice.util.SoftDependUtil;
import dev.obvivan.practice.util.StartUpTypes;
import dev.obvivan.practice.util.StartUpUtil;

import java.util.EnumMap;
import java.util.Map;

import lombok.Getter;

import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.plugin.java.JavaPlugin;

@Getter
public class AstralPractice extends JavaPlugin {

    @Getter
    private static AstralPractice instance;
    @Getter
    private static MiniMessage miniMessage;

    private final Map<StartUpTypes, Boolean> startUpProgress = new EnumMap<>(StartUpTypes.class);

    @Override
    public void onEnable() {
        instance = this;
        miniMessage = MiniMessage.miniMessage();
        try {
            PracticeConfig.load(getDataFolder().toPath());
        } catch (RuntimeException exception) {
            // The message names the file that could not be read.
            getLogger().severe("Could not load the configuration: " + exception.getMessage());
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
        StartUpUtil.loadStartUpProgressMap();
        SoftDependUtil.load();

        BackendManager.getInstance();
        LadderManager.getInstance();
        ArenaManager.getInstance();
        GuiManager.getInstance();
        GuiManager.getInstance().addGui(new ArenaSummaryGui());
        InventoryManager.getInstance();
        ProfileManager.getInstance();
        MatchManager.getInstance();
        QueueManager.getInstance();
        GuiManager.getInstance().addGui(new QueueSelectorGui(false));
        GuiManager.getInstance().addGui(new QueueSelectorGui(true));

        PracticeCommand practice = new PracticeCommand();
        getCommand("practice").setExecutor(practice);
        getCommand("practice").setTabCompleter(practice);
        ArenaCommand arena = new ArenaCommand();
        getCommand("arena").setExecutor(arena);
        getCommand("arena").setTabCompleter(arena);
        getCommand("unranked").setExecutor(new QueueCommand(false));
        getCommand("ranked").setExecutor(new QueueCommand(true));
        getCommand("accept").setExecutor(new AcceptCommand());

        AstralPracticeApiImpl.setInstance(new AstralPracticeApiImpl(new PlayerApiImpl(), new StatsApiImpl(), new MatchApiImpl(), null, new QueueApiImpl(), new LadderApiImpl(), null, null, null));
    }

    @Override
    public void onDisable() {
        AstralPracticeApiImpl.setInstance(null);
        // The progress map is filled only once the configuration has loaded.
        if (!startUpProgress.isEmpty()) ProfileManager.getInstance().saveAll();
    }
}
