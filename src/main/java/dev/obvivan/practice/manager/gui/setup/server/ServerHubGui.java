/*
 * Draws the server hub's buttons and sends each click to the matching screen, to a full data save,
 * or back to the setup hub. fill writes every icon from live state, and both update and open call
 * it so counts are current whenever the screen is shown. The static helpers openFresh, language
 * and waitBefore are shared with the other server screens, which use the same cooldown check and
 * messages.
 */
package dev.obvivan.practice.manager.gui.setup.server;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.division.DivisionConfig;
import dev.obvivan.practice.config.gui.Setup;
import dev.obvivan.practice.config.language.Command;
import dev.obvivan.practice.manager.arena.ArenaManager;
import dev.obvivan.practice.manager.arena.arenas.Arena;
import dev.obvivan.practice.manager.backend.BackendManager;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.division.Division;
import dev.obvivan.practice.manager.fight.event.EventManager;
import dev.obvivan.practice.manager.fight.event.interfaces.EventData;
import dev.obvivan.practice.manager.fight.match.Match;
import dev.obvivan.practice.manager.fight.match.MatchManager;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.ladder.LadderManager;
import dev.obvivan.practice.manager.server.DataSave;
import dev.obvivan.practice.manager.spectator.SpectatorManager;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;
import dev.obvivan.practice.util.cooldown.CooldownObject;
import dev.obvivan.practice.util.cooldown.PlayerCooldown;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * The server screen of the setup hub (guis.yml SETUP.SERVER.SERVER-MANAGER): the server's
 * information, the live matches and events, the lobby armours and the data saver.
 */
public class ServerHubGui extends Gui {
    /**
     * Slots of the three-row screen: 11 to 15 are the centre of the middle row, and 18 starts the
     * bottom row.
     */
    private static final int INFORMATIONS = 11, MATCHES = 12, LOBBY_ARMORS = 13, EVENTS = 14, SAVE = 15, BACK = 18;
    /**
     * Seconds between two saves, and two refreshes of a live screen, of one admin.
     */
    static final int SAVE_COOLDOWN = 5, REFRESH_COOLDOWN = 2;

    public ServerHubGui() {
        super(GuiType.Server_Hub);
        this.gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getSetup().getServer().getServerManager().getTitle(), 3));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        fill();
        updatePlayers();
    }

    /**
     * The information is read anew each time the screen opens.
     */
    @Override
    public void open(Player player, int page) {
        // Unlike update, no updatePlayers call is made here; super.open then shows the freshly
        // filled inventory.
        fill();
        super.open(player, page);
    }

    private void fill() {
        Setup.Server.ServerManager.Icons icons = PracticeConfig.guis().getGuis().getSetup().getServer().getServerManager().getIcons();
        Inventory inventory = gui.get(1);
        // The lobby line shows the set text when BackendManager holds a lobby and the unset text
        // otherwise.
        Setup.Server.ServerManager.Icons.Informations.StatusNames status = icons.getInformations().getStatusNames();
        // Staff are counted as online players holding ap.staffmode; arenas, ladders and event
        // types count only when enabled.
        inventory.setItem(INFORMATIONS, BackendUtil.getGuiItem(icons.getInformations())
                .replace("%onlinePlayers%", String.valueOf(Bukkit.getOnlinePlayers().size()))
                .replace("%onlineStaffs%", String.valueOf(Bukkit.getOnlinePlayers().stream().filter(player -> player.hasPermission("ap.staffmode")).count()))
                .replace("%requiredDivision%", requiredDivision())
                .replace("%lobbyStatus%", BackendManager.getInstance().getLobby() != null ? status.getSet() : status.getUnset())
                .replace("%enabledArena%", String.valueOf(ArenaManager.getInstance().getArenas().stream().filter(Arena::isEnabled).count()))
                .replace("%enabledLadder%", String.valueOf(LadderManager.getInstance().getLadders().stream().filter(ladder -> ladder.isEnabled()).count()))
                .replace("%enabledEvents%", String.valueOf(EventManager.getInstance().getEventData().values().stream().filter(EventData::isEnabled).count()))
                .get());
        // Only matches whose canDisplay is true count as live.
        inventory.setItem(MATCHES, BackendUtil.getGuiItem(icons.getMatches()).replace("%liveMatches%",
                String.valueOf(MatchManager.getInstance().getMatches().stream().filter(Match::canDisplay).count())).get());
        inventory.setItem(LOBBY_ARMORS, BackendUtil.getGuiItem(icons.getLobbyArmors()).get());
        // Every event EventManager holds counts here, with no filter.
        inventory.setItem(EVENTS, BackendUtil.getGuiItem(icons.getEvents()).replace("%liveEvents%", String.valueOf(EventManager.getInstance().getEvents().size())).get());
        inventory.setItem(SAVE, BackendUtil.getGuiItem(icons.getSave()).get());
        inventory.setItem(BACK, BackendUtil.getGuiItem(icons.getBackTo()).get());
    }

    /**
     * DIVISIONS.MIN-DIVISION-FOR-RANKED by its full name.
     */
    private static String requiredDivision() {
        String name = PracticeConfig.settings().getDivisions().getMinDivisionForRanked();
        DivisionConfig.Division division = PracticeConfig.divisions().getDivisions().get(name);
        // With no such division the raw name is shown, and String.valueOf makes a missing setting
        // print as null instead of throwing.
        return division != null ? new Division(name, division).getFullName() : String.valueOf(name);
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        // Raw slots other than the handled buttons, INFORMATIONS included, reach default and do
        // nothing.
        switch (e.getRawSlot()) {
            // Matches and events are refreshed before opening because their lists change while the
            // screen is closed; the lobby armour screen redraws itself after each of its own
            // clicks, so it opens as it is.
            case MATCHES -> openFresh(GuiType.Server_Matches, player);
            case LOBBY_ARMORS -> GuiManager.getInstance().searchGui(GuiType.Server_LobbyArmor).open(player);
            case EVENTS -> openFresh(GuiType.Server_Events, player);
            case SAVE -> {
                // Any click that is not a right click opens the save screen; only a right click
                // saves every file at once, at most once per SAVE_COOLDOWN seconds.
                if (!e.isRightClick()) {
                    GuiManager.getInstance().searchGui(GuiType.Server_Save).open(player);
                } else if (!waitBefore(player, CooldownObject.SERVER_SETUP_SAVEALLDATA, SAVE_COOLDOWN)) {
                    DataSave.saveAll();
                    Common.sendMmMessage(player, language().getSavedAllFiles());
                }
            }
            case BACK -> GuiManager.getInstance().searchGui(GuiType.Setup_Hub).open(player);
            default -> { }
        }
    }

    /**
     * update runs before open so the screen shows the state as of this click; package access lets
     * the sibling screens use it too.
     */
    static void openFresh(GuiType type, Player player) {
        Gui gui = GuiManager.getInstance().searchGui(type);
        gui.update();
        gui.open(player);
    }

    /**
     * The server setup messages, shared with the sibling screens for their wait and result texts.
     */
    static Command.Setup.Server language() {
        return PracticeConfig.language().getCommand().getSetup().getServer();
    }

    /**
     * WAIT-BEFORE while the player's cooldown holds; otherwise the cooldown starts.
     */
    static boolean waitBefore(Player player, CooldownObject object, int seconds) {
        // A true return means the caller must skip its action, and the cooldown is not restarted
        // while it holds, so extra clicks do not lengthen it; a save at 0 s followed by a right
        // click at 2 s is refused until 5 s have passed.
        if (SpectatorManager.onCooldown(player, object, language().getWaitBefore())) return true;
        PlayerCooldown.addCooldown(player, object, seconds);
        return false;
    }
}
