/*
 * Makes the res/ folders of unpacked AARs compile with aapt v1. main first runs "aapt dump
 * resources" on the framework APK to fill androidAttrs with the framework's attr names, then
 * gathers every <macro> from values folders. For each AAR folder without a .res-fixed marker it
 * then deletes -vNN folders above MAX_API, rewrites each XML file through fix, and writes the
 * marker. Names of android: attrs replaced inside styleables collect in stubAttrs and are declared
 * in a separate zz-fixaarres folder; unifyAttrFormats then merges the formats of same-named attrs
 * across all folders. All state lives in static fields that these steps fill in this order.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Rewrites the res/ folders of unpacked AARs so that Debian's aapt (v1) can compile them against
 * framework-res.apk (API 29): aapt2-only syntax (<id>, <macro>), duplicate attrs in a styleable,
 * and android: attributes newer than the framework are removed.
 * Usage: java tools/FixAarRes.java <aars-dir> <framework-res.apk> [aapt]
 * Run with the JDK's source launcher; idempotent (a marker file per AAR folder).
 */
public class FixAarRes {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Framework attr names without the android: prefix; unknownAndroid and the layout branch of
     * fix read it, so main fills it before any file is fixed.
     */
    static Set<String> androidAttrs = new HashSet<>();
    static final int MAX_API = 29;  // Debian's framework-res.apk is Android 10
    /**
     * Static counters that are only used for the summary line main prints.
     */
    static int changedFiles = 0, dropped = 0, removedDirs = 0;
    /**
     * Sorted, so the generated attrs file lists names in a stable order from run to run.
     */
    static Set<String> stubAttrs = new TreeSet<>();

    static void deleteTree(Path p) throws IOException {
        // Reverse order puts children before their parent folder, since Files.delete fails on a
        // directory that is not empty.
        try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
    }

    public static void main(String[] a) throws Exception {
        Path aars = Paths.get(a[0]);
        String aapt = a.length > 2 ? a[2] : "aapt";
        // stderr is merged into stdout so a single reader drains everything and the child cannot
        // block on a full error pipe.
        Process p = new ProcessBuilder(aapt, "dump", "resources", a[1]).redirectErrorStream(true).start();
        Pattern attr = Pattern.compile("\\sandroid:attr/([A-Za-z0-9_]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            // A line such as " android:attr/textColor:" yields "textColor"; lines without that
            // shape are ignored.
            for (String l; (l = r.readLine()) != null; ) { Matcher m = attr.matcher(l); if (m.find()) androidAttrs.add(m.group(1)); }
        }
        // waitFor comes after the output is fully read. An empty set is treated as failure too,
        // because it would make every android: attribute look unknown, and fix would strip them
        // all.
        if (p.waitFor() != 0 || androidAttrs.isEmpty()) throw new IllegalStateException("aapt dump resources failed");
        List<Path> dirs;
        try (Stream<Path> s = Files.list(aars)) {
            // Folders with the marker are skipped, which makes a rerun do nothing to them; sorting
            // fixes the processing order.
            dirs = s.filter(d -> Files.isDirectory(d.resolve("res")) && !Files.exists(d.resolve(".res-fixed"))).sorted().collect(Collectors.toList());
        }
        // macros (aapt2 only): collect all, then inline @macro/name
        Map<String, String> macros = new HashMap<>();
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        try (Stream<Path> s = Files.list(aars)) {
            // Macros are read from every folder that has res, marked or not, so a reference in one
            // AAR can resolve to a macro defined in another.
            for (Path d : s.filter(d -> Files.isDirectory(d.resolve("res"))).collect(Collectors.toList()))
                for (Path x : xmlFiles(d.resolve("res"))) {
                    if (!x.getParent().getFileName().toString().startsWith("values")) continue;
                    String t = Files.readString(x);
                    // A plain text check first avoids parsing every values file.
                    if (!t.contains("<macro")) continue;
                    NodeList ms = f.newDocumentBuilder().parse(x.toFile()).getElementsByTagName("macro");
                    for (int i = 0; i < ms.getLength(); i++) { Element m = (Element) ms.item(i); macros.put(m.getAttribute("name"), m.getTextContent().trim()); }
                }
        }
        // Matches qualifier folders ending in a version, e.g. "values-v31" or "values-night-v31"
        // give 31 and are deleted, while "drawable-v21" gives 21 and is kept.
        Pattern newer = Pattern.compile(".*-v(\\d+)(-.*)?$");
        for (Path d : dirs) {
            // resource folders for API levels above the framework's (29) reference framework resources aapt cannot see
            try (Stream<Path> s = Files.list(d.resolve("res"))) {
                for (Path rd : s.collect(Collectors.toList())) {
                    Matcher m = newer.matcher(rd.getFileName().toString());
                    if (m.matches() && Integer.parseInt(m.group(1)) > MAX_API) { deleteTree(rd); removedDirs++; }
                }
            }
            // This runs after the deletions, so files in removed folders are never walked.
            for (Path x : xmlFiles(d.resolve("res"))) fix(f, x, macros);
            // The marker is written only once every file of this AAR went through fix; an
            // exception part way leaves the folder unmarked, so the next run redoes it.
            Files.writeString(d.resolve(".res-fixed"), "");
        }
        if (!stubAttrs.isEmpty()) {  // one folder with the stand-in attrs, picked up as another -S */res
            Path v = aars.resolve("zz-fixaarres").resolve("res").resolve("values");
            Files.createDirectories(v);
            Path old = v.resolve("fixaarres_attrs.xml");
            // Folders fixed earlier are skipped now and add no names to stubAttrs, so their names
            // are read back from the previous file; otherwise rewriting it would drop them.
            if (Files.exists(old)) {  // keep the stand-ins written by earlier runs
                Matcher om = Pattern.compile("name=\"android_([A-Za-z0-9_]+)\"").matcher(Files.readString(old));
                while (om.find()) stubAttrs.add(om.group(1));
            }
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String n : stubAttrs)
                sb.append("  <attr name=\"android_").append(n).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
            Files.writeString(v.resolve("fixaarres_attrs.xml"), sb.append("</resources>\n").toString());
            // The marker keeps this folder out of dirs on later runs, but unifyAttrFormats still
            // scans it because it only requires a res folder.
            Files.writeString(aars.resolve("zz-fixaarres").resolve(".res-fixed"), "");
        }
        unifyAttrFormats(aars);
        System.out.println("FixAarRes: " + dirs.size() + " AAR res folders, " + changedFiles + " files rewritten, "
                + dropped + " items dropped, " + removedDirs + " -v30+ folders removed, " + macros.size() + " macros inlined, " + androidAttrs.size() + " framework attrs");
    }

    /** aapt2 merges an attr that several libraries define with other formats; aapt v1 refuses it: give each the union. */
    static void unifyAttrFormats(Path aars) throws IOException {
        Pattern tag = Pattern.compile("<attr\\s([^>]*?)(/?)>");
        // Name and format are searched separately in the tag's attribute text, so their order
        // inside the tag does not matter.
        Pattern nm = Pattern.compile("\\bname=\"([A-Za-z0-9_]+)\""), fm = Pattern.compile("\\bformat=\"([a-z|]+)\"");
        Map<String, Set<String>> formats = new HashMap<>();
        Map<Path, String> texts = new LinkedHashMap<>();
        List<Path> files = new ArrayList<>();
        try (Stream<Path> s = Files.list(aars)) {
            for (Path d : s.filter(d -> Files.isDirectory(d.resolve("res"))).sorted().collect(Collectors.toList()))
                for (Path x : xmlFiles(d.resolve("res")))
                    if (x.getParent().getFileName().toString().startsWith("values")) files.add(x);
        }
        for (Path x : files) {
            String t = Files.readString(x);
            Matcher m = tag.matcher(t);
            boolean any = false;
            while (m.find()) {
                Matcher n = nm.matcher(m.group(1)), f = fm.matcher(m.group(1));
                // E.g. attr "x" declared with format "color" in one AAR and "reference" in another
                // collects into the TreeSet {color, reference}.
                if (n.find() && f.find()) { any = true; formats.computeIfAbsent(n.group(1), k -> new TreeSet<>()).addAll(Arrays.asList(f.group(1).split("\\|"))); }
            }
            // Only files with at least one attr carrying a format are kept for the rewrite pass,
            // which reuses the text read here.
            if (any) texts.put(x, t);
        }
        for (Map.Entry<Path, String> e : texts.entrySet()) {
            Matcher m = tag.matcher(e.getValue());
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                Matcher n = nm.matcher(m.group(1)), f = fm.matcher(m.group(1));
                String r = m.group(0);
                // With the example above, both declarations become format="color|reference",
                // joined in sorted order.
                if (n.find() && f.find()) r = r.replace(f.group(0), "format=\"" + String.join("|", formats.get(n.group(1))) + "\"");
                // quoteReplacement keeps '$' or '\' in the tag text from being read as group
                // references.
                m.appendReplacement(sb, Matcher.quoteReplacement(r));
            }
            m.appendTail(sb);
            // A file is written only when a format actually changed.
            if (!sb.toString().equals(e.getValue())) Files.writeString(e.getKey(), sb.toString());
        }
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) { return s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList()); }
    }

    static String inline(String t, Map<String, String> macros) {
        // A macro value can itself contain @macro/ references, so the replacement repeats. Names
        // missing from the map are left as written, which is why the number of passes is capped at
        // 10.
        for (int n = 0; n < 10 && t.contains("@macro/"); n++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
            m.appendTail(sb); t = sb.toString();
        }
        return t;
    }

    static boolean unknownAndroid(String name) {
        // E.g. "android:foo" is unknown when "foo" was not found in the framework dump; names
        // without the prefix are never unknown.
        return name.startsWith("android:") && !androidAttrs.contains(name.substring(8));
    }

    static void fix(DocumentBuilderFactory f, Path x, Map<String, String> macros) throws Exception {
        String orig = Files.readString(x);
        String text = inline(orig, macros);
        if (!x.getParent().getFileName().toString().startsWith("values"))
            text = text.replace("\"@id/", "\"@+id/");   // aapt v1 wants ids created before they are referenced
        // Macro inlining and the @id rewrite count as changes even if the DOM pass below alters
        // nothing.
        boolean changed = !text.equals(orig);
        // The rewritten text is parsed, not the file, so the DOM already holds the inlined values.
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        boolean values = x.getParent().getFileName().toString().startsWith("values");
        if (values) {
            Element root = doc.getDocumentElement();
            // children returns a copy, so replacing or removing elements inside the loop does not
            // disturb the iteration.
            for (Element e : children(root)) {
                switch (e.getTagName()) {
                    case "id": {  // <id name="x"/> -> <item type="id" name="x"/>
                        Element item = doc.createElement("item");
                        item.setAttribute("type", "id"); item.setAttribute("name", e.getAttribute("name"));
                        root.replaceChild(item, e); changed = true; break;
                    }
                    case "macro": root.removeChild(e); changed = true; break;
                    case "dimen": {  // <dimen>30%</dimen> is aapt2 only; aapt v1 takes <item type="dimen">30%</item>
                        if (!e.getTextContent().trim().endsWith("%")) break;
                        Element item = doc.createElement("item");
                        item.setAttribute("type", "dimen"); item.setAttribute("name", e.getAttribute("name"));
                        item.setTextContent(e.getTextContent().trim());
                        root.replaceChild(item, e); changed = true; break;
                    }
                    case "declare-styleable": {
                        Set<String> seen = new HashSet<>();
                        for (Element at : children(e)) {
                            String n = at.getAttribute("name");
                            // The first attr with a given name stays; later ones are removed.
                            if (!seen.add(n)) { e.removeChild(at); changed = true; dropped++; }
                            else if (unknownAndroid(n)) {
                                // keep R.styleable.<S>_android_<x> (library code reads it) via a local attr android_<x>
                                Element repl = doc.createElement("attr");
                                // "android:foo" becomes <attr name="android_foo"/>, and "foo" goes
                                // into stubAttrs so that main declares android_foo in
                                // zz-fixaarres.
                                repl.setAttribute("name", "android_" + n.substring(8));
                                e.replaceChild(repl, at); stubAttrs.add(n.substring(8)); changed = true; dropped++;
                            }
                            else if (n.startsWith("android:") && at.hasAttribute("format")) { at.removeAttribute("format"); changed = true; }
                        }
                        break;
                    }
                    case "style": {
                        for (Element it : children(e))
                            if (unknownAndroid(it.getAttribute("name"))) { e.removeChild(it); changed = true; dropped++; }
                        break;
                    }
                    default:
                }
            }
        } else {
            // Covers layouts, drawables and other non-values XML. getNamespaceURI only works
            // because the factory is namespace-aware.
            NodeList all = doc.getElementsByTagName("*");
            for (int i = 0; i < all.getLength(); i++) {
                Element e = (Element) all.item(i);
                NamedNodeMap as = e.getAttributes();
                // The NamedNodeMap is live; walking it backwards keeps removals from shifting the
                // indexes still to be visited.
                for (int j = as.getLength() - 1; j >= 0; j--) {
                    Attr at = (Attr) as.item(j);
                    if (ANDROID_NS.equals(at.getNamespaceURI()) && !androidAttrs.contains(at.getLocalName())) {
                        e.removeAttributeNode(at); changed = true; dropped++;
                    }
                }
            }
        }
        // Files with nothing to change are never rewritten, which keeps their bytes and timestamps
        // as they were.
        if (!changed) return;
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        try (OutputStream o = Files.newOutputStream(x)) { t.transform(new DOMSource(doc), new StreamResult(o)); }
        changedFiles++;
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        // Only element children are collected; text and comment nodes are skipped.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
        return l;
    }
}
