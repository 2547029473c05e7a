// Stand-in for Bukkit's AsyncPlayerChatEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends PlayerEvent {
    /**
     * Bukkit's constructor also takes an async flag and recipients.
     */
    public AsyncPlayerChatEvent(Player player, String message) {
        super(player, message);
    }
}
