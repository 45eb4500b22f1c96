// Plain stand-in of the host messenger client: localized strings come from the app's resources.
package org.telegram.messenger;

public class LocaleController {
    public static boolean isRTL;

    /**
     * The key is ignored here. In Telegram the key is first looked up in the loaded language pack.
     */
    public static String getString(String key, int res) {
        return ApplicationLoader.applicationContext.getString(res);
    }
}
