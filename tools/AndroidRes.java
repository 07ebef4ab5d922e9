// Android build step for Maven; run as `java tools/AndroidRes.java k=v ...` (JDK 11+ single-file launch).
// 0. copies the app's sources (less the files listed in excludes=) and each stubs/<library>/src into
//    target/generated-sources/app, which Maven compiles; turns the support-library AARs named in jetify=
//    into androidx ones with the jetifier; unzips the .aar files that maven-dependency-plugin copied (runtime scope -> aar/main, test scope -> aar/test)
//    into target/aar/<name>/ and expands their classes.jar + libs/*.jar into target/classes (main)
//    or target/test-classes (test-only AARs), which puts them on Maven's class paths;
// 1. reads the hand-kept R.java files (fixed ids) and writes values/zz_public.xml + zz_ids.xml
//    into a copy of the app's res dir, so aapt assigns exactly those ids;
//    (R field names map back to resource names with dots when app res/values defines such a name);
// 2. rewrites AAR values that aapt 1 rejects (aapt2-only <id>, duplicate/format'd android: attrs in styleables);
// 3. builds a stub 'android' package with the framework attrs newer than API 29 (ids read from android-all),
//    links app res (first -S, wins) + every AAR's res (overlays) against framework-res.apk + the stub,
//    and writes R.java for each AAR package (not for the packages of the hand-kept R files);
//    (entries whose resource doesn't exist yet are left unpinned and counted);
// 4. checks, via `aapt dump resources`, that every hand-kept id names the same resource.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class AndroidRes {
  static Map<String, String> opt = new HashMap<>();

  public static void main(String[] args) throws Exception {
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    Path base = Paths.get(opt.getOrDefault("basedir", "."));
    Path res = base.resolve(opt.getOrDefault("res", "src/main/res"));
    Path manifest = base.resolve(opt.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
    Path aarFiles = base.resolve(opt.getOrDefault("aarfiles", "target/aar-files"));
    Path aarDir = base.resolve(opt.getOrDefault("aars", "target/aar"));
    Path classes = base.resolve(opt.getOrDefault("classes", "target/classes"));
    Path testClasses = base.resolve(opt.getOrDefault("testclasses", "target/test-classes"));
    Path out = base.resolve(opt.getOrDefault("out", "target/android"));
    Path gen = base.resolve(opt.getOrDefault("gen", "target/generated-sources/aapt"));
    String framework = opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    String aapt = opt.getOrDefault("aapt", "aapt");
    List<Path> rFiles = new ArrayList<>();
    for (String f : opt.getOrDefault("rjava", "").split(",")) if (!f.isBlank()) rFiles.add(base.resolve(f.trim()));

    if (!Files.exists(Paths.get(framework))) fail(framework + " missing: apt-get install aapt android-framework-res");
    try { runOut(List.of(aapt, "version")); } catch (IOException e) { fail("no aapt: apt-get install aapt android-framework-res"); }

    // 0a. sources: src/main/java less the excluded files, plus the library stand-ins in stubs/<library>/src
    Path appSrc = base.resolve(opt.getOrDefault("appsrc", "target/generated-sources/app"));
    deleteTree(appSrc);
    Set<String> excluded = new HashSet<>();
    if (opt.containsKey("excludes"))
      for (String l : Files.readAllLines(base.resolve(opt.get("excludes")))) if (!l.isBlank() && !l.startsWith("#")) excluded.add(l.trim());
    copyTree(base.resolve("src/main/java"), appSrc, excluded);
    List<Path> stubDirs = new ArrayList<>();
    if (Files.isDirectory(base.resolve("stubs")))
      try (Stream<Path> s = Files.list(base.resolve("stubs"))) { s.filter(d -> Files.isDirectory(d.resolve("src"))).sorted().forEach(stubDirs::add); }
    for (Path d : stubDirs) if (!d.getFileName().toString().equals("server")) copyTree(d.resolve("src"), appSrc, Set.of());
    System.out.println("AndroidRes: " + excluded.size() + " files of src/main/java kept out of the build (" + opt.get("excludes") + ")");

    // 0b. support-library AARs -> androidx
    for (String j : opt.getOrDefault("jetify", "").split(",")) {
      if (j.isBlank()) continue;
      try (Stream<Path> s = Files.list(aarFiles.resolve("main"))) {
        for (Path f : s.filter(f -> f.getFileName().toString().startsWith(j.trim() + "-")).collect(Collectors.toList())) {
          Path tmp = f.resolveSibling(f.getFileName() + ".jetified");
          var cfg = com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig();
          var proc = com.android.tools.build.jetifier.processor.Processor.Companion.createProcessor3(cfg, false, false, true, false, false, null);
          proc.transform2(Set.of(new com.android.tools.build.jetifier.processor.FileMapping(f.toFile(), tmp.toFile())), false, false);
          if (Files.exists(tmp)) Files.move(tmp, f, StandardCopyOption.REPLACE_EXISTING);   // else nothing to change
        }
      }
    }

    // 0c. AARs
    deleteTree(aarDir);
    Set<String> mainAars = new TreeSet<>();
    for (String scope : List.of("main", "test")) {
      Path dir = aarFiles.resolve(scope);
      if (!Files.isDirectory(dir)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.list(dir)) { files = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
      for (Path f : files) {
        String name = f.getFileName().toString().replaceFirst("\\.aar$", "");
        if (scope.equals("test") && mainAars.contains(name)) continue;
        Path dst = aarDir.resolve(scope).resolve(name);
        unzip(f, dst, e -> e.equals("classes.jar") || e.startsWith("libs/") || e.startsWith("res/") || e.equals("AndroidManifest.xml") || e.equals("R.txt"));
        if (scope.equals("main")) mainAars.add(name);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dst.resolve("classes.jar"))) jars.add(dst.resolve("classes.jar"));
        if (Files.isDirectory(dst.resolve("libs"))) try (Stream<Path> s = Files.list(dst.resolve("libs"))) { s.filter(j -> j.toString().endsWith(".jar")).forEach(jars::add); }
        for (Path j : jars) unzip(j, scope.equals("main") ? classes : testClasses, e -> !e.equals("META-INF/MANIFEST.MF"));
      }
    }
    aarDir = aarDir.resolve("main");

    // 1. fixed ids from the hand-kept R classes: type -> field -> id
    Map<String, Map<String, Integer>> fixed = new TreeMap<>();
    Set<String> keptPackages = new HashSet<>();
    Pattern pkgP = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE);
    Pattern clsP = Pattern.compile("static\\s+final\\s+class\\s+(\\w+)");
    Pattern fldP = Pattern.compile("static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    for (Path f : rFiles) {
      String src = Files.readString(f);
      Matcher pm = pkgP.matcher(src); if (pm.find()) keptPackages.add(pm.group(1));
      String type = null;
      for (String line : src.split("\n")) {
        Matcher cm = clsP.matcher(line); if (cm.find()) { type = cm.group(1); continue; }
        Matcher fm = fldP.matcher(line);
        if (fm.find() && type != null && !type.equals("styleable")) {
          int id = (int) Long.decode(fm.group(2)).longValue();
          Integer old = fixed.computeIfAbsent(type, k -> new TreeMap<>()).put(fm.group(1), id);
          if (old != null && old != id) fail(type + "/" + fm.group(1) + " has two ids: " + hex(old) + " and " + hex(id));
        }
      }
    }
    // same id used for two names?
    Map<Integer, String> byId = new HashMap<>();
    fixed.forEach((t, m) -> m.forEach((n, id) -> { String o = byId.put(id, t + "/" + n); if (o != null && !o.equals(t + "/" + n)) fail(hex(id) + " used by " + o + " and " + t + "/" + n); }));

    // aapt 1 aborts ("First type is not attr!") unless type 0x01 is attr; aapt2 tables (like the one the
    // hand-kept ids come from) often have anim=0x01, attr=0x04. Then link with the two type ids swapped
    // and swap them back in the linked binaries and the generated R.java (see swapTypes below).
    Integer attrType = null, type1 = null;
    for (var e : fixed.entrySet()) for (int id : e.getValue().values()) {
      int t = (id >>> 16) & 0xff;
      if (e.getKey().equals("attr")) { if (attrType != null && attrType != t) fail("attr ids in two types"); attrType = t; }
      else if (t == 1) type1 = t;
    }
    if (type1 != null && attrType == null) fail("type 0x01 is not attr, and no attr id is fixed: add one attr entry to a hand-kept R");
    swapB = type1 != null ? attrType : 1;

    // 2. copy app res, mapping R field names back to resource names that contain '.' (styles, mostly)
    Path appRes = out.resolve("res");
    deleteTree(appRes);
    Files.createDirectories(appRes.resolve("values"));
    Map<String, String> dotted = new HashMap<>(); // "style/Theme_Lorveto" -> "Theme.Lorveto"
    if (Files.isDirectory(res)) {
      try (Stream<Path> s = Files.walk(res)) {
        for (Path p : s.collect(Collectors.toList())) {
          Path dst = appRes.resolve(res.relativize(p).toString());
          if (Files.isDirectory(p)) { Files.createDirectories(dst); continue; }
          Files.copy(p, dst, StandardCopyOption.REPLACE_EXISTING);
          if (p.getParent().getFileName().toString().startsWith("values")) {
            Matcher m = Pattern.compile("<([\\w-]+)[^>]*?\\sname=\"([^\"]*\\.[^\"]*)\"").matcher(Files.readString(p));
            while (m.find()) {
              String tag = m.group(1), t = tag.equals("string-array") || tag.equals("integer-array") ? "array" : tag;
              if (tag.equals("item")) continue;
              dotted.put(t + "/" + m.group(2).replace('.', '_'), m.group(2));
            }
          }
        }
      }
    }
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from the hand-kept R.java files -->\n<resources>\n");
    StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    Set<String> defined = definedResources(res);
    int[] missing = {0};
    fixed.forEach((t, m) -> m.forEach((n, id) -> {
      String name = dotted.getOrDefault(t + "/" + n, n);
      if (!t.equals("id") && !defined.contains(t + "/" + name)) { missing[0]++; byId.remove(id); return; }
      pub.append("  <public type=\"").append(t).append("\" name=\"").append(name).append("\" id=\"").append(hex(swap(id))).append("\"/>\n");
      if (t.equals("id")) ids.append("  <item type=\"id\" name=\"").append(n).append("\"/>\n");
    }));
    Files.writeString(appRes.resolve("values/zz_public.xml"), pub.append("</resources>\n"));
    Files.writeString(appRes.resolve("values/zz_ids.xml"), ids.append("</resources>\n"));
    System.out.println("AndroidRes: " + missing[0] + " committed R entries have no resource yet (left unpinned)");

    // 3a. framework attrs newer than framework-res.apk (API 29) that AARs use, e.g. android:lStar (API 31,
    //     androidx.core >= 1.7) or android:windowSplashScreen* (core-splashscreen): a stub package 'android'
    //     with every public attr that android-all (the SDK Robolectric runs) has and framework-res lacks,
    //     at its real id, given to aapt as a 2nd -I. Format is left open (any).
    Set<String> fwAttrs = new HashSet<>();
    Matcher fm = Pattern.compile("spec resource 0x0101[0-9a-f]{4} android:attr/(\\w+):").matcher(runOut(List.of(aapt, "dump", "resources", framework)));
    while (fm.find()) fwAttrs.add(fm.group(1));
    Map<String, Integer> newAttrs = new TreeMap<>();
    String androidAll = opt.get("androidall");
    if (androidAll != null) {
      try (var cl = new java.net.URLClassLoader(new java.net.URL[] {Paths.get(androidAll).toUri().toURL()}, null)) {
        for (var f : Class.forName("android.R$attr", false, cl).getFields())
          if (f.getType() == int.class && !fwAttrs.contains(f.getName()) && (f.getInt(null) >>> 16) == 0x0101) newAttrs.put(f.getName(), f.getInt(null));
      }
    }
    Path stub = out.resolve("framework-stub");
    deleteTree(stub);
    Files.createDirectories(stub.resolve("res/values"));
    Files.writeString(stub.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
    StringBuilder sv = new StringBuilder("<resources>\n");
    newAttrs.forEach((n, id) -> sv.append("  <attr name=\"").append(n).append("\"/><public type=\"attr\" name=\"")
        .append(n).append("\" id=\"").append(hex(id)).append("\"/>\n"));
    Files.writeString(stub.resolve("res/values/attrs.xml"), sv.append("</resources>\n"));
    run(List.of(aapt, "package", "-f", "-x", "-M", stub.resolve("AndroidManifest.xml").toString(),
        "-S", stub.resolve("res").toString(), "-F", stub.resolve("android-stub.apk").toString()));

    // 3b. link app res (base) + AAR res (overlays)
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest.toString(), "-I", framework, "-I", stub.resolve("android-stub.apk").toString(),
        "-F", out.resolve("resources.ap_").toString(), "-J", out.resolve("r").toString(), "-S", appRes.toString()));
    Path assets = base.resolve(opt.getOrDefault("assets", "src/main/assets"));
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    List<String> libPkgs = new ArrayList<>();
    for (Path d : stubDirs) {                      // stand-ins with resources of their own, linked like AARs
      Path m = d.resolve("AndroidManifest.xml");
      if (!Files.isDirectory(d.resolve("res")) || !Files.exists(m)) continue;
      Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
      if (!pm.find()) continue;
      cmd.add("-S"); cmd.add(d.resolve("res").toString());
      if (!keptPackages.contains(pm.group(1))) libPkgs.add(pm.group(1));
    }
    if (Files.isDirectory(aarDir)) {
      List<Path> aars;
      try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
      for (Path a : aars) {
        Path m = a.resolve("AndroidManifest.xml");
        if (!Files.exists(m)) continue;
        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
        if (!pm.find()) continue;
        Path r = a.resolve("res");
        sanitizeValues(r);
        boolean hasRes = false;
        if (Files.isDirectory(r)) try (Stream<Path> s = Files.list(r)) { hasRes = s.findAny().isPresent(); }
        if (hasRes) { cmd.add("-S"); cmd.add(r.toString()); }
        String p = pm.group(1);
        // an AAR whose R.txt is empty has no code that reads its R class
        boolean usesR = Files.exists(a.resolve("R.txt")) && Files.size(a.resolve("R.txt")) > 0;
        if (usesR && !keptPackages.contains(p) && !libPkgs.contains(p)) libPkgs.add(p);
      }
    }
    if (!libPkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", libPkgs)); }
    deleteTree(out.resolve("r"));
    Files.createDirectories(out.resolve("r"));
    run(cmd);

    if (swapB != 1) swapTypesInApk(out.resolve("resources.ap_"));

    // 4. keep only the library packages' R.java
    deleteTree(gen);
    Pattern idP = Pattern.compile("0x7f[0-9a-f]{6}");
    for (String p : libPkgs) {
      Path src = out.resolve("r").resolve(p.replace('.', '/')).resolve("R.java");
      Path dst = gen.resolve(p.replace('.', '/')).resolve("R.java");
      Files.createDirectories(dst.getParent());
      String java = Files.readString(src);
      if (swapB != 1) java = idP.matcher(java).replaceAll(m -> hex(swap((int) Long.parseLong(m.group().substring(2), 16))));
      Files.writeString(dst, java);
    }

    // 5. verify the linked table against the hand-kept ids
    String dump = runOut(List.of(aapt, "dump", "resources", out.resolve("resources.ap_").toString()));
    Map<Integer, String> linked = new HashMap<>();
    Matcher dm = Pattern.compile("spec resource (0x[0-9a-f]{8}) [\\w.]+:(\\w+)/(\\S+):").matcher(dump);
    while (dm.find()) linked.put((int) Long.decode(dm.group(1)).longValue(), dm.group(2) + "/" + dm.group(3).replace('.', '_'));
    int bad = 0;
    for (var e : byId.entrySet()) if (!e.getValue().equals(linked.get(e.getKey()))) {
      System.err.println("id " + hex(e.getKey()) + ": R.java says " + e.getValue() + ", linked table has " + linked.get(e.getKey()));
      bad++;
    }
    if (bad > 0) fail(bad + " ids differ");
    System.out.println("AndroidRes: " + byId.size() + " fixed ids verified, " + linked.size() + " resources, R for " + libPkgs.size() + " library packages");
  }

  // AAR values are written for aapt2; rewrite what aapt 1 rejects
  static void sanitizeValues(Path res) throws Exception {
    if (!Files.isDirectory(res)) return;
    deleteTree(res.resolve("values-v31"));        // core-splashscreen: API 31 window attrs aapt 1 can't link
    try (Stream<Path> s = Files.walk(res)) {      // aapt 1 wants "@+id/x" where a layout names x before defining it
      for (Path f : s.filter(f -> f.getParent().getFileName().toString().startsWith("layout") && f.toString().endsWith(".xml")).collect(Collectors.toList())) {
        String x = Files.readString(f);
        if (x.contains("\"@id/")) Files.writeString(f, x.replace("\"@id/", "\"@+id/"));
      }
    }
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    var dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    for (Path f : files) {
      org.w3c.dom.Document doc = dbf.newDocumentBuilder().parse(f.toFile());
      org.w3c.dom.Element root = doc.getDocumentElement();
      boolean changed = false;
      for (org.w3c.dom.Node n = root.getFirstChild(); n != null; ) {
        org.w3c.dom.Node next = n.getNextSibling();
        if (n instanceof org.w3c.dom.Element) {
          org.w3c.dom.Element e = (org.w3c.dom.Element) n;
          String tag = e.getTagName();
          if (tag.equals("id")) {            // <id name="x"/>  ->  <item type="id" name="x"/>
            org.w3c.dom.Element item = doc.createElement("item");
            item.setAttribute("type", "id");
            item.setAttribute("name", e.getAttribute("name"));
            root.replaceChild(item, e);
            changed = true;
          } else if (Set.of("macro", "overlayable", "staging-public-group", "staging-public-group-final").contains(tag)) {
            root.removeChild(e);
            changed = true;
          } else if (tag.equals("declare-styleable")) {
            Set<String> seen = new HashSet<>();
            for (org.w3c.dom.Node c = e.getFirstChild(); c != null; ) {
              org.w3c.dom.Node cn = c.getNextSibling();
              if (c instanceof org.w3c.dom.Element && ((org.w3c.dom.Element) c).getTagName().equals("attr")) {
                org.w3c.dom.Element a = (org.w3c.dom.Element) c;
                String name = a.getAttribute("name");
                if (!seen.add(name)) { e.removeChild(a); changed = true; }          // duplicate entry
                else if (name.startsWith("android:") && (a.hasAttribute("format") || a.hasChildNodes())) {
                  a.removeAttribute("format");                                       // framework attrs can't be redefined
                  while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                  changed = true;
                }
              }
              c = cn;
            }
          }
        }
        n = next;
      }
      if (changed) {
        var t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(f.toFile()));
      }
    }
  }

  static void copyTree(Path from, Path to, Set<String> skip) throws IOException {
    if (!Files.isDirectory(from)) return;
    try (Stream<Path> s = Files.walk(from)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String rel = from.relativize(f).toString().replace('\\', '/');
        if (skip.contains(rel)) continue;
        Files.createDirectories(to.resolve(rel).getParent());
        Files.copy(f, to.resolve(rel), StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** "type/name" of every resource that the app's res dir defines (files and values) */
  static Set<String> definedResources(Path res) throws Exception {
    Set<String> out = new HashSet<>();
    if (!Files.isDirectory(res)) return out;
    Pattern item = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|attr|integer|bool|array|plurals|drawable|fraction|declare-styleable|item)\\b([^>]*?)\\sname=\"([^\"]+)\"([^>]*)>");
    Pattern typeAttr = Pattern.compile("type=\"(\\w+)\"");
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String dir = f.getParent().getFileName().toString().replaceFirst("-.*", "");
        String file = f.getFileName().toString().replaceFirst("\\..*", "");
        if (!dir.equals("values")) { out.add(dir + "/" + file); continue; }
        String xml = Files.readString(f);
        int depth = 0;
        Matcher m = item.matcher(xml);
        while (m.find()) {
          String tag = m.group(1), rest = m.group(2) + m.group(4);
          if (tag.equals("item")) {            // only top-level typed items (<item type="id" .../>)
            Matcher tm = typeAttr.matcher(rest);
            if (tm.find()) out.add(tm.group(1) + "/" + m.group(3));
            continue;
          }
          String t = tag.endsWith("array") ? "array" : tag;
          if (!t.equals("declare-styleable")) out.add(t + "/" + m.group(3));
        }
      }
    }
    return out;
  }

  static void unzip(Path zip, Path dst, java.util.function.Predicate<String> want) throws IOException {
    try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (java.util.zip.ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || !want.test(e.getName())) continue;
        Path p = dst.resolve(e.getName()).normalize();
        if (!p.startsWith(dst)) continue;
        Files.createDirectories(p.getParent());
        Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
  static int swapB = 1;
  /** swaps type ids 0x01 and swapB of package 0x7f (an involution) */
  static int swap(int id) {
    if ((id >>> 24) != 0x7f || swapB == 1) return id;
    int t = (id >>> 16) & 0xff;
    return t == 1 ? (id & 0xff00ffff) | (swapB << 16) : t == swapB ? (id & 0xff00ffff) | (1 << 16) : id;
  }

  // ---- binary patching: resources.arsc and compiled XML (chunk formats of libandroidfw's ResourceTypes.h) ----
  static void swapTypesInApk(Path apk) throws IOException {
    Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
    try (var zin = new java.util.zip.ZipFile(apk.toFile());
         var zout = new java.util.zip.ZipOutputStream(Files.newOutputStream(tmp))) {
      for (var e : Collections.list(zin.entries())) {
        byte[] b = zin.getInputStream(e).readAllBytes();
        var buf = java.nio.ByteBuffer.wrap(b).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        if (e.getName().equals("resources.arsc")) patchChunks(buf, 0, b.length);
        else if (e.getName().endsWith(".xml") && b.length > 8 && buf.getShort(0) == 0x0003) patchChunks(buf, 0, b.length);
        var ne = new java.util.zip.ZipEntry(e.getName());
        ne.setMethod(e.getMethod());
        if (e.getMethod() == java.util.zip.ZipEntry.STORED) {
          var crc = new java.util.zip.CRC32(); crc.update(b);
          ne.setSize(b.length); ne.setCompressedSize(b.length); ne.setCrc(crc.getValue());
        }
        zout.putNextEntry(ne); zout.write(b); zout.closeEntry();
      }
    }
    Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
  }
  static void patchValue(java.nio.ByteBuffer b, int at) {          // Res_value: size16 res0 dataType data32
    int type = b.get(at + 3) & 0xff;
    if (type == 1 || type == 2 || type == 7 || type == 8) b.putInt(at + 4, swap(b.getInt(at + 4)));
  }
  static void patchChunks(java.nio.ByteBuffer b, int start, int end) {
    for (int pos = start; pos + 8 <= end; ) {
      int type = b.getShort(pos) & 0xffff, hdr = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
      switch (type) {
        case 0x0002: case 0x0003: patchChunks(b, pos + hdr, pos + size); break;        // table, xml: children
        case 0x0200: {                                                                 // package
          int typeStrings = b.getInt(pos + 8 + 4 + 256);
          int sp = pos + typeStrings, off = sp + (b.getShort(sp + 2) & 0xffff);        // type string pool offsets
          int o1 = b.getInt(off), ob = b.getInt(off + 4 * (swapB - 1));
          b.putInt(off, ob); b.putInt(off + 4 * (swapB - 1), o1);
          patchChunks(b, pos + hdr, pos + size);
          break;
        }
        case 0x0202: b.put(pos + 8, (byte) swapType(b.get(pos + 8) & 0xff)); break;  // typeSpec
        case 0x0201: {                                                                 // type
          b.put(pos + 8, (byte) swapType(b.get(pos + 8) & 0xff));
          if ((b.get(pos + 9) & 0x01) != 0) throw new IllegalStateException("sparse type chunk");
          int count = b.getInt(pos + 12), entries = pos + b.getInt(pos + 16);
          for (int i = 0; i < count; i++) {
            int eo = b.getInt(pos + hdr + 4 * i);
            if (eo == -1) continue;
            int e = entries + eo, esize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
            if ((flags & 0x0001) != 0) {                                               // map entry
              b.putInt(e + 8, swap(b.getInt(e + 8)));                                  // parent
              int n = b.getInt(e + 12);
              for (int m = 0, mp = e + esize; m < n; m++, mp += 12) { b.putInt(mp, swap(b.getInt(mp))); patchValue(b, mp + 4); }
            } else patchValue(b, e + esize);
          }
          break;
        }
        case 0x0180: for (int i = pos + hdr; i < pos + size; i += 4) b.putInt(i, swap(b.getInt(i))); break; // xml resource map
        case 0x0102: {                                                                 // xml start element
          int ext = pos + hdr, aStart = b.getShort(ext + 8) & 0xffff, aSize = b.getShort(ext + 10) & 0xffff, n = b.getShort(ext + 12) & 0xffff;
          for (int i = 0; i < n; i++) patchValue(b, ext + aStart + i * aSize + 12);
          break;
        }
        case 0x0104: patchValue(b, pos + hdr + 4); break;                              // xml cdata
        default: break;
      }
      if (size <= 0) break;
      pos += size;
    }
  }
  static int swapType(int t) { return t == 1 ? swapB : t == swapB ? 1 : t; }

  static String hex(int id) { return String.format("0x%08x", id); }
  static void fail(String msg) { System.err.println("AndroidRes: " + msg); System.exit(1); }
  static void run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; )   // aapt warns on every lookup in the stub 'android' package
        if (!l.matches(".*(is beyond type entryCount|entry count inconsistent|is larger than entry count|Package not found for resource #0101).*"))
          System.err.println(l);
    }
    if (p.waitFor() != 0) fail("aapt failed: " + String.join(" ", cmd));
  }
  static String runOut(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
    String s = new String(p.getInputStream().readAllBytes());
    if (p.waitFor() != 0) fail("failed: " + String.join(" ", cmd));
    return s;
  }
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) { for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q); }
  }
}
