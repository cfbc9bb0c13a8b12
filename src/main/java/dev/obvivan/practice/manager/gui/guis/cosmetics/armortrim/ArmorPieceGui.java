/*
 * Shows the hub for one armour piece. It has a filler background and a preview of the piece in the
 * profile's active tier with its current trim. It also has buttons to pick a trim pattern or
 * material, and a way back. The title and layout come from the armour trim config, with %armor%
 * replaced by the piece's display name. Each click opens a fresh screen.
 */
package dev.obvivan.practice.manager.gui.guis.cosmetics.armortrim;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Cosmetics;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiItem;
import dev.obvivan.practice.manager.profile.Profile;
import dev.obvivan.practice.manager.profile.cosmetics.armortrim.ArmorSlot;
import dev.obvivan.practice.util.InventoryUtil;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * guis.yml COSMETICS.ARMOR-PIECE-HUB: one piece of the active tier, with its preview and the buttons
 * to the pattern and material screens.
 */
public class ArmorPieceGui extends Gui {

    private final Profile profile;
    private final ArmorSlot piece;

    public ArmorPieceGui(Profile profile, ArmorSlot piece) {
        super(piece.getGuiType());
        this.profile = profile;
        this.piece = piece;
        this.gui.put(1, InventoryUtil.createInventory(ArmorTrimMainGui.config().getSubTitle().replace("%armor%", piece.getDisplayName()),
                ArmorTrimMainGui.config().getArmorPieceHub().getInventoryRows()));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        Inventory inventory = gui.get(1);
        Cosmetics.ArmorPieceHub hub = ArmorTrimMainGui.config().getArmorPieceHub();
        // Every slot is filled first and the buttons then overwrite the filler. If two configured
        // slots coincide, the button placed later wins.
        for (int i = 0; i < inventory.getSize(); i++) {
            inventory.setItem(i, BackendUtil.getGuiItem(PracticeConfig.guis().getGeneralFillerItem()).get());
        }
        // The preview shows the saved trim only when its pattern and material both resolve;
        // otherwise it shows the bare piece.
        inventory.setItem(hub.getSlots().getPreview(), new GuiItem(ArmorTrimCosmeticsUtil.createPiece(profile.getCosmeticsData(),
                profile.getCosmeticsData().getActiveTier(), piece)).setName(hub.getPreviewItem().getName()).get());
        inventory.setItem(hub.getSlots().getPatternMenu(), new GuiItem(new ItemStack(material(hub.getPatternSelectionButton().getDefaultMaterial())))
                .setName(hub.getPatternSelectionButton().getName()).setLore(hub.getPatternSelectionButton().getLore()).get());
        inventory.setItem(hub.getSlots().getMaterialMenu(), new GuiItem(new ItemStack(material(hub.getMaterialSelectionButton().getDefaultMaterial())))
                .setName(hub.getMaterialSelectionButton().getName()).setLore(hub.getMaterialSelectionButton().getLore()).get());
        inventory.setItem(hub.getSlots().getBack(), BackendUtil.getGuiItem(ArmorTrimMainGui.config().getIcons().getBackTo()).get());
        updatePlayers();
    }

    private static Material material(String name) {
        Material material = Material.matchMaterial(name);
        // An unknown material name in the button config falls back to stone rather than failing.
        return material != null ? material : Material.STONE;
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        Cosmetics.ArmorPieceHub.Slots slots = ArmorTrimMainGui.config().getArmorPieceHub().getSlots();
        int slot = e.getRawSlot();
        // Slots are tested in the order back, pattern, material, so a shared slot resolves in that
        // order. The pattern button passes true to the selection screen, the material button
        // false.
        if (slot == slots.getBack()) {
            new ArmorTrimMainGui(profile).open(player);
        } else if (slot == slots.getPatternMenu()) {
            new TrimSelectionGui(profile, piece, true).open(player);
        } else if (slot == slots.getMaterialMenu()) {
            new TrimSelectionGui(profile, piece, false).open(player);
        }
    }
}
