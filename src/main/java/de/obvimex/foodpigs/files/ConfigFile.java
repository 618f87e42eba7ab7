/*
 * Config file at plugins/FoodPigs/config.yml whose create method writes default settings and
 * messages. Each section is checked as a whole: if settings or messages already exists, none of
 * its keys are added, even ones missing from it. The file is saved only when at least one section
 * was written.
 */
package de.obvimex.foodpigs.files;

import java.io.File;

public class ConfigFile extends FileManager {

    /**
     * Set when any defaults were written; decides whether create saves.
     */
    private boolean generate = false;

    public ConfigFile() {
        super(new File("plugins/FoodPigs", "config.yml"));
    }

    @Override
    public void create() {
        if (getConfig().get("settings") == null) {
            getConfig().set("settings.pig-name", "&cKill me!");
            // Seconds before a killed pig is respawned; 1 means 20 ticks.
            getConfig().set("settings.respawn-delay", 1);
            // When false, killed food pigs drop no experience.
            getConfig().set("settings.dropxp", true);
            getConfig().set("settings.health", 20D);
            getConfig().set("settings.fix-boat-steal", true);
            generate = true;
        }
        if (getConfig().get("messages") == null) {
            getConfig().set("messages.noperms", "&c[FoodPigs] No permissions.");
            getConfig().set("messages.created", "&c[FoodPigs] &aYou have created a FoodPig at your location.");
            getConfig().set("messages.removed", "&c[FoodPigs] &aYou have removed this FoodPig. Type /foodpig remove to exit the removingmode.");
            getConfig().set("messages.removingmodeon", "&c[FoodPigs] &aYou are now in the removingmode. Right click a FoodPig, to remove. Type /foodpig remove to exit.");
            getConfig().set("messages.removingmodeoff", "&c[FoodPigs] &aYou are no longer in the removingmode.");
            getConfig().set("messages.usage", "&c[FoodPigs] &cUse: /foodpigs spawn|remove|reload|setdrop");
            getConfig().set("messages.reload", "&c[FoodPigs] &aThe Plugin has been reloadet.");
            getConfig().set("messages.dropset", "&c[FoodPigs] &aYou have set the drop item.");
            getConfig().set("messages.noiteminhand", "&c[FoodPigs] &aYou must hold an item in your hand.");
            generate = true;
        }
        if (generate) {
            save();
        }
    }
}
