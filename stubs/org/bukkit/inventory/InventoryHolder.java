// Stand-in for Bukkit's InventoryHolder (no Bukkit API is served here).
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
