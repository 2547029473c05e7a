// Stand-in for Bukkit's Plugin.
package org.bukkit.plugin;

import java.io.InputStream;

public interface Plugin {
    void onEnable();

    void onDisable();

    /** A file bundled with the plugin, or null. */
    InputStream getResource(String filename);
}
