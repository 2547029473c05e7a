// Stand-in for Bukkit's ConfigurationSection.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {
    /** The keys of this section, and with deep those of every section below it, as dotted paths. */
    Set<String> getKeys(boolean deep);
}
