/*
 * Build step run by exec-maven-plugin (generate-sources) as a single-file Java program:
 *   java build-tools/AndroidResources.java key=value ...
 *
 * It turns the AAR closure that Maven resolved into what javac, kotlinc, aapt and Robolectric need:
 *   1. classes.jar (+ libs/*.jar) of every AAR  -> unpacked into target/classes (test AARs into
 *      target/test-classes), so they are on the compile/test class path without system scope.
 *   2. res/ of every AAR -> copied to target/aapt/res/<aar>/, patched for Debian's old aapt
 *      (Android 10 tools, API 29 framework-res.apk):
 *        - <id name="x"/>                       -> <item type="id" name="x"/>
 *        - <dimen name="x">30%</dimen>           -> <item name="x" type="dimen">30%</item>
 *        - @id/x in layouts etc. (forward references) -> @+id/x
 *        - <macro> definitions                  -> inlined into every @macro/ reference
 *        - duplicate <attr> in a declare-styleable -> dropped; format= on android:X attrs -> dropped
 *        - <attr name="android:X"/> unknown to API 29 in a styleable -> dropped
 *          (the generated library R class re-adds its framework id from the AAR's R.txt)
 *        - android:X="..." XML attribute unknown to API 29 -> app:X if it is lStar, else dropped
 *        - @android:color/X unknown to API 29 (Android 12 system palette) -> #FF808080
 *        - <item name="android:X"> in a style, X unknown to API 29 -> dropped
 *   3. aapt package: app res first, then AAR res dirs in Maven's resolution order (a library
 *      before what it depends on, per branch; with aapt 1 the leftmost -S wins), with
 *      --auto-add-overlay; writes the resource APK that Robolectric loads, the app's R.java and
 *      the final R.txt.
 *   4. an R class for every AAR package, generated from that AAR's R.txt with the final ids
 *      (styleable arrays re-sorted by id), like AGP does; and aapt's R for each extraRPackages=
 *      module whose R class the first commit lacks.
 *   5. com/android/tools/test_config.properties for Robolectric.
 *   6. a check that every hand-written R.java under handWrittenR= holds the ids aapt assigned.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All state is static and shared by the steps that main runs: the options, the framework name set
 * that every patch decision reads, and the counters and notes printed at the end.
 */
public class AndroidResources {
  static Map<String, String> opts = new LinkedHashMap<>();
  /**
   * Holds "type/name" entries from the framework APK dump. It is empty until loadFrameworkNames
   * runs, and known(), and so every XML patch, reads it.
   */
  static Set<String> frameworkRes = new HashSet<>(); // "attr/lStar", "color/white", ...
  /**
   * Counts res files whose text changed in patchXml or had macro references inlined. It is only
   * shown in the summary line.
   */
  static int patchedFiles = 0;
  static List<String> notes = new ArrayList<>();

  /**
   * A required option: a missing key stops the build with an IllegalArgumentException that names
   * it.
   */
  static String opt(String k) {
    String v = opts.get(k);
    if (v == null) throw new IllegalArgumentException("missing option " + k);
    return v;
  }

  /**
   * An argument given as "key=" yields the empty string, not the default.
   */
  static String opt(String k, String def) {
    return opts.getOrDefault(k, def);
  }

  /**
   * name is the file name without ".aar" and pkg comes from the manifest. resDir is null when the
   * AAR had no res/ entries, and rTxt is null when it had no R.txt.
   */
  record Aar(Path file, String name, String pkg, Path resDir, String rTxt) {}

  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    // Each argument splits at its first '=', so values may contain more '='. An argument without
    // '=' makes substring throw. A repeated key replaces the earlier value.
    for (String a : args) {
      int i = a.indexOf('=');
      opts.put(a.substring(0, i), a.substring(i + 1));
    }
    Path work = Paths.get(opt("work"));
    Path classesDir = Paths.get(opt("classes"));
    Path testClassesDir = Paths.get(opt("testClasses"));
    Path genDir = Paths.get(opt("genSources"));
    Path genTestRes = Paths.get(opt("genTestResources"));
    Path manifest = Paths.get(opt("manifest")).toAbsolutePath();
    Path appRes = Paths.get(opt("res"));
    Path assets = Paths.get(opt("assets"));
    String aapt = opt("aapt", "aapt");
    Path framework = Paths.get(opt("framework"));
    // This is checked before anything is deleted, so a missing framework APK leaves earlier
    // outputs in place.
    if (!Files.isRegularFile(framework)) {
      throw new IllegalStateException(framework + " is missing: apt-get install aapt android-framework-res");
    }

    // work and genDir are wiped so that no R classes or res copies from a previous run survive;
    // the classes directories are only created, never wiped.
    deleteTree(work);
    deleteTree(genDir);
    Files.createDirectories(work);
    Files.createDirectories(genDir);
    Files.createDirectories(classesDir);
    Files.createDirectories(testClassesDir);

    // This must run before any AAR is unpacked, because unpackAar patches XML through patchXml,
    // whose decisions all read frameworkRes.
    loadFrameworkNames(aapt, framework, work);
    // With no processors= option, the default path work/none does not exist (work was just
    // recreated), so jetifyJars returns at once.
    jetifyJars(Paths.get(opt("processors", work.resolve("none").toString())));

    // ---- AARs: main (compile+runtime scope) and test scope, in Maven's resolution order.
    //      (The two files come from dependency:build-classpath with includeTypes=aar.)
    List<Aar> mainAars = new ArrayList<>();
    // mainAars keeps Maven's order, which later decides overlay priority and which R.txt wins when
    // AARs share a package.
    for (Path f : readClasspathFile(Paths.get(opt("mainAars")))) {
      mainAars.add(unpackAar(f, work.resolve("res"), classesDir));
    }
    List<Aar> testAars = new ArrayList<>();
    for (Path f : readClasspathFile(Paths.get(opt("testAars")))) {
      // Test AARs add classes to testClassesDir; their res is unpacked and patched under test-res
      // but never passed to aapt2.
      Aar a = unpackAar(f, work.resolve("test-res"), testClassesDir);
      if (a.resDir() != null) notes.add("test AAR " + a.name() + " has resources; they are not linked");
      testAars.add(a);
    }
    // Runs over all main AARs at once because a macro may be defined in one AAR and referenced in
    // another; test AAR res is not included.
    inlineMacros(mainAars);

    // ---- aapt
    Path rScratch = work.resolve("r");
    Files.createDirectories(rScratch);
    Path apk = work.resolve("resources.ap_");
    // aapt2: the hand-written R classes put attr at type 0x04, which aapt 1 refuses ("First type is
    // not attr"). Each res dir is compiled, then linked as overlays: AARs from lowest priority (the
    // end of Maven's order) to highest, the app last, so the last definition wins.
    String aapt2 = opt("aapt2", "aapt2");
    Path compiled = work.resolve("compiled");
    Files.createDirectories(compiled);
    List<String> cmd = new ArrayList<>(List.of(aapt2, "link", "--auto-add-overlay",
        "--manifest", manifest.toString(), "-I", framework.toString(), "-o", apk.toString(),
        "--java", rScratch.toString(), "--output-text-symbols", work.resolve("R.txt").toString()));
    // modules whose R class the first commit doesn't hold get one from aapt, as a library R
    List<String> extraR = new ArrayList<>();
    // Accepts ',' or ':' as separators and drops blank entries, so an absent option adds nothing;
    // aapt2 receives the list joined by ':'.
    for (String pkg : opt("extraRPackages", "").split("[,:]")) if (!pkg.isBlank()) extraR.add(pkg);
    if (!extraR.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraR)); }
    List<Aar> withRes = new ArrayList<>();
    for (Aar a : mainAars) if (a.resDir() != null) withRes.add(a);
    // Reversed so that the first AAR in Maven's order is compiled and linked last among the AARs,
    // just before the app.
    Collections.reverse(withRes);
    List<Path[]> inputs = new ArrayList<>();
    // Each input pairs a res dir with its compiled archive named after the AAR, e.g. an AAR named
    // core yields compiled/core.zip.
    for (Aar a : withRes) inputs.add(new Path[] {a.resDir(), compiled.resolve(a.name() + ".zip")});
    if (Files.isDirectory(appRes)) inputs.add(new Path[] {appRes, compiled.resolve("app.zip")});
    for (Path[] in : inputs) {
      // Every compile writes the same log file, so after success it holds the output of the last
      // compile; a failing compile stops here and its output is printed.
      run(List.of(aapt2, "compile", "--dir", in[0].toString(), "-o", in[1].toString()), work.resolve("aapt2-compile.log"));
      cmd.add("-R"); cmd.add(in[1].toString());
    }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    // The saved command puts each option on its own line continued with a backslash, so the exact
    // link call can be read after a run.
    StringBuilder shown = new StringBuilder(cmd.get(0) + " " + cmd.get(1));
    for (String c : cmd.subList(2, cmd.size())) shown.append(c.startsWith("-") ? " \\\n  " : " ").append(c);
    Files.writeString(work.resolve("aapt-command.txt"), shown + "\n");
    // aapt2 writes the APK, an R.java for the app package and for each extra package under
    // rScratch, and the full symbol table with the final ids to work/R.txt.
    run(cmd, work.resolve("aapt.log"));

    // ---- R classes
    Symbols fin = Symbols.parse(Files.readString(work.resolve("R.txt")));
    // The manifest's package attribute names both the directory of aapt's app R.java and the
    // Robolectric custom package.
    String appPkg = readPackage(Files.readString(manifest));
    Set<String> skip = new HashSet<>(Arrays.asList(opt("skipRPackages", "").split("[,:]")));
    if (!skip.contains(appPkg)) {
      // aapt2 writes R.java under the package's directory path, e.g. com.example.app becomes
      // com/example/app/R.java.
      Path appR = rScratch.resolve(appPkg.replace('.', '/')).resolve("R.java");
      Path dst = genDir.resolve(appPkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(dst.getParent());
      Files.copy(appR, dst, StandardCopyOption.REPLACE_EXISTING);
    }
    // The skip set is not consulted here, so every extra package gets aapt's R copied.
    for (String pkg : extraR) {
      Path dst = genDir.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(dst.getParent());
      Files.copy(rScratch.resolve(pkg.replace('.', '/')).resolve("R.java"), dst, StandardCopyOption.REPLACE_EXISTING);
    }
    Map<String, Symbols> libSymbols = new LinkedHashMap<>();
    for (Aar a : mainAars) {
      // No library R is written for AARs without an R.txt, for those sharing the app's package
      // (whose R came from aapt), or for those listed to skip.
      if (a.rTxt() == null || a.rTxt().isBlank() || a.pkg().equals(appPkg) || skip.contains(a.pkg())) continue;
      // AARs that share a package merge into one R class; for a repeated name, the later AAR in
      // Maven's order replaces the earlier entry.
      libSymbols.computeIfAbsent(a.pkg(), k -> new Symbols()).merge(Symbols.parse(a.rTxt()));
    }
    int missing = 0;
    for (var e : libSymbols.entrySet()) {
      missing += writeLibraryR(e.getKey(), e.getValue(), fin, genDir);
    }
    if (missing > 0) notes.add(missing + " library R symbols have no resource in the linked table (id 0)");
    // An empty or absent handWrittenR option makes verifyHandWrittenR return 0 without checking
    // anything.
    int verified = verifyHandWrittenR(Paths.get(opt("handWrittenR", "")), fin);

    // ---- Robolectric build-system config (read from the test class path)
    Path cfg = genTestRes.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties p = new Properties();
    // Both paths are absolute (the manifest was made absolute when read), so the config does not
    // depend on the tests' working directory.
    p.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    p.setProperty("android_merged_manifest", manifest.toString());
    p.setProperty("android_custom_package", appPkg);
    try (Writer w = Files.newBufferedWriter(cfg)) {
      p.store(w, "generated by build-tools/AndroidResources.java");
    }

    // The patched count includes both XML patching and macro inlining, and library R classes are
    // counted per distinct package, not per AAR.
    System.out.printf("[android-res] %d AARs (%d test), %d patched res files, %d library R classes,"
        + " %d hand-written R ids verified, %s, %d ms%n",
        mainAars.size() + testAars.size(), testAars.size(), patchedFiles, libSymbols.size(), verified,
        work.relativize(apk), System.currentTimeMillis() - t0);
    for (String n : notes) System.out.println("[android-res] note: " + n);
  }

  // ------------------------------------------------------------------ AAR unpacking
  static List<Path> readClasspathFile(Path f) throws IOException {
    // A missing or blank file means no AARs. Entries are split on the platform path separator, and
    // anything not ending in ".aar" is ignored.
    if (!Files.exists(f)) return List.of();
    String s = Files.readString(f).trim();
    if (s.isEmpty()) return List.of();
    List<Path> out = new ArrayList<>();
    for (String e : s.split(File.pathSeparator)) if (e.endsWith(".aar")) out.add(Paths.get(e));
    return out;
  }

  static Aar unpackAar(Path aar, Path resRoot, Path classesDir) throws IOException {
    // Only a trailing ".aar" is removed; this name keys both the res copy directory and the
    // compiled archive.
    String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    String pkg = null, rTxt = null;
    Path resDir = resRoot.resolve(name);
    boolean hasRes = false;
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("AndroidManifest.xml")) {
          pkg = readPackage(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
        } else if (n.equals("R.txt")) {
          rTxt = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
        } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
            unzipClasses(jar, classesDir);
          }
        } else if (n.startsWith("res/")) {
          byte[] data = z.getInputStream(e).readAllBytes();
          // Only XML outside res/raw is patched, and its folder decides which rule set applies;
          // raw files and binary resources are copied byte for byte.
          if (n.endsWith(".xml") && !n.startsWith("res/raw")) data = patchXml(n, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
          // Strips the "res/" prefix, so res/layout/x.xml lands at resDir/layout/x.xml.
          Path out = resDir.resolve(n.substring(4));
          Files.createDirectories(out.getParent());
          Files.write(out, data);
          hasRes = true;
        }
      }
    }
    // Every AAR must declare a package, since the package names its library R class.
    if (pkg == null) throw new IllegalStateException(aar + " has no package in AndroidManifest.xml");
    return new Aar(aar, name, pkg, hasRes ? resDir : null, rTxt);
  }

  static void unzipClasses(ZipInputStream jar, Path dir) throws IOException {
    for (ZipEntry je; (je = jar.getNextEntry()) != null; ) {
      String n = je.getName();
      // META-INF is skipped so that manifests and signature files from different jars do not
      // overwrite each other in the shared output directory.
      if (je.isDirectory() || n.startsWith("META-INF/")) continue;
      Path out = dir.resolve(n).normalize();
      // After normalizing, an entry such as "../x.class" resolves outside dir and is rejected.
      if (!out.startsWith(dir)) throw new IOException("bad entry " + n);
      Files.createDirectories(out.getParent());
      byte[] data = jar.readAllBytes();
      if (n.endsWith(".class")) data = jetify(data);
      Files.write(out, data);
    }
  }

  // ------------------------------------------------------------------ jetifier
  /** Support-library classes that some AARs (built for jetifier) still name, and their androidx homes. */
  static final Map<String, String> SUPPORT_TO_ANDROIDX = Map.ofEntries(
      Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
      Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
      Map.entry("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
      Map.entry("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
      Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
      Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
      Map.entry("android/support/v4/graphics/ColorUtils", "androidx/core/graphics/ColorUtils"),
      Map.entry("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"),
      Map.entry("android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"),
      Map.entry("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"),
      Map.entry("android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"),
      Map.entry("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
      Map.entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
      Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
      Map.entry("android/support/v4/view/animation/FastOutSlowInInterpolator", "androidx/interpolator/view/animation/FastOutSlowInInterpolator"),
      Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
      Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"));
  /**
   * Group 1 captures the separator and the backreference demands the same one after "support".
   * This matches both android/support/v4/app/Fragment and android.support.v4.app.Fragment, up to
   * the first character that is not a letter, digit, '_', '/' or '.'.
   */
  static final Pattern SUPPORT_CLASS = Pattern.compile("android([/.])support\\1[A-Za-z0-9_/.]+");

  /** What jetifier does in a Gradle build: rewrites support-library names in a class file's constant pool. */
  static byte[] jetify(byte[] data) throws IOException {
    // ISO-8859-1 maps each byte to one char, so this is a byte-level scan that skips class files
    // with no support name without parsing them.
    String text = new String(data, StandardCharsets.ISO_8859_1);
    if (!text.contains("android/support/") && !text.contains("android.support.")) return data;
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
    ByteArrayOutputStream bytes = new ByteArrayOutputStream(data.length + 256);
    DataOutputStream out = new DataOutputStream(bytes);
    // Copies the magic number, then the minor and major version read as one int.
    out.writeInt(in.readInt());
    out.writeInt(in.readInt());
    // The pool count is one more than the number of slots, and slots start at index 1.
    int count = in.readUnsignedShort();
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        // Tag 1 is a modified-UTF-8 string; readUTF/writeUTF use that encoding and recompute the
        // length prefix when a name grows or shrinks. For example,
        // "Landroid/support/v4/app/Fragment;" becomes "Landroidx/fragment/app/Fragment;".
        case 1 -> out.writeUTF(replaceAll(SUPPORT_CLASS, in.readUTF(), m -> {
          String sep = m.group(1), name = m.group().replace('.', '/');
          // 27 is the length of "android/support/annotation/", so
          // android/support/annotation/NonNull becomes androidx/annotation/NonNull. Other names
          // change only when they are listed in SUPPORT_TO_ANDROIDX.
          if (name.startsWith("android/support/annotation/")) name = "androidx/annotation/" + name.substring(27);
          else name = SUPPORT_TO_ANDROIDX.getOrDefault(name, name);
          // Dotted matches are turned back into dots, so a string such as
          // "android.support.v4.app.Fragment" keeps its form.
          return name.replace("/", sep);
        }));
        // Long and Double take two pool slots, so the index also skips the unusable second slot.
        case 5, 6 -> { out.writeLong(in.readLong()); i++; }
        // Class, String, MethodType, Module and Package each hold one two-byte index.
        case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
        // A MethodHandle holds a one-byte kind and a two-byte reference index.
        case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
        // The remaining tags (Integer, Float, the ref kinds, NameAndType, Dynamic, InvokeDynamic)
        // hold four bytes each.
        default -> out.writeInt(in.readInt());
      }
    }
    // Pool indexes are unchanged, so everything after the pool is copied verbatim.
    in.transferTo(out);
    return bytes.toByteArray();
  }

  /** Annotation processors built for the support library name it in string constants too. */
  static void jetifyJars(Path dir) throws IOException {
    // Rewrites each jar directly inside dir, in place; subdirectories are not searched.
    if (!Files.isDirectory(dir)) return;
    try (Stream<Path> jars = Files.list(dir)) {
      for (Path jar : jars.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) {
        // The new jar is built fully in memory before the overwrite, because the input stream is
        // still reading the old file.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar));
             ZipOutputStream out = new ZipOutputStream(bytes)) {
          for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            byte[] data = in.readAllBytes();
            // Only the entry name is carried over, so times and other metadata of the original
            // entry are not kept; directory entries pass through with no data.
            out.putNextEntry(new ZipEntry(e.getName()));
            out.write(e.getName().endsWith(".class") ? jetify(data) : data);
          }
        }
        Files.write(jar, bytes.toByteArray());
      }
    }
  }

  static String readPackage(String manifestXml) {
    // [^>]*? spans newlines, so package may sit on a later line of a multi-line manifest tag. The
    // first match wins, and no match yields null.
    Matcher m = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(manifestXml);
    return m.find() ? m.group(1) : null;
  }

  // ------------------------------------------------------------------ resource patches
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  /**
   * Group 2 is the body of one declare-styleable, matched lazily so that each element is handled
   * on its own.
   */
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  /**
   * Matches one attr element with its leading whitespace, either self-closed or with a body such
   * as enum or flag children, so removing it leaves no blank line.
   */
  static final Pattern ATTR_IN_STYLEABLE = Pattern.compile("\\s*<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(?:/>|>.*?</attr>)", Pattern.DOTALL);
  static final Pattern ANDROID_REF = Pattern.compile("([@?])\\*?android:(?:(\\w+)/)?([\\w.]+)");
  /**
   * Includes the leading whitespace and the value, so dropping a match removes the whole
   * attribute.
   */
  static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\sandroid:(\\w+)=\"[^\"]*\"");
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
  static final Pattern FORWARD_ID = Pattern.compile("(=\\s*\")@id/");
  static final Pattern STYLE_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:(\\w+)\"\\s*>[^<]*</item>");

  static String patchXml(String entry, String xml) {
    String orig = xml;
    // Any values folder, qualified ones like values-v21 included, gets the tag rewrites; every
    // other XML gets the attribute and id rewrites.
    boolean values = entry.startsWith("res/values");
    if (values) {
      // Both the self-closed and the empty-pair id forms become the item form.
      xml = ID_TAG.matcher(xml).replaceAll("<item type=\"id\" name=\"$1\"/>");
      xml = FRACTION_DIMEN.matcher(xml).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
      xml = replaceAll(STYLEABLE, xml, m -> m.group(1) + dedupeStyleable(m.group(2)) + m.group(3));
      // Matches any single-text item named android:X, inside a style or not; known framework attrs
      // keep it and unknown ones are removed.
      xml = replaceAll(STYLE_ITEM, xml, m -> known("attr/" + m.group(1)) ? m.group() : "");
    } else {
      xml = FORWARD_ID.matcher(xml).replaceAll("$1@+id/"); // aapt 1 rejects @id/x used before @+id/x
      xml = replaceAll(ANDROID_XML_ATTR, xml, m -> {
        String a = m.group(1);
        // Known attributes stay, lStar moves to the app namespace so its value survives, and every
        // other unknown android: attribute is removed.
        if (a.equals("xmlns") || known("attr/" + a)) return m.group();
        if (a.equals("lStar")) return m.group().replace("android:lStar", "app:lStar");
        return "";
      });
      // The renamed app:lStar needs the res-auto namespace declared, so it is inserted beside the
      // first xmlns:android= declaration.
      if (xml.contains("app:lStar") && !xml.contains("xmlns:app=")) {
        xml = xml.replaceFirst("xmlns:android=", "xmlns:app=\"http://schemas.android.com/apk/res-auto\" xmlns:android=");
      }
    }
    xml = replaceAll(ANDROID_REF, xml, m -> {
      // Without an explicit type, the reference is checked as an attr, e.g.
      // ?android:textColorPrimary looks up "attr/textColorPrimary".
      String type = m.group(2) == null ? "attr" : m.group(2);
      if (known(type + "/" + m.group(3))) return m.group();
      // Only unknown @ color references are replaced, by opaque mid-gray; unknown references of
      // any other type are left unchanged.
      if (type.equals("color") && m.group(1).equals("@")) return "#FF808080";
      return m.group();
    });
    if (!xml.equals(orig)) patchedFiles++;
    return xml;
  }

  /**
   * Keeps the first attr of each name; later duplicates are dropped even when the first one was
   * itself dropped as unknown, since seen is updated first.
   */
  static String dedupeStyleable(String body) {
    Set<String> seen = new HashSet<>();
    return replaceAll(ATTR_IN_STYLEABLE, body, m -> {
      String n = m.group(1);
      if (!seen.add(n)) return "";
      if (n.startsWith("android:") && !known("attr/" + n.substring(8))) return "";
      // Stripping format= leaves a plain reference to the framework attr.
      if (n.startsWith("android:")) return m.group().replaceFirst("\\sformat=\"[^\"]*\"", ""); // no redefinition
      return m.group();
    });
  }

  static boolean known(String typeSlashName) {
    return frameworkRes.contains(typeSlashName);
  }

  /**
   * Works like Matcher.replaceAll with a function, but each returned text is quoted, so '$' or '\'
   * in a replacement are taken literally.
   */
  static String replaceAll(Pattern p, String s, java.util.function.Function<Matcher, String> f) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  /**
   * Matches only plain-text macro values, with leading whitespace, so removing a definition leaves
   * no empty line.
   */
  static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");

  /** aapt (Android 10) predates <macro>: collect all definitions, then inline every reference. */
  static void inlineMacros(List<Aar> aars) throws IOException {
    // All AARs share one namespace; a name defined twice keeps the value seen last in walk order.
    Map<String, String> macros = new HashMap<>();
    List<Path> files = new ArrayList<>();
    for (Aar a : aars) {
      if (a.resDir() == null) continue;
      try (Stream<Path> s = Files.walk(a.resDir())) {
        s.filter(p -> p.toString().endsWith(".xml")).forEach(files::add);
      }
    }
    for (Path f : files) {
      String x = Files.readString(f);
      if (!x.contains("<macro")) continue;
      Matcher m = MACRO.matcher(x);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      // Definitions are removed once read, so the compile step never sees a macro element.
      Files.writeString(f, MACRO.matcher(x).replaceAll(""));
    }
    if (macros.isEmpty()) return;
    for (Path f : files) {
      String x = Files.readString(f);
      if (!x.contains("@macro/")) continue;
      // Up to ten rounds resolve macros whose values name other macros; any reference still left
      // after ten rounds stays in the file, and an undefined name stops the build.
      for (int i = 0; i < 10 && x.contains("@macro/"); i++) {
        x = replaceAll(MACRO_REF, x, m -> {
          String v = macros.get(m.group(1));
          if (v == null) throw new IllegalStateException("undefined macro " + m.group() + " in " + f);
          return v;
        });
      }
      Files.writeString(f, x);
      patchedFiles++;
    }
  }

  static void loadFrameworkNames(String aapt, Path framework, Path work) throws Exception {
    Path dump = work.resolve("framework-resources.txt");
    // Output goes to a file and is read only after the process ends.
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString())
        .redirectErrorStream(true).redirectOutput(dump.toFile()).start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt dump resources failed, see " + dump);
    // E.g. a line containing "spec resource 0x… android:attr/lStar:" adds "attr/lStar".
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+/[\\w.]+):");
    try (Stream<String> lines = Files.lines(dump)) {
      lines.forEach(l -> { Matcher m = spec.matcher(l); if (m.find()) frameworkRes.add(m.group(1)); });
    }
    Files.delete(dump);
    // Fewer than 1000 names means the dump did not parse as expected, so the build stops rather
    // than patch against a near-empty set that would drop most android: attributes.
    if (frameworkRes.size() < 1000) throw new IllegalStateException("could not read " + framework);
  }

  // ------------------------------------------------------------------ R.txt -> R.java
  static class Styleable {
    /**
     * Both lists always have the same length, and a child stays null until its index line is
     * parsed.
     */
    final List<String> children = new ArrayList<>(); // child field suffixes in index order
    final List<Integer> ids = new ArrayList<>();      // id at each index (placeholders in AARs)
  }

  static class Symbols {
    /**
     * TreeMaps keep types and names sorted, so generated R classes list them alphabetically and
     * the output is the same on every run.
     */
    final Map<String, Map<String, Integer>> ints = new TreeMap<>(); // type -> name -> id
    final Map<String, Styleable> styleables = new TreeMap<>();

    /**
     * An array line looks like "int[] styleable Foo { 0x7f040001, 0x7f040002 }"; an empty body
     * yields blank pieces, which are skipped.
     */
    static final Pattern ARRAY = Pattern.compile("int\\[] styleable (\\S+) \\{(.*)}");
    static final Pattern INT = Pattern.compile("int (\\w+) (\\S+) (\\S+)");

    static Symbols parse(String txt) {
      Symbols s = new Symbols();
      Styleable cur = null;
      String curName = null;
      List<String[]> orphanIdx = new ArrayList<>();
      for (String line : txt.split("\n")) {
        line = line.trim();
        if (line.isEmpty()) continue;
        Matcher a = ARRAY.matcher(line);
        if (a.matches()) {
          curName = a.group(1);
          cur = new Styleable();
          for (String v : a.group(2).split(",")) {
            if (!v.isBlank()) cur.ids.add(Integer.decode(v.trim()));
          }
          for (int i = 0; i < cur.ids.size(); i++) cur.children.add(null);
          s.styleables.put(curName, cur);
          continue;
        }
        Matcher m = INT.matcher(line);
        if (!m.matches()) throw new IllegalStateException("bad R.txt line: " + line);
        if (m.group(1).equals("styleable")) {
          String field = m.group(2);
          int idx = Integer.decode(m.group(3));
          // A field joins the current array only when it starts with "array_", its index is in
          // range and the slot is still free; anything else is resolved after all arrays are
          // known.
          if (cur != null && field.startsWith(curName + "_") && idx < cur.children.size()
              && cur.children.get(idx) == null) {
            cur.children.set(idx, field.substring(curName.length() + 1));
          } else {
            orphanIdx.add(new String[] {field, m.group(3)});
          }
        } else {
          // The value is decoded as a long and then narrowed, so an id above 0x7fffffff still
          // parses and keeps its bit pattern as a negative int.
          s.ints.computeIfAbsent(m.group(1), k -> new TreeMap<>()).put(m.group(2), (int) Long.decode(m.group(3)).longValue());
        }
      }
      for (String[] o : orphanIdx) { // fall back to the longest styleable name that prefixes the field
        // With arrays Foo and Foo_Bar, the field Foo_Bar_x goes to Foo_Bar as child x, not to Foo
        // as child Bar_x.
        String best = null;
        for (String n : s.styleables.keySet()) {
          if (o[0].startsWith(n + "_") && (best == null || n.length() > best.length())) best = n;
        }
        if (best == null) throw new IllegalStateException("styleable index without array: " + o[0]);
        s.styleables.get(best).children.set(Integer.decode(o[1]), o[0].substring(best.length() + 1));
      }
      return s;
    }

    void merge(Symbols o) {
      o.ints.forEach((t, m) -> ints.computeIfAbsent(t, k -> new TreeMap<>()).putAll(m));
      // Styleables are replaced whole, so a later AAR's array of the same name wins.
      styleables.putAll(o.styleables);
    }

    Integer attrId(String child) { // "android_lStar" -> null here; "lStar" -> final attr id
      Map<String, Integer> attrs = ints.get("attr");
      return attrs == null ? null : attrs.get(child);
    }
  }

  /** Returns the number of symbols missing from the linked table. */
  static int writeLibraryR(String pkg, Symbols lib, Symbols fin, Path genDir) throws IOException {
    int missing = 0;
    StringBuilder sb = new StringBuilder();
    sb.append("/* Generated by build-tools/AndroidResources.java from the AAR's R.txt and the linked ids. */\n");
    sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (var t : lib.ints.entrySet()) {
      sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ")
          .append(t.getKey()).append("() {}\n");
      // Each library symbol takes its id from the linked table by type and name; one that is
      // absent is written as 0 and counted.
      Map<String, Integer> finT = fin.ints.getOrDefault(t.getKey(), Map.of());
      for (String name : t.getValue().keySet()) {
        Integer v = finT.get(name);
        if (v == null) { missing++; v = 0; }
        sb.append("    public static final int ").append(name).append(" = 0x").append(Integer.toHexString(v)).append(";\n");
      }
      sb.append("  }\n");
    }
    if (!lib.styleables.isEmpty()) {
      sb.append("  public static final class styleable {\n    private styleable() {}\n");
      for (var e : lib.styleables.entrySet()) {
        String name = e.getKey();
        Styleable ls = e.getValue();
        // The linked array of the same name gives each child's final id; fs is null when the
        // linked table has no such styleable.
        Styleable fs = fin.styleables.get(name);
        Map<String, Integer> finalById = new HashMap<>();
        if (fs != null) for (int i = 0; i < fs.children.size(); i++) finalById.put(fs.children.get(i), fs.ids.get(i));
        List<long[]> entries = new ArrayList<>(); // {id, libIndex}
        for (int i = 0; i < ls.children.size(); i++) {
          String child = ls.children.get(i);
          Integer id = finalById.get(child);
          // A framework child (package byte 0x01) absent from the linked array keeps its id from
          // the AAR's R.txt, which covers attrs dropped during patching.
          if (id == null && child.startsWith("android_") && (ls.ids.get(i) >>> 24) == 0x01) id = ls.ids.get(i);
          // As a last resort, the child name is looked up as a plain attr of the linked table.
          if (id == null) id = fin.attrId(child);
          if (id == null) { missing++; id = 0; }
          // Ids are compared as unsigned 32-bit values, so one above 0x7fffffff still sorts after
          // smaller ids.
          entries.add(new long[] {id & 0xffffffffL, i});
        }
        // Sorting renumbers indexes: children b=0x7f040002, android_x=0x01010001 and a=0x7f040001
        // give the array { 0x1010001, 0x7f040001, 0x7f040002 } and fields Foo_android_x=0,
        // Foo_a=1, Foo_b=2.
        entries.sort(Comparator.comparingLong(x -> x[0]));
        sb.append("    public static final int[] ").append(name).append(" = {");
        for (int i = 0; i < entries.size(); i++) {
          sb.append(i == 0 ? " " : ", ").append("0x").append(Long.toHexString(entries.get(i)[0]));
        }
        sb.append(" };\n");
        for (int i = 0; i < entries.size(); i++) {
          // Each index field takes its child's position in the sorted array, so the array and its
          // index fields agree.
          sb.append("    public static final int ").append(name).append('_')
              .append(ls.children.get((int) entries.get(i)[1])).append(" = ").append(i).append(";\n");
        }
      }
      sb.append("  }\n");
    }
    sb.append("}\n");
    // This overwrites any R.java already written for this package, including one copied from aapt
    // above.
    Path out = genDir.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb);
    return missing;
  }

  // ------------------------------------------------------------------ hand-written R check
  static final Pattern R_CLASS = Pattern.compile("\\bclass\\s+(\\w+)");
  /**
   * Matches decimal or hex int constants; int[] arrays do not match, since "int" must be followed
   * by whitespace.
   */
  static final Pattern R_FIELD = Pattern.compile("\\bint\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");

  /**
   * Every R.java under dir (hand-written, fixed ids) must agree with the linked table: pin the
   * ids in res/values/public.xml. Styleable index fields are not checked.
   */
  static int verifyHandWrittenR(Path dir, Symbols fin) throws IOException {
    if (dir.toString().isEmpty() || !Files.isDirectory(dir)) return 0;
    List<Path> rFiles;
    try (Stream<Path> s = Files.walk(dir)) {
      rFiles = s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList());
    }
    List<String> errors = new ArrayList<>();
    List<String> absent = new ArrayList<>();
    int checked = 0;
    for (Path f : rFiles) {
      String type = null;
      // The last "class X" seen names the resource type of the fields that follow, so each field
      // must sit on its own line after its class header.
      for (String line : Files.readAllLines(f)) {
        Matcher c = R_CLASS.matcher(line);
        if (c.find()) type = c.group(1);
        Matcher m = R_FIELD.matcher(line);
        if (!m.find() || type == null || type.equals("styleable")) continue;
        // Long.decode accepts hex and decimal, and the unsigned comparison keeps high ids such as
        // 0x80000000 equal.
        long want = Long.decode(m.group(2));
        Integer got = fin.ints.getOrDefault(type, Map.of()).get(m.group(1));
        if (got == null) { absent.add(type + "/" + m.group(1)); continue; } // not written yet: listed
        checked++;
        if ((got & 0xffffffffL) != want) {
          errors.add(String.format("%s: %s/%s = 0x%08x but aapt assigned 0x%08x (add <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>)",
              f, type, m.group(1), want, got, type, m.group(1), want));
        }
      }
    }
    if (!absent.isEmpty()) {
      Files.writeString(Paths.get(opt("work")).resolve("r-not-written.txt"), String.join("\n", absent) + "\n");
      notes.add(absent.size() + " hand-written R fields have no resource yet (listed in r-not-written.txt)");
    }
    if (!errors.isEmpty()) {
      errors.forEach(System.err::println);
      // Every mismatch is printed before the build fails.
      throw new IllegalStateException(errors.size() + " hand-written R ids disagree with the linked resources");
    }
    return checked;
  }

  // ------------------------------------------------------------------ misc
  static void run(List<String> cmd, Path log) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // All output is read before waitFor, so the child cannot block on a full pipe; stderr is
    // merged into the same stream.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    // The log is written whether or not the command failed.
    Files.writeString(log, out);
    if (rc != 0) {
      System.err.println(out);
      throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed with exit code " + rc);
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order lists children before their parents, so each directory is empty when it is
      // deleted.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
