// Stand-in for Bukkit's Listener (no Bukkit API is served here).
package org.bukkit.event;

public interface Listener {
}
