/*
 * Starts and stops the plugin. On enable it first sets the static instance and MiniMessage, then
 * loads the configuration, stopping early if that fails. It then creates the singleton managers in
 * a fixed order, adds the screens to GuiManager, registers the chat and shield-name listeners,
 * binds every command and finally publishes the API object. On disable it clears the API and, only
 * when startup got past the configuration, saves profiles, despawns holograms and closes
 * MariaDbManager.
 */
package dev.obvivan.practice;

import dev.obvivan.api.AstralPracticeApiImpl;
import dev.obvivan.practice.api.EventApiImpl;
import dev.obvivan.practice.api.FfaApiImpl;
import dev.obvivan.practice.api.LadderApiImpl;
import dev.obvivan.practice.api.MatchApiImpl;
import dev.obvivan.practice.api.PartyApiImpl;
import dev.obvivan.practice.api.PlayerApiImpl;
import dev.obvivan.practice.api.QueueApiImpl;
import dev.obvivan.practice.api.StatsApiImpl;
import dev.obvivan.practice.command.accept.AcceptCommand;
import dev.obvivan.practice.command.arena.ArenaCommand;
import dev.obvivan.practice.command.editor.CopyKitCommand;
import dev.obvivan.practice.command.editor.EditorCommand;
import dev.obvivan.practice.command.event.EventCommand;
import dev.obvivan.practice.command.ffa.FfaCommand;
import dev.obvivan.practice.command.cosmetics.CosmeticsCommand;
import dev.obvivan.practice.command.ladder.LadderCommand;
import dev.obvivan.practice.command.match.MatchHistoryCommand;
import dev.obvivan.practice.command.match.MatchInvCommand;
import dev.obvivan.practice.command.message.MessageCommand;
import dev.obvivan.practice.command.hologram.HologramCommand;
import dev.obvivan.practice.command.practice.PracticeCommand;
import dev.obvivan.practice.command.setup.SetupCommand;
import dev.obvivan.practice.command.party.PartyCommand;
import dev.obvivan.practice.command.queue.QueueCommand;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.manager.backend.BackendManager;
import dev.obvivan.practice.manager.chat.ChatListener;
import dev.obvivan.practice.manager.database.MariaDbManager;
import dev.obvivan.practice.manager.fight.ffa.FfaManager;
import dev.obvivan.practice.manager.fight.goldenhead.GoldenHead;
import dev.obvivan.practice.manager.fight.match.MatchManager;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.guis.QueueSelectorGui;
import dev.obvivan.practice.manager.gui.guis.party.OtherPartiesGui;
import dev.obvivan.practice.manager.gui.guis.party.PartyEventsGui;
import dev.obvivan.practice.manager.gui.guis.party.PublicPartiesGui;
import dev.obvivan.practice.manager.gui.guis.SpectatorMenuGui;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.gui.guis.event.EventHostGui;
import dev.obvivan.practice.manager.gui.setup.arena.ArenaSummaryGui;
import dev.obvivan.practice.manager.gui.setup.event.EventSummaryGui;
import dev.obvivan.practice.manager.gui.setup.event.EventWand;
import dev.obvivan.practice.manager.gui.guis.cosmetics.shield.ShieldNamePrompt;
import dev.obvivan.practice.manager.gui.setup.SetupHubGui;
import dev.obvivan.practice.manager.gui.setup.ladder.LadderSetupManager;
import dev.obvivan.practice.manager.gui.setup.server.LobbyArmorGui;
import dev.obvivan.practice.manager.gui.setup.server.ServerEventsGui;
import dev.obvivan.practice.manager.gui.setup.server.ServerHubGui;
import dev.obvivan.practice.manager.gui.setup.server.ServerMatchesGui;
import dev.obvivan.practice.manager.gui.setup.server.ServerSaveGui;
import dev.obvivan.practice.manager.gui.setup.hologram.HologramSetupManager;
import dev.obvivan.practice.manager.inventory.InventoryManager;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.nametag.NametagManager;
import dev.obvivan.practice.manager.party.PartyManager;
import dev.obvivan.practice.manager.leaderboard.LeaderboardManager;
import dev.obvivan.practice.manager.leaderboard.hologram.Hologram;
import dev.obvivan.practice.manager.leaderboard.hologram.HologramManager;
import dev.obvivan.practice.manager.playerkit.PlayerKitManager;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticPresets;
import dev.obvivan.practice.manager.profile.cosmetics.CosmeticsCategoryManager;
import dev.obvivan.practice.manager.profile.cosmetics.DeathEffectManager;
import dev.obvivan.practice.manager.profile.cosmetics.LobbyItemManager;
import dev.obvivan.practice.manager.queue.QueueManager;
import dev.obvivan.practice.manager.sidebar.SidebarManager;
import dev.obvivan.practice.manager.spectator.SpectatorManager;
import dev.obvivan.practice.util.entityhider.PlayerHider;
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

    /**
     * Null until onEnable assigns it. Code that runs before enable and calls getInstance() gets
     * null.
     */
    @Getter
    private static AstralPractice instance;
    /**
     * One MiniMessage parser, created in onEnable and shared through the static getter.
     */
    @Getter
    private static MiniMessage miniMessage;

    /**
     * An EnumMap keyed by StartUpTypes. onDisable reads its emptiness to tell whether there are
     * managers to save and close.
     */
    private final Map<StartUpTypes, Boolean> startUpProgress = new EnumMap<>(StartUpTypes.class);

    @Override
    public void onEnable() {
        // Both statics are set before the configuration loads, so they already exist on the
        // failure path and in everything created below.
        instance = this;
        miniMessage = MiniMessage.miniMessage();
        try {
            // A failed load surfaces as a RuntimeException. The catch logs it, disables the plugin
            // and returns before any manager, listener or command exists.
            PracticeConfig.load(getDataFolder().toPath());
        } catch (RuntimeException exception) {
            // The message names the file that could not be read.
            getLogger().severe("Could not load the configuration: " + exception.getMessage());
            // disablePlugin runs onDisable right away. The progress map is still empty at that
            // point, so onDisable skips saving profiles and closing the database.
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
        // Runs only after the configuration loaded. From here on onDisable treats startup as
        // having reached the managers.
        StartUpUtil.loadStartUpProgressMap();
        SoftDependUtil.load();

        // Each getInstance() call forces its singleton to be built now, during enable, instead of
        // on first use. The order of these lines fixes which managers already exist when each
        // later one is constructed.
        BackendManager.getInstance();
        LadderManager.getInstance();
        ArenaManager.getInstance();
        GuiManager.getInstance();
        // Each screen is registered with GuiManager right after the manager it belongs with has
        // been created.
        GuiManager.getInstance().addGui(new ArenaSummaryGui());
        EventManager.getInstance();
        GuiManager.getInstance().addGui(new EventSummaryGui());
        GuiManager.getInstance().addGui(new EventHostGui());
        EventWand.getInstance();
        InventoryManager.getInstance();
        ProfileManager.getInstance();
        PlayerKitManager.getInstance();
        GoldenHead.getInstance();
        CosmeticPresets.load();
        LobbyItemManager.getInstance();
        DeathEffectManager.getInstance();
        // These objects are registered as Bukkit event listeners with this plugin as owner.
        getServer().getPluginManager().registerEvents(new ShieldNamePrompt(), this);
        getServer().getPluginManager().registerEvents(new ChatListener(), this);
        // The ladder setup screens are loaded after LadderManager, ArenaManager and GuiManager
        // have been created above.
        LadderSetupManager.getInstance().loadGuis();
        GuiManager.getInstance().addGui(new SetupHubGui());
        GuiManager.getInstance().addGui(new ServerHubGui());
        GuiManager.getInstance().addGui(new LobbyArmorGui());
        LeaderboardManager.getInstance();
        HologramManager.getInstance();
        HologramSetupManager.getInstance().loadGuis();
        MatchManager.getInstance();
        QueueManager.getInstance();
        // One selector for each flag value. This matches QueueCommand below, which pairs false
        // with /unranked and true with /ranked.
        GuiManager.getInstance().addGui(new QueueSelectorGui(false));
        GuiManager.getInstance().addGui(new QueueSelectorGui(true));
        SidebarManager.getInstance();
        PartyManager.getInstance();
        GuiManager.getInstance().addGui(new PartyEventsGui());
        GuiManager.getInstance().addGui(new PublicPartiesGui());
        GuiManager.getInstance().addGui(new OtherPartiesGui());
        FfaManager.getInstance();
        SpectatorManager.getInstance();
        PlayerHider.getInstance();
        NametagManager.getInstance();
        GuiManager.getInstance().addGui(new SpectatorMenuGui());
        GuiManager.getInstance().addGui(new ServerMatchesGui());
        GuiManager.getInstance().addGui(new ServerEventsGui());
        GuiManager.getInstance().addGui(new ServerSaveGui());
        // The database manager is created last among the managers. onDisable closes it after the
        // profiles are saved.
        MariaDbManager.getInstance();

        // A single object serves as both executor and tab completer, so both share its state.
        // Every name passed to getCommand must be declared in the plugin descriptor; otherwise
        // getCommand returns null and the call throws.
        PracticeCommand practice = new PracticeCommand();
        getCommand("practice").setExecutor(practice);
        getCommand("practice").setTabCompleter(practice);
        ArenaCommand arena = new ArenaCommand();
        getCommand("arena").setExecutor(arena);
        getCommand("arena").setTabCompleter(arena);
        getCommand("editor").setExecutor(new EditorCommand());
        getCommand("copykit").setExecutor(new CopyKitCommand());
        getCommand("cosmetics").setExecutor(new CosmeticsCommand());
        LadderCommand ladder = new LadderCommand();
        getCommand("ladder").setExecutor(ladder);
        getCommand("ladder").setTabCompleter(ladder);
        getCommand("setup").setExecutor(new SetupCommand());
        HologramCommand hologram = new HologramCommand();
        getCommand("hologram").setExecutor(hologram);
        getCommand("hologram").setTabCompleter(hologram);

        getCommand("unranked").setExecutor(new QueueCommand(false));
        getCommand("ranked").setExecutor(new QueueCommand(true));
        getCommand("accept").setExecutor(new AcceptCommand());
        PartyCommand party = new PartyCommand();
        getCommand("party").setExecutor(party);
        getCommand("party").setTabCompleter(party);

        EventCommand event = new EventCommand();
        getCommand("event").setExecutor(event);
        getCommand("event").setTabCompleter(event);
        // The same class handles both commands. The flag is false for /msg and true for /reply.
        getCommand("msg").setExecutor(new MessageCommand(false));
        getCommand("reply").setExecutor(new MessageCommand(true));
        FfaCommand ffa = new FfaCommand();
        getCommand("ffa").setExecutor(ffa);
        getCommand("ffa").setTabCompleter(ffa);
        getCommand("matchhistory").setExecutor(new MatchHistoryCommand());
        getCommand("matchinv").setExecutor(new MatchInvCommand());

        // The API is published only after every manager and command is in place. The cosmetics
        // category manager's singleton is passed in directly, next to the fresh API objects.
        AstralPracticeApiImpl.setInstance(new AstralPracticeApiImpl(new PlayerApiImpl(), new StatsApiImpl(), new MatchApiImpl(), new PartyApiImpl(), new QueueApiImpl(), new LadderApiImpl(), new FfaApiImpl(), new EventApiImpl(), CosmeticsCategoryManager.getInstance()));
    }

    @Override
    public void onDisable() {
        // The API is withdrawn before the managers are saved and closed.
        AstralPracticeApiImpl.setInstance(null);
        // The progress map is filled only once the configuration has loaded.
        if (!startUpProgress.isEmpty()) {
            // Profiles are saved before the database manager is closed on the line below.
            ProfileManager.getInstance().saveAll();
            // Every loaded hologram is despawned.
            HologramManager.getInstance().getHolograms().forEach(Hologram::despawn);
            MariaDbManager.getInstance().close();
        }
    }
}
