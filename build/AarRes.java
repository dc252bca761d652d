/*
 * Extracts the res/ entries of every .aar in one folder into a work folder, rewriting each XML
 * file on the way. It orders the libraries by rank so that one aapt package command takes the
 * app's res first and then each library's res as its own -S folder. The package named in each
 * library's manifest joins the extra packages, so aapt writes an R.java for it too. Once aapt
 * succeeds, the R.java files gain a navigation class, and the Robolectric config is written with
 * absolute paths.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/** Compiles the app's res/ together with the res/ of every AAR (three rewrites that Debian's aapt v1
 *  needs) into R.java for each package and a resource package, and writes the
 *  test_config.properties that Robolectric reads.
 *  Run with: java AarRes.java AARDIR WORKDIR MANIFEST APPRES RDIR APFILE TESTCONFIGDIR EXTRAPACKAGES */
public class AarRes {
  /**
   * Library names by priority: rank returns the index here, 100 for a name not listed and 1000 for
   * core, so unlisted libraries follow these and core comes last.
   */
  static final List<String> ORDER = List.of("material", "appcompat-resources", "appcompat", "constraintlayout",
      "recyclerview", "viewpager2", "fragment", "activity", "coordinatorlayout", "transition", "drawerlayout", "cardview");

  public static void main(String[] a) throws Exception {
    Path aars = Paths.get(a[0]), work = Paths.get(a[1]);
    String manifest = a[2], appRes = stageNavigation(Paths.get(a[3]), work.resolve("app-res")), rDir = a[4], apFile = a[5];
    Path testConfig = Paths.get(a[6]);
    Set<String> packages = new LinkedHashSet<>(Arrays.asList(a[7].split(":")));
    List<Path> all = new ArrayList<>();
    // Sorting by path first keeps the order within one rank alphabetical, since List.sort is
    // stable.
    try (var s = Files.list(aars)) { s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(all::add); }
    all.sort(Comparator.comparingInt(AarRes::rank));
    // The app's res is the first -S; each library's res is appended after it in rank order.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest, "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", rDir, "-F", apFile, "-S", appRes));
    for (Path aar : all) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path res = work.resolve(name).resolve("res");
      boolean any = false;
      String pkg = null;
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (var e : Collections.list(z.entries())) {
          String n = e.getName();
          if (n.equals("AndroidManifest.xml")) {
            // This is a text match, not an XML parse: the first package="..." attribute found
            // wins.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
            if (m.find()) pkg = m.group(1);
          }
          if (!n.startsWith("res/") || e.isDirectory()) continue;
          Path t = work.resolve(name).resolve(n);
          Files.createDirectories(t.getParent());
          byte[] b = z.getInputStream(e).readAllBytes();
          // Only XML goes through rewrite; images and other binary entries are copied byte for
          // byte.
          if (n.endsWith(".xml")) b = rewrite(n, new String(b, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
          Files.write(t, b);
          any = true;
        }
      }
      // A library joins the command only when it yielded at least one res file and its manifest
      // named a package.
      if (any && pkg != null) { cmd.add("-S"); cmd.add(res.toString()); packages.add(pkg); }
    }
    packages.remove("");
    cmd.add("--extra-packages"); cmd.add(String.join(":", packages));
    Files.createDirectories(Paths.get(rDir));
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    // A failing aapt stops the run before R.java is patched or the properties file is written.
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    addNavigationClass(Paths.get(rDir), Paths.get(appRes, "xml"));
    Path props = testConfig.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(props.getParent());
    Files.writeString(props, "android_merged_manifest=" + Paths.get(manifest).toAbsolutePath() + "\n"
        + "android_resource_apk=" + Paths.get(apFile).toAbsolutePath() + "\n"
        + "android_custom_package=" + manifestPackage(manifest) + "\n");
    System.out.println("AarRes: " + packages.size() + " extra R packages");
  }

  /** Debian's aapt v1 knows no res/navigation: the graphs go in as res/xml (NavInflater reads any
   *  XML resource), "@navigation/" references become "@xml/", and addNavigationClass gives each R a
   *  navigation class with the same ids. Returns the staged copy of the app's res. */
  static String stageNavigation(Path res, Path staged) throws IOException {
    // Without a navigation folder, the app's res is used in place and nothing is staged.
    if (!Files.isDirectory(res.resolve("navigation"))) return res.toString();
    if (Files.exists(staged)) try (var s = Files.walk(staged)) { s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
    try (var s = Files.walk(res)) {
      for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        Path rel = res.relativize(f);
        if (rel.getName(0).toString().equals("navigation")) rel = Paths.get("xml", NAV_PREFIX + rel.getFileName());
        Path t = staged.resolve(rel);
        Files.createDirectories(t.getParent());
        // Only references that open a quoted value are rewritten, so "@navigation/main_graph
        // becomes "@xml/navigation_main_graph, matching the staged file name.
        if (f.toString().endsWith(".xml")) Files.writeString(t, Files.readString(f).replace("\"@navigation/", "\"@xml/" + NAV_PREFIX));
        else Files.copy(f, t);
      }
    }
    return staged.toString();
  }

  static final String NAV_PREFIX = "navigation_";

  static void addNavigationClass(Path rDir, Path xmlDir) throws IOException {
    if (!Files.isDirectory(xmlDir)) return;
    List<String> names = new ArrayList<>();
    try (var s = Files.list(xmlDir)) { s.map(p -> p.getFileName().toString()).filter(n -> n.startsWith(NAV_PREFIX)).forEach(n -> names.add(n.replaceFirst("\\.xml$", ""))); }
    if (names.isEmpty()) return;
    try (var s = Files.walk(rDir)) {
      for (Path r : (Iterable<Path>) s.filter(f -> f.getFileName().toString().equals("R.java"))::iterator) {
        String text = Files.readString(r);
        StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
        for (String n : names) {
          // Finds the id aapt gave the staged file. For example, int
          // navigation_main_graph=0x7f0f0001; yields main_graph=0x7f0f0001 in the navigation
          // class.
          Matcher m = Pattern.compile("public static (?:final )?int " + n + "=(0x[0-9a-f]+);").matcher(text);
          if (m.find()) nav.append("        public static final int ").append(n.substring(NAV_PREFIX.length())).append("=").append(m.group(1)).append(";\n");
        }
        // The class goes in before the last closing brace, inside the outer R class. It is added
        // even when no name matched.
        int end = text.lastIndexOf('}');
        Files.writeString(r, text.substring(0, end) + nav + "    }\n" + text.substring(end));
      }
    }
  }

  static int rank(Path aar) {
    // Strips a version suffix that starts with a digit and may carry one more part.
    // appcompat-1.6.1.aar gives appcompat (rank 2), fragment-1.5.0-alpha01.aar gives fragment, and
    // appcompat-resources-1.6.1.aar keeps -resources.
    String n = aar.getFileName().toString().replaceFirst("-[0-9][^-]*(-[a-z0-9]+)?\\.aar$", "");
    int i = ORDER.indexOf(n);
    if (n.equals("core")) return 1000;
    return i >= 0 ? i : 100;
  }

  static String rewrite(String name, String text) {
    if (name.startsWith("res/values")) {
      text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
      // This line and the next drop the format of android: attributes, whether format comes before
      // or after the name.
      text = text.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
      text = text.replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1");
      return text;
    }
    if (name.startsWith("res/raw")) return text;
    // Other XML, such as layouts, has each @id/ reference turned into @+id/, so an id is declared
    // wherever it is used.
    return text.replace("\"@id/", "\"@+id/");
  }

  static String manifestPackage(String manifest) throws IOException {
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(Paths.get(manifest)));
    // Returns an empty string when the manifest has no package attribute; it is written to the
    // config as is.
    return m.find() ? m.group(1) : "";
  }
}
