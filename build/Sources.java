import java.io.IOException;
import java.nio.file.*;
import java.util.*;

/** Lays the sources that are in the build into one folder: every file under each source root,
 *  less the files that the pom lists as not yet in the build.
 *  Run with: java Sources.java OUTDIR "EXCLUDED (whitespace-separated, relative to src/main/java)" ROOT... */
public class Sources {
  public static void main(String[] a) throws IOException {
    Path out = Paths.get(a[0]);
    Set<String> excluded = new HashSet<>(Arrays.asList(a[1].trim().split("\\s+")));
    if (Files.exists(out)) {
      try (var s = Files.walk(out)) {
        s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
      }
    }
    int copied = 0;
    for (int i = 2; i < a.length; i++) {
      Path root = Paths.get(a[i]);
      if (!Files.isDirectory(root)) continue;
      try (var s = Files.walk(root)) {
        for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
          String rel = root.relativize(p).toString().replace('\\', '/');
          if (excluded.contains(rel)) continue;
          Path t = out.resolve(rel);
          Files.createDirectories(t.getParent());
          Files.copy(p, t);
          copied++;
        }
      }
    }
    System.out.println("Sources: " + copied + " files in the build, " + excluded.size() + " left out");
  }
}
