/*
 * One shared AppConfig, created eagerly at class load and reached through getInstance.
 */
package appconfig;

public final class AppConfigHolder {
    private static final AppConfigHolder INSTANCE = new AppConfigHolder();

    public final AppConfig appConfig = new AppConfig();

    public static AppConfigHolder getInstance() {
        return INSTANCE;
    }
}
