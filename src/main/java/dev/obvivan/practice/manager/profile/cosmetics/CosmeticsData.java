package dev.obvivan.practice.manager.profile.cosmetics;

import dev.obvivan.practice.manager.profile.ProfileData;

import lombok.Getter;
import lombok.Setter;

/**
 * A player's cosmetic choices. A null preset id means the player's own design.
 */
@Getter
@Setter
public class CosmeticsData {
    private String activeTrimPreset;
    private String activeShieldPreset;

    public void getData(ProfileData.Cosmetics data) {
        if (data == null) return;
        activeTrimPreset = data.getTrimPreset();
        activeShieldPreset = data.getShieldPreset();
    }

    public void setData(ProfileData.Cosmetics data) {
        data.setTrimPreset(activeTrimPreset);
        data.setShieldPreset(activeShieldPreset);
    }
}
