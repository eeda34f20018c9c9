// Stand-in for Minecraft's ResourceManager (not the real game): reads data and asset JSON files from the classpath.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public final class ResourceManager {
    private ResourceManager() {}

    /** The JSON file at "root/ns/path", or null if there is none. */
    @Nullable
    public static JsonObject readJson(String root, ResourceLocation id) {
        // Only the context class loader is searched, and the first file found is read; the game
        // reads from its loaded packs, where a later pack's file overrides an earlier one.
        try (InputStream in = Thread.currentThread().getContextClassLoader()
                .getResourceAsStream(root + "/" + id.getNamespace() + "/" + id.getPath())) {
            return in == null ? null : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Every "data/<ns>/<dir>/<name>.json" on the classpath, by id ns:name. */
    public static Map<ResourceLocation, JsonObject> listData(String dir) {
        Map<ResourceLocation, JsonObject> out = new LinkedHashMap<>();
        try {
            for (Enumeration<URL> e = Thread.currentThread().getContextClassLoader().getResources("data"); e.hasMoreElements(); ) {
                String root = e.nextElement().toString();
                if (root.startsWith("jar:")) {
                    String jar = java.net.URLDecoder.decode(root.substring("jar:file:".length(), root.indexOf("!/")), StandardCharsets.UTF_8);
                    try (JarFile jf = new JarFile(jar)) {
                        jf.stream().map(java.util.zip.ZipEntry::getName).forEach(n -> add(out, n, dir));
                    }
                } else {
                    Path base = Paths.get(java.net.URI.create(root)).getParent();
                    try (Stream<Path> files = Files.walk(base.resolve("data"))) {
                        files.forEach(p -> add(out, base.relativize(p).toString().replace(java.io.File.separatorChar, '/'), dir));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    private static void add(Map<ResourceLocation, JsonObject> out, String entry, String dir) {
        String[] p = entry.split("/", 3);
        if (p.length < 3 || !p[0].equals("data") || !p[2].startsWith(dir + "/") || !p[2].endsWith(".json")) return;
        String name = p[2].substring(dir.length() + 1, p[2].length() - 5);
        out.put(new ResourceLocation(p[1], name), readJson("data", new ResourceLocation(p[1], p[2])));
    }
}
