// Stand-in for Bukkit's PlayerInventory (no Bukkit API is served here): shows its owner what happens to it.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class PlayerInventory extends Inventory {
    private final Player owner;

    public PlayerInventory(Player owner) {
        super(owner, 36, owner.getName());
        this.owner = owner;
    }

    @Override
    public void setContents(ItemStack[] items) {
        super.setContents(items);
        owner.show("inventory set: " + this);
    }

    @Override
    public void clear() {
        super.clear();
        owner.show("inventory cleared");
    }
}
