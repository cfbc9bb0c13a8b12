// Stand-in server program: java -jar astralpractice-stubs-1.0.0-server.jar [--papi], run in a folder
// whose plugins/ holds the plug-in jars; console lines on standard input, output on standard output.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws IOException {
        boolean papi = List.of(args).contains("--papi");
        Path work = Path.of("").toAbsolutePath();
        Path pluginDir = work.resolve("plugins");
        List<Path> jars = List.of();
        if (Files.isDirectory(pluginDir)) {
            try (Stream<Path> files = Files.list(pluginDir)) {
                jars = files.filter(f -> f.getFileName().toString().endsWith(".jar")).sorted().toList();
            }
        }
        PrintStream stdout = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        StandInServer server = StandInServer.start(work, jars, Set.of(), papi, stdout::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (server.isRunning() && (line = in.readLine()) != null) {
            server.run(line);
        }
        server.stop();
    }
}
