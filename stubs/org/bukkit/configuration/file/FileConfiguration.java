// Stand-in for Bukkit's FileConfiguration: nested values under dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;

@SuppressWarnings("unchecked")
public abstract class FileConfiguration implements ConfigurationSection {
    /** A section is a nested map; "EventLobby.x" is key x of the map under EventLobby. */
    protected final Map<String, Object> root = new LinkedHashMap<>();

    public abstract String saveToString();

    public void save(File file) throws IOException {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Files.writeString(file.toPath(), saveToString());
    }

    /** The value at path, a ConfigurationSection where it is a section, or null. */
    public Object get(String path) {
        Object value = root;
        // An empty path gives null here, while Bukkit returns the section itself.
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
        }
        if (value instanceof Map) {
            Map<String, Object> section = (Map<String, Object>) value;
            // Unlike Bukkit, which returns the stored section object, each call builds a new view
            // over the nested map.
            return (ConfigurationSection) deep -> keys(section, "", deep);
        }
        return value;
    }

    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(section.get(keys[i]) instanceof Map)) {
                section.put(keys[i], new LinkedHashMap<String, Object>());
            }
            section = (Map<String, Object>) section.get(keys[i]);
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }

    @Override
    public Set<String> getKeys(boolean deep) {
        return keys(root, "", deep);
    }

    private static Set<String> keys(Map<String, Object> section, String prefix, boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        section.forEach((key, value) -> {
            keys.add(prefix + key);
            if (deep && value instanceof Map) {
                keys.addAll(keys((Map<String, Object>) value, prefix + key + ".", true));
            }
        });
        return keys;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public boolean isConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return isConfigurationSection(path) ? (ConfigurationSection) get(path) : null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    public int getInt(String path) {
        return get(path) instanceof Number value ? value.intValue() : 0;
    }

    public double getDouble(String path) {
        return get(path) instanceof Number value ? value.doubleValue() : 0;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        // Bukkit keeps only strings and primitive wrappers; this stub adds the toString of every
        // non-null element, nested maps and lists included.
        if (get(path) instanceof List<?> values) {
            values.stream().filter(value -> value != null).forEach(value -> list.add(value.toString()));
        }
        return list;
    }
}
