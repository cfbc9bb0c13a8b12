/*
 * Tests PracticeConfig.load on a temporary folder without a server. The first load writes the
 * default files. A second load after hand edits must keep the edited values, put removed keys back
 * in place, and not bring back entries deleted from maps. edit asserts that the text to replace is
 * present, so a change in the defaults fails the test instead of silently editing nothing.
 */
package dev.obvivan.practice.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PracticeConfigTest {

    @TempDir
    Path dir;

    private String edit(String file, String from, String to) throws IOException {
        Path path = dir.resolve(file);
        String text = Files.readString(path);
        assertTrue(text.contains(from), from);
        Files.writeString(path, text.replace(from, to));
        return text;
    }

    @Test
    void secondLoadKeepsEditsRestoresKeysAndOmitsDeletedEntries() throws IOException {
        PracticeConfig.load(dir);
        String config = Files.readString(dir.resolve("config.yml"));
        assertTrue(config.startsWith("CONFIG-VERSION: 1\n"), "the schema version is recorded");
        assertTrue(config.contains("# MariaDB database settings.\n# MySQL is also supported if preferred.\nMARIADB-DATABASE:"), "comments above keys");

        edit("config.yml", "    PORT: 3306\n", "    PORT: 4406\n");
        edit("config.yml", "    HOST: localhost\n", "");
        String groups = Files.readString(dir.resolve("groups.yml"));
        // The cut runs from the PREMIUM key up to SUPREME, removing PREMIUM and anything between
        // the two.
        Files.writeString(dir.resolve("groups.yml"), groups.substring(0, groups.indexOf("  PREMIUM:"))
                + groups.substring(groups.indexOf("  SUPREME:")));
        // Renaming the key amounts to deleting RECRUIT and adding ROOKIE to the map.
        edit("divisions.yml", "RECRUIT:", "ROOKIE:");

        PracticeConfig.load(dir);
        assertEquals(4406, PracticeConfig.settings().getMariadbDatabase().getConnection().getPort());
        assertEquals("localhost", PracticeConfig.settings().getMariadbDatabase().getConnection().getHost());
        // The deleted group stays deleted, and the others keep their file order.
        assertEquals(List.of("DEFAULT", "SUPREME", "STAFF", "ADMIN"), List.copyOf(PracticeConfig.groups().getGroups().keySet()));
        assertTrue(PracticeConfig.divisions().getDivisions().containsKey("ROOKIE"));
        assertFalse(PracticeConfig.divisions().getDivisions().containsKey("RECRUIT"), "an OMIT map gets no deleted entry back");
        assertTrue(Files.readString(dir.resolve("config.yml")).startsWith("CONFIG-VERSION: 1\n"));
        // HOST is written back directly above the edited PORT.
        assertTrue(Files.readString(dir.resolve("config.yml")).contains("    HOST: localhost\n    PORT: 4406\n"), "restored in place");
    }

    @Test
    void invalidYamlNamesTheFile() throws IOException {
        PracticeConfig.load(dir);
        Files.writeString(dir.resolve("sidebar.yml"), "TITLE: [unclosed\n");
        // The YAML error comes back as IllegalStateException whose message starts with the bad
        // file's name.
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> PracticeConfig.load(dir));
        assertTrue(error.getMessage().startsWith("sidebar.yml is not valid YAML"), error.getMessage());
    }
}
