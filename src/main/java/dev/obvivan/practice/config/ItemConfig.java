/*
 * Holds one item's settings, read from the upper-case YAML keys below or built in code by starting
 * at of and chaining setters that each return this. Lombok generates a getter per field; anything
 * never set stays null.
 */
package dev.obvivan.practice.config;

import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;

@Getter
public class ItemConfig {

    @JsonProperty("NAME")
    private String name;

    @JsonProperty("MATERIAL")
    private String material;

    /**
     * Boxed so a missing key reads as null rather than zero.
     */
    @JsonProperty("AMOUNT")
    private Integer amount;

    @JsonProperty("DURABILITY")
    private Integer durability;

    @JsonProperty("LORE")
    private List<String> lore;

    @JsonProperty("FLAGS")
    private List<String> flags;

    @JsonProperty("ENCHANTMENTS")
    private List<String> enchantments;


    public static ItemConfig of(final String material) {
        return new ItemConfig().material(material);
    }

    public ItemConfig name(final String name) {
        this.name = name;
        return this;
    }

    public ItemConfig material(final String material) {
        this.material = material;
        return this;
    }

    public ItemConfig amount(final int amount) {
        this.amount = amount;
        return this;
    }

    public ItemConfig durability(final int durability) {
        this.durability = durability;
        return this;
    }

    public ItemConfig lore(final String... lore) {
        // List.of gives an unmodifiable list, empty when called with no arguments, and throws
        // NullPointerException on any null element; flags and enchantments behave the same.
        this.lore = List.of(lore);
        return this;
    }

    public ItemConfig flags(final String... flags) {
        this.flags = List.of(flags);
        return this;
    }

    public ItemConfig enchantments(final String... enchantments) {
        this.enchantments = List.of(enchantments);
        return this;
    }

}
