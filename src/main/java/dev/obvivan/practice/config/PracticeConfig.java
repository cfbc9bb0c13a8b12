package dev.obvivan.practice.config;

import dev.obvivan.practice.config.division.DivisionConfig;
import dev.obvivan.practice.config.group.GroupConfig;
import dev.obvivan.practice.config.gui.GuiConfig;
import dev.obvivan.practice.config.inventory.InventoryConfig;
import dev.obvivan.practice.config.language.LanguageConfig;
import dev.obvivan.practice.config.playerkit.PlayerKitConfig;
import dev.obvivan.practice.config.settings.SettingsConfig;
import dev.obvivan.practice.config.sidebar.SidebarConfig;
import dev.obvivan.practice.dependencies.configura.Configura;
import dev.obvivan.practice.dependencies.configura.common.ConfiguraFeatureRegistry;
import dev.obvivan.practice.dependencies.configura.feature.comment.CommentFeature;
import dev.obvivan.practice.dependencies.configura.type.Format;
import dev.obvivan.practice.dependencies.configura.type.PrimitiveDefaultPolicy;
import dev.obvivan.practice.dependencies.configura.type.UnknownFieldPolicy;
import dev.obvivan.practice.dependencies.strata.MigrationStream;
import dev.obvivan.practice.dependencies.strata.Strata;
import dev.obvivan.practice.dependencies.strata.adapter.configura.ConfigContext;
import dev.obvivan.practice.dependencies.strata.adapter.configura.ConfiguraTarget;
import dev.obvivan.practice.dependencies.strata.adapter.configura.StrataFeature;

import java.nio.file.Path;
import java.util.List;

/**
 * Single entry point for every configuration document of the plugin.
 *
 * <p>This facade migrates the files and loads each one once per startup or reload.
 */
public enum PracticeConfig {
    /**
     * With no constants, the enum only holds static members and can never be instantiated.
     */
    ;

    /**
     * Also listed in FILES, so this file is loaded as a document as well.
     */
    private static final String VERSION_FILE = "config.yml";

    private static final List<String> FILES = List.of(
            "config.yml",
            "language.yml",
            "guis.yml",
            "sidebar.yml",
            "groups.yml",
            "divisions.yml",
            "inventories.yml",
            "playerkit.yml"
    );

    private static Path directory;
    private static Documents documents;

    /**
     * Migrates the files in the given data directory and loads every document.
     */
    public static void load(final Path dataDirectory) {
        final Configura configura = configura();
        // Migration runs first so the documents are read from already migrated files.
        migrate(configura, dataDirectory);
        documents = Documents.load(configura, dataDirectory);
        // Set only after loading succeeds. If migration or loading throws, the previous directory
        // and documents stay in place.
        directory = dataDirectory;
    }

    /**
     * Reloads every document. The files were migrated on load; this only re-reads them.
     */
    public static void reload() {
        documents = Documents.load(configura(), directory);
    }

    public static SettingsConfig settings() {
        return documents.settings();
    }

    public static LanguageConfig language() {
        return documents.language();
    }

    public static GuiConfig guis() {
        return documents.guis();
    }

    public static SidebarConfig sidebar() {
        return documents.sidebar();
    }

    public static GroupConfig groups() {
        return documents.groups();
    }

    public static DivisionConfig divisions() {
        return documents.divisions();
    }

    public static InventoryConfig inventories() {
        return documents.inventories();
    }

    public static PlayerKitConfig playerKit() {
        return documents.playerKit();
    }

    /**
     * YAML documents with comments; keys the model doesn't know are dropped, except the reserved
     * schema version key.
     */
    private static Configura configura() {
        return new Configura(Format.YAML, new ConfiguraFeatureRegistry()
                .add(CommentFeature.defaults())
                .add(new StrataFeature()), UnknownFieldPolicy.DROP, PrimitiveDefaultPolicy.PRESERVE);
    }

    /**
     * The schema version is kept in VERSION_FILE. The plugin has no migration step yet, so this
     * only records the version.
     */
    private static void migrate(final Configura configura, final Path dataDirectory) {
        final MigrationStream<ConfigContext> stream = MigrationStream.empty();
        Strata.migrate(new ConfiguraTarget(configura, dataDirectory, VERSION_FILE), stream);
    }

    /**
     * The loaded roots, one per entry of FILES and in that order.
     */
    private record Documents(SettingsConfig settings, LanguageConfig language, GuiConfig guis, SidebarConfig sidebar,
                             GroupConfig groups, DivisionConfig divisions, InventoryConfig inventories,
                             PlayerKitConfig playerKit) {

        static Documents load(final Configura configura, final Path directory) {
            return new Documents(
                    configura.load(directory.resolve(FILES.get(0)), SettingsConfig.class),
                    configura.load(directory.resolve(FILES.get(1)), LanguageConfig.class),
                    configura.load(directory.resolve(FILES.get(2)), GuiConfig.class),
                    configura.load(directory.resolve(FILES.get(3)), SidebarConfig.class),
                    configura.load(directory.resolve(FILES.get(4)), GroupConfig.class),
                    configura.load(directory.resolve(FILES.get(5)), DivisionConfig.class),
                    configura.load(directory.resolve(FILES.get(6)), InventoryConfig.class),
                    configura.load(directory.resolve(FILES.get(7)), PlayerKitConfig.class));
        }
    }
}
