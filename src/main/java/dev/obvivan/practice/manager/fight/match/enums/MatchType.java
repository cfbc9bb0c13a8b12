/*
 * Names each kind of match and gives its message set, looking both up in the config on every call
 * rather than keeping them in the constants.
 */
package dev.obvivan.practice.manager.fight.match.enums;

import dev.obvivan.practice.config.PracticeConfig;
import dev.obvivan.practice.config.language.MatchTypeMessages;
import dev.obvivan.practice.config.settings.MatchSettings;

/**
 * The kinds of match; each has its name (MATCH-SETTINGS.MATCH-TYPE-NAMES) and its messages
 * (language MATCH.&lt;type&gt;).
 */
public enum MatchType {
    DUEL, PARTY_FFA, PARTY_SPLIT, PARTY_VS_PARTY;

    public String getName() {
        MatchSettings.MatchTypeNames names = PracticeConfig.settings().getMatchSettings().getMatchTypeNames();
        // No default branch: the switch must cover every constant, so a new constant will not
        // compile until both switches handle it.
        return switch (this) {
            case DUEL -> names.getDuel();
            case PARTY_FFA -> names.getPartyFfa();
            case PARTY_SPLIT -> names.getPartySplit();
            case PARTY_VS_PARTY -> names.getPartyVsParty();
        };
    }

    public MatchTypeMessages getMessages() {
        dev.obvivan.practice.config.language.Match language = PracticeConfig.language().getMatch();
        return switch (this) {
            case DUEL -> language.getDuel();
            case PARTY_FFA -> language.getPartyFfa();
            case PARTY_SPLIT -> language.getPartySplit();
            case PARTY_VS_PARTY -> language.getPartyVsParty();
        };
    }
}
