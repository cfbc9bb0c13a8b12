/*
 * Shows one party's six settings as icons in a three-row inventory and changes them on click. The
 * constructor fills page 1 through update, which paints filler everywhere and then the six setting
 * icons at SLOTS, each chosen from the config by the party's current flag. A click maps its raw
 * slot to an index into SLOTS and changes the party through Party setters or PartyManager. It then
 * repaints this inventory and asks PartyManager to refresh its GUIs so other viewers see the
 * change. maxLimit reads the leader's profile on every call, so the upper bound follows the
 * leader's current group.
 */
package dev.obvivan.practice.manager.gui.guis.party;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.gui.Party.PartySettings;
import dev.obvivan.practice.manager.backend.BackendUtil;
import dev.obvivan.practice.manager.gui.Gui;
import dev.obvivan.practice.manager.gui.GuiType;
import dev.obvivan.practice.manager.party.Party;
import dev.obvivan.practice.manager.party.PartyManager;
import dev.obvivan.practice.manager.profile.ProfileManager;
import dev.obvivan.practice.manager.profile.group.Group;
import dev.obvivan.practice.util.Common;
import dev.obvivan.practice.util.InventoryUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * A party's settings (guis.yml PARTY.PARTY-SETTINGS), for its leader: the player limit (left
 * decreases, right increases up to the leader's group PARTY-MEMBER-LIMIT), public or private,
 * broadcast, all-invite, duel requests and party chat.
 */
public class PartySettingsGui extends Gui {
    /**
     * Inventory slots of the six icons, in the same order as the items array in update and the
     * cases in handleClickEvent; changing one means keeping the other two in step.
     */
    private static final int[] SLOTS = {10, 11, 12, 14, 15, 16};

    private final Party party;

    public PartySettingsGui(Party party) {
        super(GuiType.Party_Settings);
        this.party = party;
        gui.put(1, InventoryUtil.createInventory(PracticeConfig.guis().getGuis().getParty().getPartySettings().getTitle(), 3));
        build();
    }

    @Override
    public void build() {
        update();
    }

    @Override
    public void update() {
        PartySettings.Icons icons = PracticeConfig.guis().getGuis().getParty().getPartySettings().getIcons();
        Inventory inventory = gui.get(1);
        // Every slot gets filler first, so slot 13 and the top and bottom rows are never left
        // empty.
        for (int i = 0; i < inventory.getSize(); i++) inventory.setItem(i, BackendUtil.getGuiItem(icons.getFillerItem()).get());
        ItemConfig[] items = {
                icons.getPlayerLimit(),
                party.isPublicParty() ? icons.getAccessModifiers().getPublicValue() : icons.getAccessModifiers().getPrivateValue(),
                party.isBroadcast() ? icons.getBroadcast().getEnabled() : icons.getBroadcast().getDisabled(),
                party.isAllInvite() ? icons.getAllInvite().getEnabled() : icons.getAllInvite().getDisabled(),
                party.isDuelRequests() ? icons.getDuelRequests().getEnabled() : icons.getDuelRequests().getDisabled(),
                party.isPartyChat() ? icons.getPartyChat().getEnabled() : icons.getPartyChat().getDisabled()
        };
        for (int i = 0; i < items.length; i++) {
            // %limit% is replaced in every icon, not only the limit one; with a limit of 8, any
            // icon using %limit% reads 8.
            inventory.setItem(SLOTS[i], BackendUtil.getGuiItem(items[i]).replace("%limit%", String.valueOf(party.getLimit())).get());
        }
        updatePlayers();
    }

    @Override
    public void handleClickEvent(InventoryClickEvent e) {
        e.setCancelled(true);
        Player player = (Player) e.getWhoClicked();
        // Stays -1 when the raw slot is not one of SLOTS, which falls to the default case and
        // leaves the party untouched.
        int index = -1;
        for (int i = 0; i < SLOTS.length; i++) {
            if (SLOTS[i] == e.getRawSlot()) index = i;
        }
        switch (index) {
            case 0 -> {
                // Left click lowers the limit only while the members still fit: with 4 members and
                // limit 4, the check 3 < 4 refuses; with limit 5 it drops to 4.
                if (e.getClick().isLeftClick() && party.getLimit() - 1 < party.getMembers().size()) {
                    Common.sendMmMessage(player, PracticeConfig.language().getParty().getCantDecreaseLimit());
                } else if (e.getClick().isRightClick() && party.getLimit() + 1 > maxLimit()) {
                    Common.sendMmMessage(player, PracticeConfig.language().getParty().getNoPermission());
                } else {
                    party.setLimit(party.getLimit() + (e.getClick().isLeftClick() ? -1 : 1));
                }
            }
            case 1 -> {
                party.setPublicParty(!party.isPublicParty());
                // Making the party private also turns broadcast off through PartyManager, so a
                // private party is not left broadcasting.
                if (!party.isPublicParty()) PartyManager.getInstance().setBroadcast(party, false);
            }
            // Broadcast goes through PartyManager rather than a Party setter, the same way as the
            // private case above.
            case 2 -> PartyManager.getInstance().setBroadcast(party, !party.isBroadcast());
            case 3 -> party.setAllInvite(!party.isAllInvite());
            case 4 -> party.setDuelRequests(!party.isDuelRequests());
            case 5 -> party.setPartyChat(!party.isPartyChat());
            default -> {
                return;
            }
        }
        // Repaint here first, then every party GUI through PartyManager; the default case returns
        // before both.
        update();
        PartyManager.getInstance().updateGuis();
    }

    /**
     * PARTY.SETTINGS.MAX-PARTY-MEMBERS.DEFAULT, or the leader's group PARTY-MEMBER-LIMIT when higher.
     */
    private int maxLimit() {
        // A leader with no group counts as 0, so the config default applies; a default of 8 and a
        // group limit of 12 give 12.
        Group group = ProfileManager.getInstance().getProfile(party.getLeader()).getGroup();
        return Math.max(PracticeConfig.settings().getParty().getSettings().getMaxPartyMembers().getDefaultValue(),
                group != null ? group.getPartyMemberLimit() : 0);
    }
}
