/*
 * Lists the six event games, each with the icon a new event file starts with. The other getters
 * read config.yml EVENT and language.yml COMMAND.EVENT.ARGUMENTS on every call, so a reloaded
 * config takes effect at once. Each getter picks this type's section with an exhaustive switch, so
 * adding a constant means adding a case to every switch.
 */
package dev.obvivan.practice.manager.fight.event.enums;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.CommandEventArguments;
import dev.obvivan.practice.config.language.EventMessages;
import dev.obvivan.practice.config.settings.SettingsConfig;

import java.util.List;

import lombok.Getter;

import org.bukkit.Material;

/**
 * The event games; names, winner commands and auto-event times come from config.yml EVENT, messages from
 * language.yml COMMAND.EVENT.ARGUMENTS.
 */
public enum EventType {
    /**
     * The material given to each constant only seeds a new event file's icon. BaseEvent's
     * spectator menu item uses the icon stored in the event data.
     */
    BRACKETS(Material.IRON_SWORD), SUMO(Material.LEAD), LMS(Material.DIAMOND_SWORD), SPLEGG(Material.EGG),
    TNTTAG(Material.TNT), JUGGERNAUT(Material.DIAMOND_CHESTPLATE);

    /**
     * The icon a new event file starts with.
     */
    @Getter
    private final Material icon;

    EventType(Material icon) {
        this.icon = icon;
    }

    /**
     * The display name used in %event% placeholders across host, broadcast and refusal messages.
     */
    public String getName() {
        SettingsConfig.Event event = PracticeConfig.settings().getEvent();
        return switch (this) {
            case BRACKETS -> event.getBrackets().getName();
            case SUMO -> event.getSumo().getName();
            case LMS -> event.getLms().getName();
            case SPLEGG -> event.getSplegg().getName();
            case TNTTAG -> event.getTnttag().getName();
            case JUGGERNAUT -> event.getJuggernaut().getName();
        };
    }

    /**
     * Console commands BaseEvent.finish runs once for each winner, with %player% replaced by that
     * winner's name.
     */
    public List<String> getWinnerCommand() {
        SettingsConfig.Event event = PracticeConfig.settings().getEvent();
        return switch (this) {
            case BRACKETS -> event.getBrackets().getWinnerCommand();
            case SUMO -> event.getSumo().getWinnerCommand();
            case LMS -> event.getLms().getWinnerCommand();
            case SPLEGG -> event.getSplegg().getWinnerCommand();
            case TNTTAG -> event.getTnttag().getWinnerCommand();
            case JUGGERNAUT -> event.getJuggernaut().getWinnerCommand();
        };
    }

    /**
     * Times of day in H:mm that EventManager.autoEvents compares against the current minute.
     */
    public List<String> getAutoEvents() {
        SettingsConfig.Event event = PracticeConfig.settings().getEvent();
        return switch (this) {
            case BRACKETS -> event.getBrackets().getAutoEvents();
            case SUMO -> event.getSumo().getAutoEvents();
            case LMS -> event.getLms().getAutoEvents();
            case SPLEGG -> event.getSplegg().getAutoEvents();
            case TNTTAG -> event.getTnttag().getAutoEvents();
            case JUGGERNAUT -> event.getJuggernaut().getAutoEvents();
        };
    }

    /**
     * The per-game messages BaseEvent uses for broadcasts, wins, no-winner results and spectating
     * notices.
     */
    public EventMessages getMessages() {
        CommandEventArguments arguments = PracticeConfig.language().getCommand().getEvent().getArguments();
        return switch (this) {
            case BRACKETS -> arguments.getBrackets();
            case SUMO -> arguments.getSumo();
            case LMS -> arguments.getLms();
            case SPLEGG -> arguments.getSplegg();
            case TNTTAG -> arguments.getTnttag();
            case JUGGERNAUT -> arguments.getJuggernaut();
        };
    }
}
