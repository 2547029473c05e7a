// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }
    /**
     * Unlike Bukkit, which returns a copy, this returns the held meta, so edits apply without
     * setItemMeta.
     */
    public ItemMeta getItemMeta() { return meta; }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }

    @Override
    public String toString() {
        String text = type + " x" + amount;
        if (meta.getDisplayName() != null) {
            text += " \"" + ChatColor.stripColor(meta.getDisplayName()) + "\"";
        }
        if (meta.getLore() != null) {
            text += " " + ChatColor.stripColor(meta.getLore().toString());
        }
        return text + (meta.getEnchants().isEmpty() ? "" : " glowing " + meta.getEnchants() + " " + meta.getItemFlags());
    }
}
