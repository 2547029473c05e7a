// Stand-in for Bukkit's ChatColor: the colours the plug-in uses.
package org.bukkit;

public enum ChatColor {
    DARK_GREEN('2'), DARK_RED('4'), DARK_PURPLE('5'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'),
    LIGHT_PURPLE('d'), WHITE('f'), BOLD('l');

    public static final char COLOR_CHAR = '\u00a7';
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "" + COLOR_CHAR + code;
    }

    /** Turns altColorChar followed by a colour or format code into Bukkit's colour code. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll("(?i)" + java.util.regex.Pattern.quote("" + altColorChar) + "([0-9a-fk-or])", COLOR_CHAR + "$1");
    }

    public static String stripColor(String input) {
        // Throws on null, where Bukkit returns null.
        return input.replaceAll("(?i)" + COLOR_CHAR + "[0-9a-fk-or]", "");
    }
}
