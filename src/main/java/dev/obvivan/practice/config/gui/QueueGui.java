/*
 * Holds the configurable title, leaderboard-line format and menu items for a queue selector, plus
 * factory methods that build the default unranked and ranked variants. Jackson maps each field to
 * the upper-case key in its annotation, and Lombok generates a getter per field. The nested Icons
 * type groups the item definitions. Each default fills only the switch button that leads to the
 * other variant, so one of switchToRanked and switchToUnranked is always left null. Text values
 * keep angle-bracket colour tags and percent-wrapped placeholders as literal strings.
 */
package dev.obvivan.practice.config.gui;

import dev.obvivan.practice.config.ItemConfig;
import dev.obvivan.practice.dependencies.configura.feature.comment.api.annotation.Comment;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import lombok.Getter;

public class QueueGui {

  /**
   * Assigns every top-level field, so a GUI from this factory has no null lbFormat, title or
   * icons. The title colours %category% aqua, where the ranked default uses red.
   */
  static QueueGui unrankedGui() {
    QueueGui gui = new QueueGui();
    gui.lbFormat = "<yellow>%placement%# <white>%player% <gray>» <white>%score%";
    gui.title = "%weight_class% Queue <dark_gray>- <aqua>%category%";
    gui.icons = QueueGui.Icons.unrankedGui();
    return gui;
  }

  /**
   * Differs from unrankedGui only in the title's category colour and in drawing its icons from
   * Icons.rankedGui. The lbFormat string is identical in both.
   */
  static QueueGui rankedGui() {
    QueueGui gui = new QueueGui();
    gui.lbFormat = "<yellow>%placement%# <white>%player% <gray>» <white>%score%";
    gui.title = "%weight_class% Queue <dark_gray>- <red>%category%";
    gui.icons = QueueGui.Icons.rankedGui();
    return gui;
  }

  /**
   * Formats a single leaderboard row from the %placement%, %player% and %score% placeholders. For
   * example, "<yellow>%placement%# ..." starts each row with the placement number followed by a
   * hash sign.
   */
  @Getter
  @JsonProperty("LB-FORMAT")
  private String lbFormat;

  @Getter
  @JsonProperty("TITLE")
  private String title;

  /**
   * Stays null on an instance made with the no-arg constructor unless a factory or deserialisation
   * assigns it.
   */
  @Getter
  @JsonProperty("ICONS")
  private Icons icons;

  @Getter
  public static class Icons {

    /**
     * Fills every icon except switchToUnranked, which stays null. Ranked has no switch target of
     * its own in this variant, so the only switch button offered leads to ranked.
     */
    static Icons unrankedGui() {
      Icons icons = new Icons();
      icons.fillerItem = ItemConfig.of("BLACK_STAINED_GLASS_PANE");
      icons.emptySlot = ItemConfig.of("GRAY_STAINED_GLASS_PANE");
      // categorySelector and selectedCategorySelector share the same lore except the last action
      // line. The selected one switches to an enchanted book and an "Already selected" line in
      // place of the click prompt.
      icons.categorySelector = ItemConfig.of("BOOK")
          .name("<gray>%category%")
          .lore(
              "<dark_gray><st>------------------------",
              "<gray>Browse ladders in this category",
              "<gray>Find your favorite queue faster",
              "",
              "<gray>Ladders",
              "<white>%category_ladders%",
              "",
              "<yellow>Click to select this category",
              "<dark_gray><st>------------------------"
          );
      icons.selectedCategorySelector = ItemConfig.of("ENCHANTED_BOOK")
          .name("<aqua>%category%")
          .lore(
              "<dark_gray><st>------------------------",
              "<gray>Browse ladders in this category",
              "<gray>Find your favorite queue faster",
              "",
              "<gray>Ladders",
              "<white>%category_ladders%",
              "",
              "<red>Already selected",
              "<dark_gray><st>------------------------"
          );
      icons.quickMatch = ItemConfig.of("NETHER_STAR")
          .name("<green><bold>Quick Match")
          .lore(
              "<dark_gray><st>------------------------",
              "<gray>Instantly pick a random kit",
              "<gray>from the selected category",
              "",
              "<yellow>Click to queue immediately",
              "<dark_gray><st>------------------------"
          );
      icons.customKitQueue = ItemConfig.of("BOOK")
          .name("<gold><bold>Custom Kit Queue")
          .lore(
              "<dark_gray><st>------------------------",
              "<gray>Host your own custom kit",
              "<gray>or join someone else's",
              "",
              "<yellow>Click to open",
              "<dark_gray><st>------------------------"
          );
      // Built with new ItemConfig() instead of ItemConfig.of, so no material name is given here,
      // unlike most other icons. The lore's top three lines read win-streak leaderboard
      // placeholders %lb_win_streak_1% to %lb_win_streak_3%.
      icons.ladder = new ItemConfig()
          .name("%ladder%")
          .lore(
              " <red><bold>» <yellow>Unranked",
              "     <white>Fighting: <yellow>%in_fight%", "     <white>Queueing: <yellow>%in_queue%",
              "",
              "<yellow>Winstreak Top 3",
              "%lb_win_streak_1%",
              "%lb_win_streak_2%",
              "%lb_win_streak_3%",
              "",
              "<yellow>Click here to join the %weight_class% %ladder% <yellow>queue."
          );
      // The frozen and disabled ladder items share the %ladder% name and a blank first lore line.
      // They differ only in the state word and its colour.
      icons.frozenLadderItem = new ItemConfig()
          .name("%ladder%")
          .lore(
              "",
              "<yellow>This ladder is <aqua>frozen<yellow>."
          );
      icons.disabledLadderItem = new ItemConfig()
          .name("%ladder%")
          .lore(
              "",
              "<yellow>This ladder is <red>disabled<yellow>."
          );
      icons.switchToRanked = ItemConfig.of("IRON_SWORD")
          .name("<red>Switch to Ranked")
          .lore(
              "<dark_gray><st>------------------------",
              "<gray>Switch to the ranked",
              "<gray>queue selector",
              "",
              "<yellow>Click to switch",
              "<dark_gray><st>------------------------"
          );
      return icons;
    }

    /**
     * Mirrors unrankedGui but sets switchToUnranked instead of switchToRanked, so switchToRanked
     * is null here. It also colours the selected category red.
     */
    static Icons rankedGui() {
      Icons icons = new Icons();
      icons.fillerItem = ItemConfig.of("BLACK_STAINED_GLASS_PANE");
      icons.emptySlot = ItemConfig.of("GRAY_STAINED_GLASS_PANE");
      icons.categorySelector = ItemConfig.of("BOOK")
          .name("<gray>%category%")
          .lore(
              "<dark_gray><st>------------------------",
              "<gray>Browse ladders in this category",
              "<gray>Find your favorite queue faster",
              "",
              "<gray>Ladders",
              "<white>%category_ladders%",
              "",
              "<yellow>Click to select this category",
              "<dark_gray><st>------------------------"
          );
      icons.selectedCategorySelector = ItemConfig.of("ENCHANTED_BOOK")
          .name("<red>%category%")
          .lore(
              "<dark_gray><st>------------------------",
              "<gray>Browse ladders in this category",
              "<gray>Find your favorite queue faster",
              "",
              "<gray>Ladders",
              "<white>%category_ladders%",
              "",
              "<red>Already selected",
              "<dark_gray><st>------------------------"
          );
      icons.quickMatch = ItemConfig.of("NETHER_STAR")
          .name("<green><bold>Quick Match")
          .lore(
              "<dark_gray><st>------------------------",
              "<gray>Instantly pick a random kit",
              "<gray>from the selected category",
              "",
              "<yellow>Click to queue immediately",
              "<dark_gray><st>------------------------"
          );
      icons.switchToUnranked = ItemConfig.of("WOODEN_SWORD")
          .name("<green>Switch to Unranked")
          .lore(
              "<dark_gray><st>------------------------",
              "<gray>Switch to the unranked",
              "<gray>queue selector",
              "",
              "<yellow>Click to switch",
              "<dark_gray><st>------------------------"
          );
      icons.customKitQueue = ItemConfig.of("BOOK")
          .name("<gold><bold>Custom Kit Queue")
          .lore(
              "<dark_gray><st>------------------------",
              "<gray>Host your own custom kit",
              "<gray>or join someone else's",
              "",
              "<yellow>Click to open",
              "<dark_gray><st>------------------------"
          );
      // Same layout as the unranked ladder item. The mode line reads Ranked, and the top three
      // lines use Elo leaderboard placeholders %lb_elo_1% to %lb_elo_3% instead of win streaks.
      icons.ladder = new ItemConfig()
          .name("%ladder%")
          .lore(
              " <red><bold>» <red>Ranked",
              "     <white>Fighting: <yellow>%in_fight%", "     <white>Queueing: <yellow>%in_queue%",
              "",
              "<yellow>Elo Top 3",
              "%lb_elo_1%",
              "%lb_elo_2%",
              "%lb_elo_3%",
              "",
              "<yellow>Click here to join the %weight_class% %ladder% <yellow>queue."
          );
      icons.frozenLadderItem = new ItemConfig()
          .name("%ladder%")
          .lore(
              "",
              "<yellow>This ladder is <aqua>frozen<yellow>."
          );
      icons.disabledLadderItem = new ItemConfig()
          .name("%ladder%")
          .lore(
              "",
              "<yellow>This ladder is <red>disabled<yellow>."
          );
      return icons;
    }

    /**
     * Set by both factories to the same black glass pane material.
     */
    @JsonProperty("FILLER-ITEM")
    private ItemConfig fillerItem;

    @Comment("Fills ladder/category/quick-match slots that ended up empty (e.g. deleted ladder). Set MATERIAL: \"\" to disable.")
    @JsonProperty("EMPTY-SLOT")
    private ItemConfig emptySlot;

    @JsonProperty("CATEGORY-SELECTOR")
    private ItemConfig categorySelector;

    @JsonProperty("SELECTED-CATEGORY-SELECTOR")
    private ItemConfig selectedCategorySelector;

    @JsonProperty("QUICK-MATCH")
    private ItemConfig quickMatch;

    /**
     * Only rankedGui assigns this, so it is null in the unranked default.
     */
    @JsonProperty("SWITCH-TO-UNRANKED")
    private ItemConfig switchToUnranked;

    @JsonProperty("CUSTOM-KIT-QUEUE")
    private ItemConfig customKitQueue;

    /**
     * Besides the listed options, the default lore also uses %ladder%, %in_fight%, %in_queue%,
     * %weight_class% and numbered leaderboard placeholders.
     */
    @Comment(
        "LORE options: %elo%, %win%, %kills%, %deaths%, %win_streak%, %best_win_streak%, %lose_streak%, %best_lose_streak%"
    )
    @JsonProperty("LADDER")
    private ItemConfig ladder;

    /**
     * Shown in place of the ladder item. Its default keeps only the %ladder% name and a one-line
     * frozen notice.
     */
    @Comment("You can set different material and damage for this item.")
    @JsonProperty("FROZEN-LADDER-ITEM")
    private ItemConfig frozenLadderItem;

    @Comment("You can set different material and damage for this item.")
    @JsonProperty("DISABLED-LADDER-ITEM")
    private ItemConfig disabledLadderItem;

    /**
     * Only unrankedGui assigns this, so it is null in the ranked default.
     */
    @JsonProperty("SWITCH-TO-RANKED")
    private ItemConfig switchToRanked;
  }
}
