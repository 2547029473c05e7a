/*
 * Loads and saves the plugin's YAML files: data.yml for stored locations, plus two language files.
 * Each is held in a FileConfiguration field that stays null until its reload method runs. The
 * language reloads read the file on disk when it exists and otherwise the copy bundled in the
 * plugin jar, found through getResource. getMessageConf picks the message set named by the
 * Language key of the main config and falls back to the English set, so reloadEn should run before
 * any message is read.
 */
package com.l299l.betterevent.config;

import com.l299l.betterevent.Main;
import com.sun.istack.NotNull;
import com.sun.istack.Nullable;
import com.tchristofferson.configupdater.ConfigUpdater;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FilesManager {

    private FileConfiguration dataConf = null;

    private FileConfiguration plPLConf = null;

    private FileConfiguration enConf = null;

    /**
     * These paths are relative to the server's working directory, not to plugin.getDataFolder() as
     * the config.yml path in comments is.
     */
    private File dataFile = new File("plugins/BetterEvent/data.yml");

    private File plPLFile = new File("plugins/BetterEvent/language/pl_PL.yml");

    private File enFile = new File("plugins/BetterEvent/language/en.yml");

    private ClassLoader classLoader = null;

    private Main plugin;

    public FilesManager(Main plugin){
        this.classLoader = getClass().getClassLoader();
        this.plugin = plugin;
    }

    public void reloadData(){

        // Replaces dataConf with a fresh parse of data.yml, and a missing file yields an empty
        // configuration rather than null; callers run this before getDataConf so edits made on
        // disk are not lost.
        dataConf = YamlConfiguration.loadConfiguration(dataFile);

    }

    public void comments(String filename, String fileconf){
        File configFile = null;
        if(fileconf == "pl_PL"){
            configFile = plPLFile;
        }else if(fileconf == "en"){
            configFile = enFile;
        }else{
            configFile = new File(plugin.getDataFolder(), "config.yml");
        }
        try {
            // ConfigUpdater merges the bundled resource named filename into configFile, and the
            // empty list means no section is skipped; an IOException is only printed.
            ConfigUpdater.update(plugin, filename, configFile, Arrays.asList());
        } catch (IOException e){
            e.printStackTrace();
        }
    }

    public void saveData(){
        try{
            // Requires reloadData to have run first, since dataConf starts null; a failed write is
            // dropped without any notice to the caller.
            dataConf.save(dataFile);
        }catch (IOException ignored){}

    }

    @Nullable
    public InputStream getResource(@NotNull String filename) {
        try {
            URL url = this.getClassLoader().getResource(filename);
            if (url == null) {
                return null;
            } else {
                URLConnection connection = url.openConnection();
                // Caching is turned off so each call opens a fresh connection instead of reusing a
                // cached one; a missing resource and an IOException both give null.
                connection.setUseCaches(false);
                return connection.getInputStream();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public void reloadplPL() {
        if (this.plPLFile.exists()) {
            this.plPLConf = YamlConfiguration.loadConfiguration(this.plPLFile);
        } else {
            InputStream defConfigStream = this.getResource("pl_PL.yml");
            if (defConfigStream != null) {
                this.plPLConf = YamlConfiguration.loadConfiguration(new InputStreamReader(defConfigStream));
            }
        }

    }

    public void saveplPL() {
        try {
            this.plPLConf.save(this.plPLFile);
        } catch (IOException ignored) {

        }

    }

    public void reloadEn() {
        if (this.enFile.exists()) {
            this.enConf = YamlConfiguration.loadConfiguration(this.enFile);
        } else {
            InputStream defConfigStream = this.getResource("en.yml");
            if (defConfigStream != null) {
                this.enConf = YamlConfiguration.loadConfiguration(new InputStreamReader(defConfigStream));
            }
        }

    }

    public void saveEn() {
        try {
            this.enConf.save(this.enFile);
        } catch (IOException ignored) {

        }

    }

    @NotNull
    protected final ClassLoader getClassLoader() {
        return this.classLoader;
    }

    public FileConfiguration getDataConf(){
        return dataConf;
    }

    public FileConfiguration getMessageConf(){
        String language = plugin.getConfig().getString("Language");
        File messages = new File("plugins/BetterEvent/language/" + language + ".yml");
        if(messages.exists()){
            if(language == "pl_PL"){
                return plPLConf;
            }else if(language == "en"){
                return enConf;
            }
            // Any other language whose file exists is parsed from disk again on every call, with
            // nothing cached.
            return YamlConfiguration.loadConfiguration(messages);
        }else{
            // A missing language file is reported on the console and the English set is returned
            // instead, which is null unless reloadEn has run.
            plugin.getServer().getConsoleSender().sendMessage(ChatColor.RED + "[BetterEvent]: " + ChatColor.DARK_RED + "The language file named " + language + " could not be loaded" );
            return enConf;
        }
    }

    public File getDataFile(){
        return dataFile;
    }

}
