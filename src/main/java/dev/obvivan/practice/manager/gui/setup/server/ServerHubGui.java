package dev.obvivan.practice.manager.gui.setup.server;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Setup;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiManager;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.util.InventoryUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * The server screen of the setup hub (guis.yml SETUP.SERVER.SERVER-MANAGER).
 */
public class ServerHubGui extends Gui {
    private static final int LOBBY_ARMORS = 13, BACK = 18;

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
        Setup.Server.ServerManager.Icons icons = PracticeConfig.guis().getGuis().getSetup().getServer().getServerManager().getIcons();
        gui.get(1).setItem(LOBBY_ARMORS, BackendUtil.getGuiItem(icons.getLobbyArmors()).get());
        gui.get(1).setItem(BACK, BackendUtil.getGuiItem(icons.getBackTo()).get());
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        if (e.getRawSlot() == LOBBY_ARMORS) GuiManager.getInstance().searchGui(GuiType.Server_LobbyArmor).open(player);
        else if (e.getRawSlot() == BACK) GuiManager.getInstance().searchGui(GuiType.Setup_Hub).open(player);
    }
}
