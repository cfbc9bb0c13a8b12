/*
 * Which group nametag parts to show: each constant carries one flag for the prefix and one for the
 * suffix.
 */
package dev.obvivan.practice.manager.profile.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum ProfilePrefixVisibility {
    NONE(false, false), PREFIX(true, false), SUFFIX(false, true), PREFIX_AND_SUFFIX(true, true);

    private final boolean showPrefix;
    private final boolean showSuffix;
}
