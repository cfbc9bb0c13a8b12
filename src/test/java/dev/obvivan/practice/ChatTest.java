package dev.obvivan.practice;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class ChatTest extends ServerTest {

    @Test
    void serverFormatWithDivisionAndGroupFormatOverridingIt() throws IOException {
        // DEFAULT loses its CHAT-FORMAT line (the server format then), ADMIN gets its own.
        String groups = read("groups.yml").replaceFirst("    CHAT-FORMAT: .*\n", "");
        Files.writeString(data("groups.yml"), groups.substring(0, groups.indexOf("  ADMIN:"))
                + groups.substring(groups.indexOf("  ADMIN:")).replaceFirst("CHAT-FORMAT: .*", "CHAT-FORMAT: \"[A] %%division%% %%player%% » %%message%%\""));
        restart();
        List<String> out = run("join alice op", "join bob", "chat bob hi <red>you", "chat alice hello",
                "cmd alice practice nametag name bob <red>~%player%", "chat bob again");
        has(out, "[to alice] Recruit | bob: hi <red>you", "[to bob] [A] Recruit [Admin] alice » hello", "[to alice] Recruit | ~bob: again");
    }

    @Test
    void isolatedFightChatReachesItsFightersAndSpectatorsOnly() throws IOException {
        Files.createDirectories(data("ladders"));
        Files.createDirectories(data("arenas"));
        Files.writeString(data("ladders/nodebuff.yml"), "name: NoDebuff\ntype: BASIC\nenabled: true\n");
        Files.writeString(data("arenas/pit.yml"), "name: Pit\ntype: FFA\nenabled: true\nladders: [NoDebuff]\n"
                + "corner: {'1': {world: world, x: 0, y: 60, z: 0}, '2': {world: world, x: 40, y: 90, z: 40}}\n"
                + "ffa-positions: [{world: world, x: 10, y: 65, z: 10}]\n");
        restart();
        List<String> out = run("join erin", "join carol", "join dave", "cmd erin ffa join Pit", "click erin 0", "cmd carol ffa spectate Pit",
                "chat erin fight", "chat dave lobby");
        has(out, "[to erin] R | erin: fight", "[to carol] R | erin: fight", "[to carol] R | dave: lobby", "[to dave] R | dave: lobby");
        assertFalse(out.contains("[to dave] R | erin: fight") || out.contains("[to erin] R | dave: lobby"), out.toString());
    }

    @Test
    void staffShortcutReachesStaffOnly() {
        List<String> out = run("join alice op", "join bob", "chat alice #staff only", "chat bob #no staff");
        has(out, "[to alice] [StaffChat] alice: staff only", "[to alice] R | bob: #no staff", "[to bob] R | bob: #no staff");
        assertFalse(out.contains("[to bob] [StaffChat] alice: staff only"), out.toString());
    }
}
