/*
 * Wraps one YAML file: the constructor loads it into a YamlConfiguration and then calls the
 * subclass's create(). save writes the held configuration back to the same file, reload replaces
 * it with a fresh read from disk, and the getters look values up by path.
 */
package de.obvimex.foodpigs.files;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public abstract class FileManager {

    private final File file;
    private YamlConfiguration config;

    public FileManager(File file) {
        this.file = file;
        this.config = YamlConfiguration.loadConfiguration(file);
        // create() runs inside this constructor after loading, so a subclass's own field
        // initializers have not yet run when it is called.
        create();
    }

    public abstract void create();

    public YamlConfiguration getConfig() {
        return config;
    }

    public void save() {
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void reload() {
        this.config = YamlConfiguration.loadConfiguration(file);
    }

    // Turns the & colour codes into Minecraft's § codes.
    public String getMessage(String path) {
        // A missing path makes getString return null, so this line then throws
        // NullPointerException.
        return config.getString(path).replaceAll("&([0-9a-fk-orA-FK-OR])", "§$1");
    }

    public boolean getBoolean(String path) {
        return config.getBoolean(path);
    }

    public int getInt(String path) {
        return config.getInt(path);
    }

    public double getDouble(String path) {
        return config.getDouble(path);
    }

    public ItemStack getItemStack(String path) {
        return config.getItemStack(path);
    }
}
