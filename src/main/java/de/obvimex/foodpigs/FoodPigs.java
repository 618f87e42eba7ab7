/*
 * Bukkit plugin entry point that, on enable, makes sure the plugins/FoodPigs folder exists, loads
 * the config, then builds the pig manager and registers the foodpigs command executor and the
 * entity listener. The command and the listener both receive this plugin and reach the config and
 * pig manager through its getters. Those fields are filled before any handler is registered.
 */
package de.obvimex.foodpigs;

import de.obvimex.foodpigs.commands.FoodPigCommand;
import de.obvimex.foodpigs.files.ConfigFile;
import de.obvimex.foodpigs.files.FileManager;
import de.obvimex.foodpigs.listener.EntityListener;
import de.obvimex.foodpigs.utils.PigManager;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class FoodPigs extends JavaPlugin {

    private PigManager pigManager;
    private FileManager configFile;

    @Override
    public void onEnable() {
        setupFiles();
        init();
        registerCommands();
        registerListener();
    }

    private void init() {
        this.pigManager = new PigManager(this);
    }

    private void setupFiles() {
        File folder = new File("plugins/FoodPigs");
        if(!folder.isDirectory()) {
            folder.mkdir();
        }
        this.configFile = new ConfigFile();
    }

    private void registerCommands() {
        getCommand("foodpigs").setExecutor(new FoodPigCommand(this));
    }

    private void registerListener() {
        getServer().getPluginManager().registerEvents(new EntityListener(this), this);
    }

    public PigManager getPigManager() {
        return this.pigManager;
    }

    public FileManager getConfigFile() {
        return configFile;
    }
}
