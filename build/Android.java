/*
 * Runs one of two build steps picked by the first argument, reading the rest by position. unpack
 * walks the AAR archives in a folder and routes each entry: jars are expanded through unzip, while
 * resources and the manifest's package name are written through copy, which creates parent folders
 * and overwrites existing files. aapt then reads what unpack left under the resource folder, in
 * sorted order, builds a single aapt command line from it and throws when the tool exits non-zero.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build helper, run as a single-file program by exec-maven-plugin.
 * unpack AAR_DIR CLASSES_OUT RES_OUT TEST_CLASSES_OUT: unzips each AAR's classes.jar and libs/*.jar
 * (into TEST_CLASSES_OUT for androidx.test AARs, which only tests need), its res/ folder and its
 * manifest package (RES_OUT/NAME/res, RES_OUT/NAME/package).
 * aapt MANIFEST APP_RES RES_OUT GEN_DIR APK EXTRA_PACKAGES: runs Debian's aapt over the app's
 * resources and then each AAR's, writing R for the app, for each AAR package and for EXTRA_PACKAGES.
 */
public class Android {
    /**
     * Any first argument other than "unpack" runs aapt, which reads args[1] to args[6]; fewer
     * arguments end in an ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws Exception {
        if (args[0].equals("unpack")) unpack(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]), Paths.get(args[4]));
        else aapt(args[1], args[2], Paths.get(args[3]), args[4], args[5], args[6]);
    }

    static void unpack(Path aars, Path classes, Path res, Path testClasses) throws IOException {
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(aars, "*.aar")) {
            for (Path aar : dir) {
                // Only a trailing ".aar" is cut, so "lib-1.0.aar" becomes "lib-1.0", the folder
                // name under RES_OUT.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                // A prefix test on the file name; the chosen Path object also marks test AARs for
                // the reference check below.
                Path into = name.startsWith("androidx.test") ? testClasses : classes;
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        // Jars from every AAR are expanded into one folder, and a class path seen
                        // twice keeps the last copy written.
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            unzip(zip.getInputStream(e), into);
                        } else if (into == testClasses) {
                            continue;
                        } else if (n.startsWith("res/")) {
                            // The entry keeps its own "res/..." path, landing at RES_OUT/NAME/res,
                            // the folder aapt looks for.
                            copy(zip.getInputStream(e), res.resolve(name).resolve(n));
                        } else if (n.equals("AndroidManifest.xml")) {
                            String xml = new String(zip.getInputStream(e).readAllBytes(), "UTF-8");
                            // Takes the first package="..." in the text; with no match no package
                            // file is written, and aapt adds no package for that AAR.
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                            if (m.find()) copy(new ByteArrayInputStream(m.group(1).getBytes("UTF-8")), res.resolve(name).resolve("package"));
                        }
                    }
                }
            }
        }
    }

    static void unzip(InputStream in, Path into) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                // Files.copy stops at the end of the current entry and does not close the jar
                // stream, so the loop can go on to the next entry.
                if (!e.isDirectory() && !e.getName().startsWith("META-INF/")) copy(jar, into.resolve(e.getName()));
            }
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        // Files.copy does not create missing folders, so the parents are made first.
        Files.createDirectories(to.getParent());
        // Replacing lets a rerun, or a second jar with the same class path, overwrite instead of
        // failing.
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    static void aapt(String manifest, String appRes, Path aarRes, String gen, String apk, String extra) throws Exception {
        // The app's own -S folder comes first, ahead of every AAR folder added below.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest, "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen, "-F", apk, "-S", appRes));
        // The TreeSet sorts names and drops duplicates: "a.b:c.d" plus an AAR package "a.b" joins
        // back to "a.b:c.d".
        Set<String> packages = new TreeSet<>(Arrays.asList(extra.split(":")));
        List<Path> libs = new ArrayList<>();
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(aarRes)) { dir.forEach(libs::add); }
        // Sorting by path keeps the -S order the same from run to run.
        Collections.sort(libs);
        for (Path lib : libs) {
            if (Files.isDirectory(lib.resolve("res"))) { cmd.add("-S"); cmd.add(lib.resolve("res").toString()); }
            // trim drops a trailing newline or spaces around the package name.
            if (Files.exists(lib.resolve("package"))) packages.add(new String(Files.readAllBytes(lib.resolve("package")), "UTF-8").trim());
        }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        // aapt writes R into gen, so the folder must exist first.
        Files.createDirectories(Paths.get(gen));
        // inheritIO sends aapt's output and errors to the build's own console.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + cmd);
    }
}
