// Stand-in for Bukkit's PlayerCommandPreprocessEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerCommandPreprocessEvent extends PlayerEvent {
    /**
     * Bukkit lets handlers replace the command with setMessage; this stub cannot.
     */
    public PlayerCommandPreprocessEvent(Player player, String message) {
        super(player, message);
    }
}
