// Stand-in for Bukkit's Inventory, here also its PlayerInventory: slots of items, with their holder and title;
// a player is shown what happens to its own.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.entity.Player;

public class Inventory {
    private final InventoryHolder holder;
    private final String title;
    private ItemStack[] contents;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.contents = new ItemStack[size];
    }

    public InventoryHolder getHolder() { return holder; }
    public String getTitle() { return title; }
    public int getSize() { return contents.length; }
    public ItemStack getItem(int index) { return contents[index]; }
    public void setItem(int index, ItemStack item) { contents[index] = item; }

    /** A copy: clearing the inventory afterwards leaves it as it was. */
    public ItemStack[] getContents() {
        return contents.clone();
    }

    public void setContents(ItemStack[] items) {
        // A longer array is cut to size here; Bukkit throws IllegalArgumentException.
        contents = Arrays.copyOf(items, contents.length);
        if (holder instanceof Player player) {
            player.show("inventory set: " + this);
        }
    }

    public void clear() {
        Arrays.fill(contents, null);
        if (holder instanceof Player player) {
            player.show("inventory cleared");
        }
    }

    /** The filled slots, as "slot: item". */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] != null) {
                text.append(text.length() == 0 ? "" : ", ").append(slot).append(": ").append(contents[slot]);
            }
        }
        return text.length() == 0 ? "empty" : text.toString();
    }
}
