/*
 * Checks three things: a first boot writes all eight configuration files and makes the API
 * available, stopping withdraws the API, and a later start with a broken groups.yml logs the YAML
 * error and leaves the API unavailable.
 */
package dev.obvivan.practice;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.obvivan.api.AstralPracticeApi;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

    @Test
    void startWritesTheConfigFilesAndStopsOnInvalidYaml() throws IOException {
        for (String file : List.of("config.yml", "language.yml", "guis.yml", "sidebar.yml", "groups.yml",
                "divisions.yml", "inventories.yml", "playerkit.yml")) {
            assertTrue(Files.exists(data(file)), file);
        }
        assertTrue(AstralPracticeApi.isAvailable());

        server.stop();
        assertFalse(AstralPracticeApi.isAvailable());
        // The unclosed flow mapping makes groups.yml invalid YAML.
        Files.writeString(data("groups.yml"), "GROUPS: {\n");
        // The log is cleared so the assertion sees only this start's output.
        log.clear();
        server = start();
        assertTrue(log.stream().anyMatch(line -> line.contains("Could not load the configuration: groups.yml is not valid YAML")), String.valueOf(log));
        assertFalse(AstralPracticeApi.isAvailable());
    }
}
