/*
 * Builds the event selector GUI as an InventoryHolder that owns its own inventory, so
 * Events.onClick can recognize clicks by the holder's type. The inventory is created once in the
 * constructor with the size from SlotsOnGui. init then puts a single stone item in slot 0, whose
 * name and two lore lines come from the message configuration.
 */
package com.l299l.betterevent.gui;

import com.l299l.betterevent.Main;
import com.l299l.betterevent.config.FilesManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EventSelector implements InventoryHolder {

    private Inventory inv;

    private Main plugin;

    private FilesManager filesManager;

    public EventSelector(Main plugin, FilesManager filesManager) {
        this.plugin = plugin;
        this.filesManager = filesManager;
        // Bukkit only accepts chest sizes that are multiples of 9 from 9 to 54, so SlotsOnGui must
        // meet that or creation fails.
        this.inv = Bukkit.createInventory(this, plugin.getConfig().getInt("SlotsOnGui"), "EventSelector");
        init();
    }

    private void init(){
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&',filesManager.getMessageConf().getString("LoreBuildEvent1")));
        lore.add(ChatColor.translateAlternateColorCodes('&',filesManager.getMessageConf().getString("LoreBuildEvent2")));
        ItemStack item = createItem(ChatColor.translateAlternateColorCodes('&', filesManager.getMessageConf().getString("BuildQuestName")), Material.STONE, lore, plugin.getConfig().getBoolean("EnableEnchant"));
        inv.setItem(0, item);
    }

    private ItemStack createItem(String name, Material mat, List<String> lore, Boolean enchanted) {
        ItemStack item = new ItemStack(mat,1);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        if(enchanted) {
            // Adding the enchantment with its level check bypassed and hiding it with
            // HIDE_ENCHANTS gives the item a glint without any enchant text in its tooltip.
            meta.addEnchant(Enchantment.LUCK, 1, true);
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }
        item.setItemMeta(meta);
        return item;
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }
}
