// Stand-in for Bukkit's CommandSender (no Bukkit API is served here).
package org.bukkit.command;

public interface CommandSender {
    String getName();

    void sendMessage(String message);

    boolean hasPermission(String name);
}
