// Stand-in for Bukkit's ConfigurationSection (no Bukkit API is served here).
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {
    /** The keys of this section, and with deep those of every section below it, as dotted paths. */
    Set<String> getKeys(boolean deep);
}
