/*
 * Defines the division ladder as a tree of configuration objects that Jackson-annotated fields map
 * to and from keys such as REQUIRE and DIVISIONS. A DivisionConfig holds two global switches in
 * Require and a map of named Division entries. Each Division pairs display Data (a Name, a color,
 * an icon and optional weight and icon damage) with numeric Requirements (experience, wins, elo).
 * When nothing replaces them, field initializers fill in 24 default rungs from recruit to master.
 * Those defaults are built by parallel static factories on Division, Data, Name and Requirements
 * that share one method name per rung; the objects only hold values and expose them through Lombok
 * getters.
 */
package dev.obvivan.practice.config.division;

import dev.obvivan.practice.dependencies.configura.annotation.merge.Merge;
import dev.obvivan.practice.dependencies.configura.feature.comment.api.annotation.Comment;
import dev.obvivan.practice.dependencies.configura.type.merge.MissingEntries;
import dev.obvivan.practice.dependencies.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Getter;

@Getter
public class DivisionConfig {

    /**
     * Each DivisionConfig starts with its own fresh Require whose WINS and ELO switches are both
     * true. A file that leaves out REQUIRE keeps both at true, because the initializer runs in the
     * no-argument constructor before any read value is applied.
     */
    @Comment({
            "You can only create maximum 28 divisions. Anything above that the server is going to ignore.",
            "Placeholders: %division%, %division_short%, %division_weight%",
            "if both are false wins will be set to true in the backend"
    })
    @JsonProperty("REQUIRE")
    private Require require = new Require();

    @Merge(missingEntries = MissingEntries.OMIT)
    @JsonProperty("DIVISIONS")
    private Map<String, Division> divisions = defaultDivisions();

    /**
     * Builds the 24 default rungs in a LinkedHashMap so that iteration follows insertion order,
     * lowest thresholds first: RECRUIT needs 0 elo and MASTER needs 2500. A plain HashMap would
     * lose that order for any code that walks the map. Every call returns new objects, because
     * each factory it calls allocates with new.
     */
    private static Map<String, Division> defaultDivisions() {
        Map<String, Division> values = new LinkedHashMap<>();
        // Each key is paired with the Division factory of the same rung. The key is only an
        // identifier: renaming it here does not change the Name text stored in the entry.
        values.put("RECRUIT", Division.recruit());
        values.put("SILVER1", Division.silver1());
        values.put("SILVER2", Division.silver2());
        values.put("SILVER3", Division.silver3());
        values.put("SILVER4", Division.silver4());
        values.put("SILVER5", Division.silver5());
        values.put("GOLD1", Division.gold1());
        values.put("GOLD2", Division.gold2());
        values.put("GOLD3", Division.gold3());
        values.put("GOLD4", Division.gold4());
        values.put("GOLD5", Division.gold5());
        values.put("PLATINUM1", Division.platinum1());
        values.put("PLATINUM2", Division.platinum2());
        values.put("PLATINUM3", Division.platinum3());
        values.put("EMERALD1", Division.emerald1());
        values.put("EMERALD2", Division.emerald2());
        values.put("EMERALD3", Division.emerald3());
        values.put("DIAMOND1", Division.diamond1());
        values.put("DIAMOND2", Division.diamond2());
        values.put("DIAMOND3", Division.diamond3());
        values.put("SAPPHIRE1", Division.sapphire1());
        values.put("SAPPHIRE2", Division.sapphire2());
        values.put("SAPPHIRE3", Division.sapphire3());
        // MASTER is put last, so it is the final entry in iteration order and carries the largest
        // thresholds in the map.
        values.put("MASTER", Division.master());
        return values;
    }

    /**
     * Static nested, so Jackson can build it through its implicit no-argument constructor without
     * an enclosing DivisionConfig; Division, Data, Name and Requirements are static for the same
     * reason.
     */
    public static class Require {

        /**
         * A primitive boolean, so it always has a value; for a boolean field Lombok names the
         * getter isWins() rather than getWins().
         */
        @Getter
        @JsonProperty("WINS")
        private boolean wins = true;

        /**
         * Also primitive and true by default, read through isElo().
         */
        @Getter
        @Comment("depends on the global elo")
        @JsonProperty("ELO")
        private boolean elo = true;
    }

    /**
     * Pairs one rung's presentation Data with its Requirements. Neither field has an initializer,
     * so a Division created outside the factories below or by deserialization starts with both
     * null.
     */
    public static class Division {

        /**
         * Null when a file entry leaves out DATA, since the field has no default of its own.
         */
        @Getter
        @JsonProperty("DATA")
        private Data data;

        /**
         * Null when a file entry leaves out REQUIREMENTS, for the same reason as data.
         */
        @Getter
        @JsonProperty("REQUIREMENTS")
        private Requirements requirements;

        /**
         * The factories are package-private and static, so only code in this package can build
         * defaults. Each one calls the Data and Requirements factory of the same name. Adding a
         * rung therefore needs a matching method in Division, Data, Name and Requirements, plus a
         * put in defaultDivisions().
         */
        static Division recruit() {
            Division value = new Division();
            value.data = Data.recruit();
            value.requirements = Requirements.recruit();
            return value;
        }

        /**
         * Same pattern as recruit(): a fresh Division per call, so a caller may change the result
         * without touching any other entry.
         */
        static Division silver1() {
            Division value = new Division();
            value.data = Data.silver1();
            value.requirements = Requirements.silver1();
            return value;
        }

        static Division silver2() {
            Division value = new Division();
            value.data = Data.silver2();
            value.requirements = Requirements.silver2();
            return value;
        }

        static Division silver3() {
            Division value = new Division();
            value.data = Data.silver3();
            value.requirements = Requirements.silver3();
            return value;
        }

        static Division silver4() {
            Division value = new Division();
            value.data = Data.silver4();
            value.requirements = Requirements.silver4();
            return value;
        }

        static Division silver5() {
            Division value = new Division();
            value.data = Data.silver5();
            value.requirements = Requirements.silver5();
            return value;
        }

        /**
         * gold1() through gold5() pull only from the gold-named factories. Pairing a name with the
         * wrong factory would give a rung another rung's text or thresholds without any error.
         */
        static Division gold1() {
            Division value = new Division();
            value.data = Data.gold1();
            value.requirements = Requirements.gold1();
            return value;
        }

        static Division gold2() {
            Division value = new Division();
            value.data = Data.gold2();
            value.requirements = Requirements.gold2();
            return value;
        }

        static Division gold3() {
            Division value = new Division();
            value.data = Data.gold3();
            value.requirements = Requirements.gold3();
            return value;
        }

        static Division gold4() {
            Division value = new Division();
            value.data = Data.gold4();
            value.requirements = Requirements.gold4();
            return value;
        }

        static Division gold5() {
            Division value = new Division();
            value.data = Data.gold5();
            value.requirements = Requirements.gold5();
            return value;
        }

        /**
         * Platinum has three rungs, like emerald, diamond and sapphire below, against five for
         * silver and gold.
         */
        static Division platinum1() {
            Division value = new Division();
            value.data = Data.platinum1();
            value.requirements = Requirements.platinum1();
            return value;
        }

        static Division platinum2() {
            Division value = new Division();
            value.data = Data.platinum2();
            value.requirements = Requirements.platinum2();
            return value;
        }

        static Division platinum3() {
            Division value = new Division();
            value.data = Data.platinum3();
            value.requirements = Requirements.platinum3();
            return value;
        }

        static Division emerald1() {
            Division value = new Division();
            value.data = Data.emerald1();
            value.requirements = Requirements.emerald1();
            return value;
        }

        static Division emerald2() {
            Division value = new Division();
            value.data = Data.emerald2();
            value.requirements = Requirements.emerald2();
            return value;
        }

        static Division emerald3() {
            Division value = new Division();
            value.data = Data.emerald3();
            value.requirements = Requirements.emerald3();
            return value;
        }

        static Division diamond1() {
            Division value = new Division();
            value.data = Data.diamond1();
            value.requirements = Requirements.diamond1();
            return value;
        }

        static Division diamond2() {
            Division value = new Division();
            value.data = Data.diamond2();
            value.requirements = Requirements.diamond2();
            return value;
        }

        static Division diamond3() {
            Division value = new Division();
            value.data = Data.diamond3();
            value.requirements = Requirements.diamond3();
            return value;
        }

        static Division sapphire1() {
            Division value = new Division();
            value.data = Data.sapphire1();
            value.requirements = Requirements.sapphire1();
            return value;
        }

        static Division sapphire2() {
            Division value = new Division();
            value.data = Data.sapphire2();
            value.requirements = Requirements.sapphire2();
            return value;
        }

        static Division sapphire3() {
            Division value = new Division();
            value.data = Data.sapphire3();
            value.requirements = Requirements.sapphire3();
            return value;
        }

        /**
         * Builds the top rung; defaultDivisions() stores it under MASTER.
         */
        static Division master() {
            Division value = new Division();
            value.data = Data.master();
            value.requirements = Requirements.master();
            return value;
        }

        /**
         * Display settings for one rung. weight and iconDamage are boxed Integer rather than int,
         * so they can be null and need a check before unboxing.
         */
        public static class Data {

            /**
             * Nested object under the NAME key holding the full and short display strings.
             */
            @Getter
            @JsonProperty("NAME")
            private Name name;

            /**
             * Held as a tag-style string such as <gray>; nothing in this class checks that the tag
             * is valid.
             */
            @Getter
            @JsonProperty("COLOR")
            private String color;

            /**
             * Stored as a material name string, for example IRON_INGOT. It is not resolved to a
             * material here, so this class accepts a misspelled name.
             */
            @Getter
            @JsonProperty("ICON-MATERIAL")
            private String iconMaterial;

            /**
             * Among the defaults only recruit() sets this (to 1), so the other 23 default rungs
             * return null from getWeight() unless a file supplies a value.
             */
            @Getter
            @JsonProperty("WEIGHT")
            private Integer weight;

            /**
             * Same nullability as weight: recruit() sets 0 and every other default leaves it null.
             */
            @Getter
            @Comment("Optional damage value of the icon item.")
            @JsonProperty("ICON-DAMAGE")
            private Integer iconDamage;

            /**
             * The only Data default that fills all five fields: besides name, color and icon it
             * sets weight 1 and iconDamage 0.
             */
            static Data recruit() {
                Data value = new Data();
                value.name = Name.recruit();
                value.color = "<gray>";
                value.iconMaterial = "IRON_INGOT";
                value.weight = 1;
                value.iconDamage = 0;
                return value;
            }

            /**
             * The silver rungs share color <gray> and icon IRON_INGOT with recruit, so they differ
             * from it only by Name and by leaving weight and iconDamage unset.
             */
            static Data silver1() {
                Data value = new Data();
                value.name = Name.silver1();
                value.color = "<gray>";
                value.iconMaterial = "IRON_INGOT";
                return value;
            }

            static Data silver2() {
                Data value = new Data();
                value.name = Name.silver2();
                value.color = "<gray>";
                value.iconMaterial = "IRON_INGOT";
                return value;
            }

            static Data silver3() {
                Data value = new Data();
                value.name = Name.silver3();
                value.color = "<gray>";
                value.iconMaterial = "IRON_INGOT";
                return value;
            }

            static Data silver4() {
                Data value = new Data();
                value.name = Name.silver4();
                value.color = "<gray>";
                value.iconMaterial = "IRON_INGOT";
                return value;
            }

            static Data silver5() {
                Data value = new Data();
                value.name = Name.silver5();
                value.color = "<gray>";
                value.iconMaterial = "IRON_INGOT";
                return value;
            }

            /**
             * The gold rungs switch to <gold> and GOLD_INGOT, and all five gold factories set that
             * same pair.
             */
            static Data gold1() {
                Data value = new Data();
                value.name = Name.gold1();
                value.color = "<gold>";
                value.iconMaterial = "GOLD_INGOT";
                return value;
            }

            static Data gold2() {
                Data value = new Data();
                value.name = Name.gold2();
                value.color = "<gold>";
                value.iconMaterial = "GOLD_INGOT";
                return value;
            }

            static Data gold3() {
                Data value = new Data();
                value.name = Name.gold3();
                value.color = "<gold>";
                value.iconMaterial = "GOLD_INGOT";
                return value;
            }

            static Data gold4() {
                Data value = new Data();
                value.name = Name.gold4();
                value.color = "<gold>";
                value.iconMaterial = "GOLD_INGOT";
                return value;
            }

            static Data gold5() {
                Data value = new Data();
                value.name = Name.gold5();
                value.color = "<gold>";
                value.iconMaterial = "GOLD_INGOT";
                return value;
            }

            /**
             * The three platinum rungs use <dark_aqua> with QUARTZ.
             */
            static Data platinum1() {
                Data value = new Data();
                value.name = Name.platinum1();
                value.color = "<dark_aqua>";
                value.iconMaterial = "QUARTZ";
                return value;
            }

            static Data platinum2() {
                Data value = new Data();
                value.name = Name.platinum2();
                value.color = "<dark_aqua>";
                value.iconMaterial = "QUARTZ";
                return value;
            }

            static Data platinum3() {
                Data value = new Data();
                value.name = Name.platinum3();
                value.color = "<dark_aqua>";
                value.iconMaterial = "QUARTZ";
                return value;
            }

            /**
             * The three emerald rungs use <green> with EMERALD.
             */
            static Data emerald1() {
                Data value = new Data();
                value.name = Name.emerald1();
                value.color = "<green>";
                value.iconMaterial = "EMERALD";
                return value;
            }

            static Data emerald2() {
                Data value = new Data();
                value.name = Name.emerald2();
                value.color = "<green>";
                value.iconMaterial = "EMERALD";
                return value;
            }

            static Data emerald3() {
                Data value = new Data();
                value.name = Name.emerald3();
                value.color = "<green>";
                value.iconMaterial = "EMERALD";
                return value;
            }

            /**
             * The three diamond rungs use <aqua> with DIAMOND.
             */
            static Data diamond1() {
                Data value = new Data();
                value.name = Name.diamond1();
                value.color = "<aqua>";
                value.iconMaterial = "DIAMOND";
                return value;
            }

            static Data diamond2() {
                Data value = new Data();
                value.name = Name.diamond2();
                value.color = "<aqua>";
                value.iconMaterial = "DIAMOND";
                return value;
            }

            static Data diamond3() {
                Data value = new Data();
                value.name = Name.diamond3();
                value.color = "<aqua>";
                value.iconMaterial = "DIAMOND";
                return value;
            }

            /**
             * The three sapphire rungs use <blue> with LAPIS_LAZULI.
             */
            static Data sapphire1() {
                Data value = new Data();
                value.name = Name.sapphire1();
                value.color = "<blue>";
                value.iconMaterial = "LAPIS_LAZULI";
                return value;
            }

            static Data sapphire2() {
                Data value = new Data();
                value.name = Name.sapphire2();
                value.color = "<blue>";
                value.iconMaterial = "LAPIS_LAZULI";
                return value;
            }

            static Data sapphire3() {
                Data value = new Data();
                value.name = Name.sapphire3();
                value.color = "<blue>";
                value.iconMaterial = "LAPIS_LAZULI";
                return value;
            }

            /**
             * Master alone uses <red> and BLAZE_POWDER; no other default shares either value.
             */
            static Data master() {
                Data value = new Data();
                value.name = Name.master();
                value.color = "<red>";
                value.iconMaterial = "BLAZE_POWDER";
                return value;
            }

            /**
             * Holds the full and short display text of one rung. Every default string begins with
             * the literal %color% token, which this class stores as plain text and does not
             * replace.
             */
            public static class Name {

                @Getter
                @JsonProperty("FULL")
                private String full;

                /**
                 * Named shortValue because short is a Java keyword. The JSON key is still SHORT,
                 * and Lombok's getter is getShortValue().
                 */
                @Getter
                @JsonProperty("SHORT")
                private String shortValue;

                /**
                 * Recruit and master use a letter as short text (R and M); every tiered rung uses
                 * only a Roman numeral.
                 */
                static Name recruit() {
                    Name value = new Name();
                    value.full = "%color%Recruit";
                    value.shortValue = "%color%R";
                    return value;
                }

                static Name silver1() {
                    Name value = new Name();
                    value.full = "%color%Silver I";
                    value.shortValue = "%color%I";
                    return value;
                }

                static Name silver2() {
                    Name value = new Name();
                    value.full = "%color%Silver II";
                    value.shortValue = "%color%II";
                    return value;
                }

                static Name silver3() {
                    Name value = new Name();
                    value.full = "%color%Silver III";
                    value.shortValue = "%color%III";
                    return value;
                }

                static Name silver4() {
                    Name value = new Name();
                    value.full = "%color%Silver IV";
                    value.shortValue = "%color%IV";
                    return value;
                }

                static Name silver5() {
                    Name value = new Name();
                    value.full = "%color%Silver V";
                    value.shortValue = "%color%V";
                    return value;
                }

                static Name gold1() {
                    Name value = new Name();
                    value.full = "%color%Gold I";
                    value.shortValue = "%color%I";
                    return value;
                }

                static Name gold2() {
                    Name value = new Name();
                    value.full = "%color%Gold II";
                    value.shortValue = "%color%II";
                    return value;
                }

                static Name gold3() {
                    Name value = new Name();
                    value.full = "%color%Gold III";
                    value.shortValue = "%color%III";
                    return value;
                }

                static Name gold4() {
                    Name value = new Name();
                    value.full = "%color%Gold IV";
                    value.shortValue = "%color%IV";
                    return value;
                }

                static Name gold5() {
                    Name value = new Name();
                    value.full = "%color%Gold V";
                    value.shortValue = "%color%V";
                    return value;
                }

                /**
                 * Platinum, emerald, diamond and sapphire names stop at III, matching the three
                 * keys each tier has in defaultDivisions().
                 */
                static Name platinum1() {
                    Name value = new Name();
                    value.full = "%color%Platinum I";
                    value.shortValue = "%color%I";
                    return value;
                }

                static Name platinum2() {
                    Name value = new Name();
                    value.full = "%color%Platinum II";
                    value.shortValue = "%color%II";
                    return value;
                }

                static Name platinum3() {
                    Name value = new Name();
                    value.full = "%color%Platinum III";
                    value.shortValue = "%color%III";
                    return value;
                }

                static Name emerald1() {
                    Name value = new Name();
                    value.full = "%color%Emerald I";
                    value.shortValue = "%color%I";
                    return value;
                }

                static Name emerald2() {
                    Name value = new Name();
                    value.full = "%color%Emerald II";
                    value.shortValue = "%color%II";
                    return value;
                }

                static Name emerald3() {
                    Name value = new Name();
                    value.full = "%color%Emerald III";
                    value.shortValue = "%color%III";
                    return value;
                }

                static Name diamond1() {
                    Name value = new Name();
                    value.full = "%color%Diamond I";
                    value.shortValue = "%color%I";
                    return value;
                }

                static Name diamond2() {
                    Name value = new Name();
                    value.full = "%color%Diamond II";
                    value.shortValue = "%color%II";
                    return value;
                }

                static Name diamond3() {
                    Name value = new Name();
                    value.full = "%color%Diamond III";
                    value.shortValue = "%color%III";
                    return value;
                }

                static Name sapphire1() {
                    Name value = new Name();
                    value.full = "%color%Sapphire I";
                    value.shortValue = "%color%I";
                    return value;
                }

                static Name sapphire2() {
                    Name value = new Name();
                    value.full = "%color%Sapphire II";
                    value.shortValue = "%color%II";
                    return value;
                }

                static Name sapphire3() {
                    Name value = new Name();
                    value.full = "%color%Sapphire III";
                    value.shortValue = "%color%III";
                    return value;
                }

                /**
                 * The full and short forms follow the same %color% prefix rule, with M as the
                 * short letter.
                 */
                static Name master() {
                    Name value = new Name();
                    value.full = "%color%Master";
                    value.shortValue = "%color%M";
                    return value;
                }
            }
        }

        /**
         * Numeric thresholds for one rung, all boxed Integer. Every default factory sets all
         * three, so none of the 24 default entries has a null threshold; entries read from a file
         * may still leave some unset.
         */
        public static class Requirements {

            /**
             * Across every default, experience equals wins times 100; for example gold3 has 110
             * wins and 11_000 experience.
             */
            @Getter
            @JsonProperty("EXPERIENCE")
            private Integer experience;

            @Getter
            @JsonProperty("WINS")
            private Integer wins;

            /**
             * Each default sets a whole-number threshold. Between silver1 and sapphire3 it rises
             * by exactly 50 per rung, from 1050 to 2100.
             */
            @Getter
            @JsonProperty("ELO")
            private Integer elo;

            /**
             * Recruit is the zero floor: 0 experience, 0 wins and 0 elo.
             */
            static Requirements recruit() {
                Requirements value = new Requirements();
                value.experience = 0;
                value.wins = 0;
                value.elo = 0;
                return value;
            }

            /**
             * The first rung above recruit: 10 wins times 100 gives 1000 experience, and elo
             * starts its 50 step at 1050.
             */
            static Requirements silver1() {
                Requirements value = new Requirements();
                value.experience = 1000;
                value.wins = 10;
                value.elo = 1050;
                return value;
            }

            static Requirements silver2() {
                Requirements value = new Requirements();
                value.experience = 2000;
                value.wins = 20;
                value.elo = 1100;
                return value;
            }

            static Requirements silver3() {
                Requirements value = new Requirements();
                value.experience = 3000;
                value.wins = 30;
                value.elo = 1150;
                return value;
            }

            static Requirements silver4() {
                Requirements value = new Requirements();
                value.experience = 4000;
                value.wins = 40;
                value.elo = 1200;
                return value;
            }

            /**
             * Silver wins step by 10 (10, 20, 30, 40, 50), and elo reaches 1250 here.
             */
            static Requirements silver5() {
                Requirements value = new Requirements();
                value.experience = 5000;
                value.wins = 50;
                value.elo = 1250;
                return value;
            }

            /**
             * Gold wins step by 20: from 50 at silver5 to 70 here and up to 150 at gold5. Elo
             * keeps its 50 step, from 1250 to 1300.
             */
            static Requirements gold1() {
                Requirements value = new Requirements();
                value.experience = 7000;
                value.wins = 70;
                value.elo = 1300;
                return value;
            }

            static Requirements gold2() {
                Requirements value = new Requirements();
                value.experience = 9000;
                value.wins = 90;
                value.elo = 1350;
                return value;
            }

            static Requirements gold3() {
                Requirements value = new Requirements();
                value.experience = 11_000;
                value.wins = 110;
                value.elo = 1400;
                return value;
            }

            static Requirements gold4() {
                Requirements value = new Requirements();
                value.experience = 13_000;
                value.wins = 130;
                value.elo = 1450;
                return value;
            }

            static Requirements gold5() {
                Requirements value = new Requirements();
                value.experience = 15_000;
                value.wins = 150;
                value.elo = 1500;
                return value;
            }

            /**
             * Platinum wins step by 30 (180, 210, 240), so experience runs 18_000, 21_000, 24_000.
             */
            static Requirements platinum1() {
                Requirements value = new Requirements();
                value.experience = 18_000;
                value.wins = 180;
                value.elo = 1550;
                return value;
            }

            static Requirements platinum2() {
                Requirements value = new Requirements();
                value.experience = 21_000;
                value.wins = 210;
                value.elo = 1600;
                return value;
            }

            static Requirements platinum3() {
                Requirements value = new Requirements();
                value.experience = 24_000;
                value.wins = 240;
                value.elo = 1650;
                return value;
            }

            /**
             * Emerald wins step by 40 (280, 320, 360), while elo moves from 1650 at platinum3 to
             * 1700 here.
             */
            static Requirements emerald1() {
                Requirements value = new Requirements();
                value.experience = 28_000;
                value.wins = 280;
                value.elo = 1700;
                return value;
            }

            static Requirements emerald2() {
                Requirements value = new Requirements();
                value.experience = 32_000;
                value.wins = 320;
                value.elo = 1750;
                return value;
            }

            static Requirements emerald3() {
                Requirements value = new Requirements();
                value.experience = 36_000;
                value.wins = 360;
                value.elo = 1800;
                return value;
            }

            /**
             * Diamond wins step by 50 (410, 460, 510), and elo covers 1850 to 1950.
             */
            static Requirements diamond1() {
                Requirements value = new Requirements();
                value.experience = 41_000;
                value.wins = 410;
                value.elo = 1850;
                return value;
            }

            static Requirements diamond2() {
                Requirements value = new Requirements();
                value.experience = 46_000;
                value.wins = 460;
                value.elo = 1900;
                return value;
            }

            static Requirements diamond3() {
                Requirements value = new Requirements();
                value.experience = 51_000;
                value.wins = 510;
                value.elo = 1950;
                return value;
            }

            /**
             * Sapphire wins step by 60 (570, 630, 690), and elo reaches 2000 here and 2100 at
             * sapphire3.
             */
            static Requirements sapphire1() {
                Requirements value = new Requirements();
                value.experience = 57_000;
                value.wins = 570;
                value.elo = 2000;
                return value;
            }

            static Requirements sapphire2() {
                Requirements value = new Requirements();
                value.experience = 63_000;
                value.wins = 630;
                value.elo = 2050;
                return value;
            }

            static Requirements sapphire3() {
                Requirements value = new Requirements();
                value.experience = 69_000;
                value.wins = 690;
                value.elo = 2100;
                return value;
            }

            /**
             * Master breaks the steady steps. From sapphire3 it jumps from 690 to 1000 wins, from
             * 69_000 to 100_000 experience, and from 2100 to 2500 elo, a 400 gap instead of 50.
             */
            static Requirements master() {
                Requirements value = new Requirements();
                value.experience = 100_000;
                value.wins = 1000;
                value.elo = 2500;
                return value;
            }
        }
    }
}
