/*
 * Reads the AAR lists in target/aars-main.txt and target/aars-test.txt and opens each AAR as a
 * zip. Class jars inside it are unpacked into target/classes or target/test-classes, and its res/
 * entries are copied under target/aars/<AAR file name>. For every AAR that has resources, its res
 * folder and manifest package are added to a single aapt command. That command runs once, after
 * all AARs are processed, and the test config is written only after it succeeds, because the
 * config points at the apk aapt produces.
 */
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources (java build/AarPrep.java FRAMEWORK_RES_APK), from the project root.
 * Puts the classes of the AARs listed by maven-dependency-plugin on the class path (target/classes, or
 * target/test-classes for test AARs), runs aapt over the app's and the AARs' res/ to make R and
 * target/resources.ap_, and writes Robolectric's test_config.properties.
 */
public class AarPrep {
    public static void main(String[] args) throws Exception {
        Path target = Paths.get("target").toAbsolutePath();
        // Each -S added later becomes an overlay on src/main/res, and --auto-add-overlay lets
        // those overlays add resources the app itself lacks.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"));
        List<String> packages = new ArrayList<>();
        for (String kind : new String[]{"main", "test"}) {
            Path classes = target.resolve(kind.equals("main") ? "classes" : "test-classes");
            // trim drops a trailing newline, and an empty list file yields one empty string, which
            // the next line skips; on Unix "a.aar:b.aar" gives two paths.
            for (String aar : Files.readString(target.resolve("aars-" + kind + ".txt")).trim().split(File.pathSeparator)) {
                if (aar.isEmpty()) continue;
                // Entries keep their res/ prefix when copied here, so the folder later given to
                // aapt is res.resolve("res").
                Path res = target.resolve("aars").resolve(Paths.get(aar).getFileName().toString());
                try (ZipFile zip = new ZipFile(aar)) {
                    for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                        String name = entry.getName();
                        if (entry.isDirectory()) continue;
                        // classes.jar and any jar under libs/ are unpacked rather than copied, so
                        // their classes sit directly on the class path; a later jar overwrites a
                        // same-named class.
                        if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                            unzip(zip.getInputStream(entry), classes);
                        } else if (name.startsWith("res/")) {
                            copy(zip.getInputStream(entry), res.resolve(name));
                        } else if (name.equals("AndroidManifest.xml") && hasRes(zip)) {
                            // Takes the first package="..." attribute found in the manifest text.
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                                    .matcher(new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
                            if (m.find()) packages.add(m.group(1));
                        }
                    }
                    if (hasRes(zip)) command.addAll(List.of("-S", res.resolve("res").toString()));
                }
            }
        }
        Files.createDirectories(target.resolve("generated-sources/r"));
        // args[0] is required and is passed as the framework apk to -I; if no packages were found,
        // --extra-packages gets an empty string.
        command.addAll(List.of("-A", "src/main/assets", "-I", args[0], "-J", target.resolve("generated-sources/r").toString(),
                "-F", target.resolve("resources.ap_").toString(), "--extra-packages", String.join(":", packages)));
        int exit = new ProcessBuilder(command).inheritIO().start().waitFor();
        // A nonzero exit stops the build here, so the properties file is written only after aapt
        // succeeds.
        if (exit != 0) throw new IllegalStateException("aapt failed: " + exit);
        Path root = Paths.get("").toAbsolutePath();
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The paths are absolute and resolved from the working directory, which must be the
        // project root.
        Files.writeString(config, "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_merged_assets=" + root.resolve("src/main/assets")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=com.sc.englishtomalayalamhindidictionary\n");
    }

    /**
     * True when any non-directory entry lies under res/; the whole zip is scanned on each call.
     */
    static boolean hasRes(ZipFile zip) {
        return zip.stream().anyMatch(e -> e.getName().startsWith("res/") && !e.isDirectory());
    }

    /**
     * The jar arrives as a stream from inside the outer zip, so it is read fully into memory and
     * reopened as a ZipInputStream; META-INF entries are skipped, so jar manifests and signature
     * files are not copied onto the class path.
     */
    static void unzip(InputStream jar, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar.readAllBytes()))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (!e.isDirectory() && !e.getName().startsWith("META-INF/")) copy(in, into.resolve(e.getName()));
            }
        }
    }

    /**
     * copy never closes the stream, which unzip relies on because it keeps reading the next entry
     * from the same ZipInputStream; an existing file is overwritten.
     */
    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.write(to, in.readAllBytes());
    }
}
