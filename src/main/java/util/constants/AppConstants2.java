package util.constants;

/**
 * Names shown in the player lists. The three built-in player names hold no "." so that they never
 * read as the package name of an external player.
 */
public class AppConstants2 {
    public static final String DEFAULT_PLAYER = "Default Player";
    public static final String SYSTEM_PLAYER = "System Player";
    public static final String BUILTIN_PLAYER = "Built-in Player";
    /** The req_name that opens the plugins page of SettingsFragmentActivity. */
    public static final String SETTINGS_PLUGINS = "plugins";
}
