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
import dev.obvivan.practice.dependencies.configura.feature.comment.CommentFeature;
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
    public static String describeFailureDummy() {
        return null;
    }
}
