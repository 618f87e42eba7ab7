// Bukkit API stand-in: dotted paths are nested sections; SnakeYAML reads and writes the file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

    private Map<String, Object> root = new LinkedHashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            Map<String, Object> root = new Yaml().load(reader);
            if (root != null) {
                config.root = root;
            }
        } catch (IOException e) {
            // No file yet: an empty configuration.
        }
        return config;
    }

    public void save(File file) throws IOException {
        Files.write(file.toPath(), new Yaml().dumpAsMap(root).getBytes(StandardCharsets.UTF_8));
    }

    public Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    // An ItemStack is kept as "MATERIAL xAMOUNT".
    public void set(String path, Object value) {
        Map<String, Object> node = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        node.put(keys[keys.length - 1], value instanceof ItemStack ? value.toString() : value);
    }

    public String getString(String path) { return Objects.toString(get(path), null); }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
    /**
     * A missing path throws NullPointerException here and in getDouble, whereas Bukkit returns 0.
     */
    public int getInt(String path) { return ((Number) get(path)).intValue(); }
    public double getDouble(String path) { return ((Number) get(path)).doubleValue(); }

    public ItemStack getItemStack(String path) {
        // A value that is not in "MATERIAL xN" form gives null, as a non-item value does in
        // Bukkit, but an unknown material name throws here.
        String[] item = String.valueOf(get(path)).split(" x");
        return item.length == 2 ? new ItemStack(Material.valueOf(item[0]), Integer.parseInt(item[1])) : null;
    }
}
