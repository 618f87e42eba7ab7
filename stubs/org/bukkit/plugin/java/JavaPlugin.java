// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

    private Server server;

    public abstract void onEnable();

    /**
     * Callers must call this before getCommand; Bukkit's plugin loader initialises plugins itself.
     */
    public final void init(Server server) { this.server = server; }
    public Server getServer() { return server; }
    public Command getCommand(String name) { return server.getPluginCommand(name); }
}
