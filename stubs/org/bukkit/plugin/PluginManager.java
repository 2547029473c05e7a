// Stand-in for Bukkit's PluginManager: the loaded plugins and their event handlers.
package org.bukkit.plugin;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final PrintStream out;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    public PluginManager(PrintStream out) {
        this.out = out;
    }

    public void addPlugin(String name, Plugin plugin) {
        plugins.put(name, plugin);
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public Collection<Plugin> getPlugins() {
        return plugins.values();
    }

    /** Every public @EventHandler method of listener is called for the events of its parameter's type. */
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods count and plugin is ignored; Bukkit also takes non-public declared
        // ones and refuses a disabled plugin.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(Map.entry(listener, method));
            }
        }
    }

    /** As Bukkit does, an exception in one handler is printed and the other handlers still run. */
    public void callEvent(Event event) {
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + handler.getKey().getClass().getName());
                    (e.getCause() == null ? e : e.getCause()).printStackTrace(out);
                }
            }
        }
    }
}
